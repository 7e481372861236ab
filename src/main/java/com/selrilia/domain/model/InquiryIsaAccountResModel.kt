/*
 * Carries an inquiry result: a registration date in raw and masked form, a repeat count, and
 * history entries, empty if omitted.
 */
package com.selrilia.domain.model

data class InquiryIsaAccountResModel(
    val regDt: String,
    val regDtMask: String,
    val repeatCnt: Int,
    val items: List<History> = emptyList()
) {
    /**
     * Each entry pairs raw and masked values; request, completion, product and detail-type fields
     * default to empty strings.
     */
    data class History(
        val date: String,
        val dateMask: String,
        val time: String,
        val cusNo: String,
        val cusName: String,
        val trxNo: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val trxRequestDt: String = "",
        val trxRequestDtMask: String = "",
        val trxCompleteDt: String = "",
        val trxCompleteDtMask: String = "",
        val pensionCancelYn: Boolean,
        val productName: String = "",
        val trxDetailType: String = "",
    )
}
