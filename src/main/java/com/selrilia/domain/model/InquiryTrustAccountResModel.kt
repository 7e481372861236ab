/*
 * Immutable data holders for a trust account inquiry result, where most values carry a masked
 * string twin and history entries nest inside.
 */
package com.selrilia.domain.model

/**
 * items defaults to an empty list, so a result can be built without any history.
 */
data class InquiryTrustAccountResModel (
    val acNo: String,
    val acNoMask: String,
    val balance: String,
    val balanceMask: String,
    val foreignCurBalance: String,
    val foreignCurBalanceMask: String,
    val productCode: String,
    val currency: String,
    val repeatCnt: Int,
    val rawJson: JsonObjectString,
    val items: List<History> = emptyList()
) {
    /**
     * One history entry, keeping the same raw-plus-masked pairing for date, time, amount and
     * balance.
     */
    data class History(
        val date: String,
        val dateMask: String,
        val time: String,
        val timeMask: String,
        val jobG: String,
        val currency: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val balance: String,
        val balanceMask: String,
        val desc: String,
        val desc1: String,
        val trxType: String

    )
}
