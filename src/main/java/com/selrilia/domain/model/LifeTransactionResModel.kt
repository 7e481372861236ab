package com.selrilia.domain.model

/**
 * Every property has a default, so a response built with no arguments holds empty strings, zero
 * counts and an empty list. The two _cnt counts are separate values, and nothing here keeps them
 * equal to list.size.
 */
data class LifeTransactionResModel(
    val resCode: String = "",
    val resType: String = "",
    val tradePatiInqrToAlimiListDto_cnt: Int = 0,
    val updateReadPatiResult_cnt: Int = 0,
    val resBascMsg: String = "",
    val list: List<TradePatiInqrToAlimiDto> = listOf()
) {
    /**
     * Every field defaults to an empty string, and the amount and date fields stay unparsed
     * strings. The six nullable fields (cfmYn, linkScrnDtlParam, linkScrnId, shmsBtchGrouId,
     * traCd, traCdNm) can be either null or empty, so readers must check for both.
     */
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String = "",
        val cfmYn: String? = "",
        val cstCfmYn: String = "",
        val dataLoadDt: String = "",
        val linkScrnDtlParam: String? = "",
        val linkScrnId: String? = "",
        val mmsMsgCt: String = "",
        val msgId: String = "",
        val nileCd: String = "",
        val pmlSystCd: String = "",
        val pmlTime: String = "",
        val pmlYmd: String = "",
        val pushTknInfoCt: String = "",
        val pushTrmnDvsnCd: String = "",
        val shmsBtchGrouId: String? = "",
        val shmsMsgCt: String = "",
        val shmsMsgTypeCd: String = "",
        val shmsPmlRsltCd: String = "",
        val shmsPmlStatCd: String = "",
        val systChgDt: String = "",
        val systRgiDt: String = "",
        val tnsmRstltRcvDt: String = "",
        val traCd: String? = "",
        val traCdNm: String? = "",
        val traMtptNm: String = "",// 수취인
        val mainAlimiTitlCt: String = "",// 메인 알림 제목
        val traAm: String = "",// 거래 금액
        val currCode: String = "",
        val inonNo: String = "",
        val traScNm: String = "", // # 거래내용(내 통장에 표시)
        val subAlimiTitlCt: String = "" // # 거래내용(상대방 통장에 표시)
    )
}
