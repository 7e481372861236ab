/*
 * Holds one response: status strings, three count fields and a list of message records, each field
 * defaulting to an empty string, zero or an empty list so every field can be omitted at
 * construction.
 */
package com.selrilia.domain.model

/**
 * The count fields are separate from list and nothing here ties them to list.size, so an empty
 * list can still carry nonzero counts.
 */
data class LifeInfoResModel(
    val resBascMsg: String = "",
    val resCode: String = "",
    val resType: String = "",
    val tradePatiCstCfmNoCnt: Int = 0,
    val list: List<TradePatiInqrToAlimiDto> = listOf(),
    val tradePatiInqrToAlimiListDtoCnt: Int = 0,
    val updateReadPatiResultCnt: Int = 0
){
    /**
     * Dates and times stay unparsed strings; only cfmYn, shmsBtchGrouId, traCd and traCdNm may
     * hold null, so readers must null-check just those four.
     */
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String = "", // Alimi exec. message
        val cfmYn: String? = "",
        val cstCfmYn: String = "", // Customer confirmation
        val dataLoadDt: String = "", // Data load date
        val linkScrnDtlParam: String = "",
        val linkScrnId: String = "",
        val mmsMsgCt: String = "", // Mms message content
        val msgId: String = "", // Message ID
        val nileCd: String = "",
        val pmlSystCd: String = "",
        val pmlTime: String = "",
        val pmlYmd: String = "",
        val pushTknInfoCt: String = "",
        val pushTrmnDvsnCd: String = "",
        val shmsBtchGrouId: String? = "",
        val shmsMsgCt: String = "", // Push Message Content
        val shmsMsgTypeCd: String = "", // Push message classification code
        val shmsPmlRsltCd: String = "",
        val shmsPmlStatCd: String = "",
        val systChgDt: String = "", // System amendment date
        val systRgiDt: String = "", // System registration date
        val tnsmRstltRcvDt: String = "",
        val traCd: String? = "",
        val traCdNm: String? = ""
    )
}
