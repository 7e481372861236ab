/*
 * Pairs a list of DetailList entries with a repeatKey string, both empty by default.
 */
package com.selrilia.domain.model

data class InvestInBoxUnreadResModel(
    // 리스트
    val detailList : List<DetailList> = listOf(),
    // 포트폴리오 조회
    val repeatKey : String = ""
)
