package com.selrilia.domain.model

/**
 * 카드 정보 읽음 여부
 */
data class CardMarkAsReadModel(
    val action: String = "1" // 1: 읽음
)
