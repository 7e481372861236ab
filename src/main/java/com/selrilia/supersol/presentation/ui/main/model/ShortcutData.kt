package com.selrilia.supersol.presentation.ui.main.model

/**
 * 전체 메뉴 데이터 클래스
 *
 * - isFix: 화면에서 추가/삭제 불가 여부
 * - order: 화면에서 노출 순서
 */
data class ShortcutData(
    val id: String,           // 메뉴 고유 ID
    val title: String,        // 메뉴명
    val iconUrl: String,      // 아이콘 URL
    val type: String,         // 타입
    val link: String,         // 링크 URL
    val screenId: String,     // 화면 ID
    val eventMasterNo: String,// 이벤트 마스터 번호
    val isFix: Boolean,         // 추가/삭제 불가 여부 (화면 표시용)
    var order: Int,            // 노출 순서 (화면 표시용)
    var groupId: String = "",  // 그룹 ID
    var groupName: String = ""  // 그룹명
)
