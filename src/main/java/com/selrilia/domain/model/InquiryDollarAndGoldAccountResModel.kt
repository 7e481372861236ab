/*
 * Holds the result of an account inquiry as immutable Kotlin data classes: one account summary
 * that carries a list of nested history entries. Most values are stored as strings, and many come
 * in pairs where a field has a sibling ending in Mask.
 */
package com.selrilia.domain.model

/**
 * Every field except items must be given. Leaving out items gives an empty history list rather
 * than null.
 */
data class InquiryDollarAndGoldAccountResModel(
    val acNo: String,
    val acNoMask:String,
    val cusName: String,
    val mkdt: String,
    val mkdtMask:String,
    val branchName: String,
    val cusNo: String,
    val balance: String,
    val balanceMask:String,
    val investAmt: String,
    val investAmtMask:String,
    val valueAmt: String,
    val valueAmtMask:String,
    val revenueRate: String,
    val revenueRateMask:String,
    val repeatCnt: Int,
    val items: List<History> = emptyList(),
) {

    /**
     * One history entry with only String fields and no defaults, so every value, including each
     * Mask sibling, must be passed.
     */
    data class History(
        val date: String,
        val dateMask:String,
        val jobG: String,
        val trxType: String,
        val trxPrice: String,
        val trxPriceMask:String,
        val balance: String,
        val balanceMask:String,
        val cancelType: String,
        val foreignAcno: String,
        val currency: String,
        val interlockPrice: String,
        val interlockPriceMask:String,
        val positionPrice: String,
        val positionPriceMask:String,
        val exchangeRate: String,
        val exchangeRateMask:String,
        val dollarReplacePrice: String,
        val dollarReplacePriceMask:String,
        val dpt: String,
        val dptMask:String,
        val wdr: String,
        val wdrMask:String,
    )
}
