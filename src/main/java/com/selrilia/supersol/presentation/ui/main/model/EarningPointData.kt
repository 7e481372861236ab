package com.selrilia.supersol.presentation.ui.main.model

/**
 * State, link and isDone stay mutable; isDone defaults to false.
 */
data class EarningPointData(
    val id: String, // 적립 코드
    val title: String, // 적립 항목명
    val subTitle: String, // 적립 상태 설명
    val iconUrl: String, // 적립 항목 아이콘 URL
    val order: Int, // 적립 항목 순서
    var state: String, // 적립 상태
    var link: String, // 적립 항목 클릭 시 이동할 URL
    var isDone: Boolean = false // 적립 완료 여부
)
