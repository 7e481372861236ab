package com.selrilia.domain.model

/**
 * 영업일 정보 요청 모델
 */
data class InquiryOperationDateModel(
    val bdtInqrGS20: String,
    val dcnt: Int
)
