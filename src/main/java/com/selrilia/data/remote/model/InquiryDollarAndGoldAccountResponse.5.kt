package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

// Account balance response; History carries the per-transaction fields.
@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val balance: String,
    val balanceMask: String
) {
    @Serializable
    data class History(
        val trxDt: String,
        val trxDtMask: String,
        val jobG: String,
        val trxType: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val balance: String,
        val balanceMask: String,
        val cancelType: String,
        val foreignAcno: String,
        val currency: String,
        val interlockPrice: String,
        val interlockPriceMask: String,
        val positionPrice: String,
        val positionPriceMask: String,
        val exchangeRate: String,
        val exchangeRateMask: String,
        val dollarReplacePrice: String,
        val dollarReplacePriceMask: String,
        val dpt: String,
        val dptMask: String,
        val wdr: String,
        val wdrMask: String
    )
}
