package com.selrilia.supersol.presentation.ui.main.model

/**
 * 주식 데이터 클래스
 */
data class StockData(
    val totalAmount: String,              // 총 금액
    val earningAmount: String,            // 평가손익
)
