package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LifeTransactionResponse(
    val resCode: String = "",
    val resType: String = "",
    val tradePatiInqrToAlimiListDto_cnt: Int = 0,
    val updateReadPatiResult_cnt: Int = 0,
    val resBascMsg: String = "",
    val tradePatiInqrToAlimiListDto: List<TradePatiInqrToAlimiDto> = emptyList()
) {
    @Serializable
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String? = null,
        val cfmYn: String? = null,
        val cstCfmYn: String? = null,
        val dataLoadDt: String? = null,
        val linkScrnDtlParam: String? = null,
        val linkScrnId: String? = null,
        val mmsMsgCt: String? = null,
        val msgId: String? = null,
        val nileCd: String? = null,
        val pmlSystCd: String? = null,
        val pmlTime: String? = null,
        val pmlYmd: String? = null,
        val pushTknInfoCt: String? = null,
        val pushTrmnDvsnCd: String? = null,
        val shmsBtchGrouId: String? = null,
        val shmsMsgCt: String? = null,
        val shmsMsgTypeCd: String? = null,
        val shmsPmlRsltCd: String? = null,
        val shmsPmlStatCd: String? = null,
        val systChgDt: String? = null,
        val systRgiDt: String? = null,
        val tnsmRstltRcvDt: String? = null,
        val traCd: String? = null,
        val traCdNm: String? = null,
        val traMtptNm: String? = null,
        val mainAlimiTitlCt: String? = null,
        val traAm: String? = null,
        val currCode: String? = null,
        val inonNo: String? = null,
        val traScNm: String? = null,
        val subAlimiTitlCt: String? = null
    )
}
