package com.selrilia.domain.model

// 금융생활 지원 - Request
data class LifeMarkAsReadModel(
    val inqrSc: String = "T",       /* 조회구분코드 */
    val prcsSc: String = "A",       /* 처리구분코드 */
    val msgId: String = ""          /* 메시지 id */
)
