/*
 * Holds one fund account inquiry result as immutable values: account identifiers, owner, dates and
 * amounts, several paired with a separate masked string, plus a list of History entries.
 */
package com.selrilia.domain.model

/**
 * Most amounts and dates are kept as strings; items defaults to an empty list when omitted, and
 * rawJson is held beside the individual fields.
 */
data class InquiryFundAccountResModel(
    val acName: String,
    val acNo: String,
    val acNoMask: String,
    val bankG: String,
    val guAcno: String,
    val oldacUseYn: Boolean,
    val cusName: String,
    val mkdt: String,
    val mkdtMask: String,
    val branchName: String,
    val expireDt: String,
    val valueAmt: String,
    val valueAmtMask: String,
    val principalAmt: String,
    val principalAmtMask: String,
    val inputCount: Int,
    val evaluateDate: String,
    val productCode: String,
    val repeatCnt: Int,
    val sortG: String,
    val currency: String,
    val rawJson: JsonObjectString,
    val items: List<History> = emptyList(),
){
    /**
     * One transaction entry in which date, time and trxPrice each carry a masked counterpart, and
     * accCount and balanceCount are strings rather than numbers.
     */
    data class History(
        val trxNo: String,
        val date: String,
        val dateMask: String,
        val time: String,
        val timeMask: String,
        val trxType: String,
        val trxCode: String,
        val cancelYn: Boolean,
        val trxPrice: String,
        val trxPriceMask: String,
        val accCount: String,
        val balanceCount: String
    )
}
