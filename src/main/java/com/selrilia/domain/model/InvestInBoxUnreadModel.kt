package com.selrilia.domain.model

/**
 * 계좌 평가 리스트
 */
data class InvestInBoxUnreadModel(
    // 포트폴리오 조회
    val repeatKey : String = "",
    val shplCmbnInfTpCode : String = "",
)
