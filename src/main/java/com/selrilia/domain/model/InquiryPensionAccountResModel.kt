/*
 * Response to a pension account inquiry: a repeatCnt count plus History rows, each pairing raw
 * values with display or mask strings.
 */
package com.selrilia.domain.model

/**
 * repeatCnt is set separately from items.size, and items is empty when omitted.
 */
data class InquiryPensionAccountResModel(
    val repeatCnt: Int,
    val items: List<History> = emptyList()
) {
    data class History(
        val date: String,
        val dateMask: String,
        val status: String,
        val statusDisplay: String,
        val trxType: String,
        val trxTypeDisplay: String,
        val desc: String,
        val descDisplay: String,
        val trxChannel: String,
        val trxChannelDisplay: String,
        val price: String,
        val priceMask: String,
        val trxRequestDt: String,
        val trxRequestDtMask: String,
        val trxCompleteDt: String,
        val trxCompleteDtMask: String
    )
}
