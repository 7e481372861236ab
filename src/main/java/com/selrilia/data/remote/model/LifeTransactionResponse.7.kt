package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LifeTransactionResponse(
    val tradeList: List<TradePatiInqrToAlimiDto>
) {
    @Serializable
    data class TradePatiInqrToAlimiDto(
        val tradeDate: String,
        val tradeAmount: Long,
        val balance: Long,
        val tradeSummary: TradeSummary,
        val tradeTypeCode: String
    )
}

@Serializable
data class TradeSummary(
    val summary: String
)
