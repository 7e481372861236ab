package com.selrilia.domain.model

// 금융생활 지원 - Request
data class LifeTransactionModel(
    val inqrEndYmd: String = "",     /* 조회종료일자 */
    val inqrStrtYmd: String = "",    /* 조회시작일자 */
    val sortCode: String = "D",      /* 정렬구분코드 */
    val traCd: String = "10"         /* 거래코드 */
)
