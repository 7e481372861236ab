/*
 * Immutable response data holding a String, a Boolean, an Int and a list of nested History rows
 * that defaults to empty when omitted.
 */
package com.selrilia.domain.model

data class InquiryGoldAccountResModel(
    val securityAcYn: String,
    val internetExceptYn: Boolean,
    val repeatCnt: Int,
    val items: List<History> = emptyList()
) {

    /**
     * Each row keeps every value as a String, and most values are paired with a matching Mask
     * field.
     */
    data class History(
        val date: String,
        val dateMask: String,
        val currency: String,
        val wdr: String,
        val wdrMask: String,
        val dpt: String,
        val dptMask: String,
        val exchangeRate: String,
        val exchangeRateMask: String,
        val trxPrice: String,
        val trxWon: String,      // 거래금액(원)
        val trxWonMask: String,
        val balance: String,     // 잔고
        val balanceMask: String,
        val cancelType: String   // 취소구분
    )
}
