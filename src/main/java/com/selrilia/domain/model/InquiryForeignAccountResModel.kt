/*
 * Holds an inquiry result as immutable data: five header values and a list of nested History
 * entries, with no logic of its own.
 */
package com.selrilia.domain.model

/**
 * As a data class, equals, hashCode and copy cover all six properties; items defaults to an empty
 * list, so callers may omit it.
 */
data class InquiryForeignAccountResModel(
    val qyStd: String,
    val qyEdd: String,
    val qyEddMask: String,
    val securityAcYn: String,
    val repeatCnt: Int,
    val items: List<History> = emptyList()
) {
    /**
     * One entry of items, every value kept as a String; several fields have a companion ending in
     * Mask, which nothing here links or checks.
     */
    data class History(
        val date: String,
        val dateMask: String,
        val time: String,
        val trxType: String,
        val wdr: String,
        val wdrMask: String,
        val dpt: String,
        val dptMask: String,
        val balance: String,
        val balanceMask: String,
        val trxWon: String,
        val trxWonMask: String,
        val exchangeRate: String,
        val exchangeRateMask: String,
        val interestPerTrn: String,
        val interestPerTrnMask: String,
        val benefitByCase: String,
        val benefitByCaseMask: String,
        val currency: String,
        val trn: String,
        val desc: String,
        val cancelType: String,
        val name: String,
        val message: String
    )
}
