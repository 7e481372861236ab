package com.selrilia.domain.model

/* 이율 조회 응답 */
data class InquiryIsaAccountRateResModel(val sub01: List<Sub01>) {
    /**
     * suikRt stays a String; sub01 has no default and may be empty.
     */
    data class Sub01(val suikRt: String)
}
