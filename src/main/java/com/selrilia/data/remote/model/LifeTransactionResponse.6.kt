package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class LifeTransactionResponse {

    @Serializable
    class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String = "",
        val cfmYn: String? = null,
        val cstCfmYn: String = "",
        val dataLoadDt: String = "",
        val linkScrnDtlParam: String? = null,
        val linkScrnId: String? = null,
        val mmsMsgCt: String = "",
        val msgId: String = "",
        val nileCd: String = "",
        val pmlSystCd: String = "",
        val pmlTime: String = "",
        val pmlYmd: String = "",
        val pushTknInfoCt: String = "",
        val pushTrmnDvsnCd: String = "",
        val shmsBtchGrouId: String? = null,
        val shmsMsgCt: String = "",
        val shmsMsgTypeCd: String = "",
        val shmsPmlRsltCd: String = "",
        val shmsPmlStatCd: String = "",
        val systChgDt: String = "",
        val systRgiDt: String = "",
        val tnsmRstltRcvDt: String = "",
        val traCd: String? = null,
        val traCdNm: String? = null,
        val traMtptNm: String? = null,
        val mainAlimiTitlCt: String? = null,
        val traAm: String? = null,
        val currCode: String? = null,
        val inonNo: String? = null,
        val traScNm: String? = null,
        val subAlimiTitlCt: String? = null,
    ) {
        override fun toString(): String {
            return "TradePatiInqrToAlimiDto(alimiExexMsgCt=${alimiExexMsgCt}" +
                "${cfmYn}${cstCfmYn}, dataLoadDt=$dataLoadDt" +
                "${linkScrnDtlParam}${linkScrnId}, mmsMsgCt=$mmsMsgCt, msgId=$msgId, nileCd=$nileCd" +
                "${pmlSystCd}${pmlTime}${pmlYmd}, pushTknInfoCt=$pushTknInfoCt" +
                "${pushTrmnDvsnCd}${shmsBtchGrouId}${shmsMsgCt}${shmsMsgTypeCd}" +
                "${shmsPmlRsltCd}${shmsPmlStatCd}${systChgDt}${systRgiDt}" +
                "${tnsmRstltRcvDt}${traCd}${traCdNm}${traMtptNm}" +
                ", mainAlimiTitlCt=$mainAlimiTitlCt${traAm}, currCode=$currCode" +
                ", inonNo=$inonNo${traScNm}, subAlimiTitlCt=$subAlimiTitlCt)"
        }
    }
}
