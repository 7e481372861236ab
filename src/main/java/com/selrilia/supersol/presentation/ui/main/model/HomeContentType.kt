package com.selrilia.supersol.presentation.ui.main.model

/**
 * Declaration order fixes each ordinal, so reordering entries changes ordinal-based comparisons.
 */
enum class HomeContentType {
    LOGIN_BUTTON,       // 로그인 버튼
    REFRESH,            // 새로고침
    NUDGE,              // 넛지
    MY_POINT,           // 나의 포인트
    BANK,               // 은행 자산
    CARD,               // 카드 자산
    STOCK_INSURANCE,    // 증권 & 보험
    STOCK,              // 증권 자산
    INSURANCE,          // 보험 자산
    BANNER,             // 배너
    EARNING_POINT,      // 포인트 적립
    SHORTCUT,           // 바로가기
    EDIT,               // 편집
    TRANSITION_SIGN_AUTH
}
