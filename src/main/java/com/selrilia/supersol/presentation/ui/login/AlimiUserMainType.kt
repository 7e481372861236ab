package com.selrilia.supersol.presentation.ui.login

/**
 * 응답함 유저의
 * 기본페이지 관련
 */
enum class AlimiUserMainType(val menuId: String) {
    /**
     * 내 손 안의 알림이
     */
    EASY_VIEW("ACXIN01010010"),

    /**
     * 전자고지함
     */
    MSG_BOX("ACXIN05010010"),
}
