package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class LifeTransactionResponse {

    @Serializable
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String,
        val cfmYn: String?,
        val cstCfmYn: String,
        val dataLoadDt: String,
        val linkScrnDtlParam: String?,
        val linkScrnId: String?,
        val mmsMsgCt: String,
        val msgId: String,
        val nileCd: String,
        val pmlSystCd: String,
        val pmlTime: String,
        val pmlYmd: String,
        val pushTknInfoCt: String,
        val pushTrmnDvsnCd: String,
        val shmsBtchGrouId: String?,
        val shmsMsgCt: String,
        val shmsMsgTypeCd: String,
        val shmsPmlRsltCd: String,
        val shmsPmlStatCd: String,
        val systChgDt: String,
        val systRgiDt: String,
        val tnsmRstltRcvDt: String,
        val traCd: String?,
        val traCdNm: String?,
        val traMtptNm: String?,
        val mainAlimiTitlCt: String?,
        val traAm: String?,
        val currCode: String?,
        val inonNo: String?,
        val traScNm: String?,
        val subAlimiTitlCt: String?
    )
}
