package com.selrilia.supersol.presentation.ui.sauth.auth

/**
 * Entry route into the SAuth flow; kept in AuthProcess beside the UI type.
 */
enum class AuthFrom {
    /**
     * 설정 - 로그인 방법 변경에서 재등록으로 진입한 경우 재등록 처리
     */
    RE_REGISTER,
    /**
     * 앱 최초 설치
     * 초기 패턴/생체 등록 안 했을 때
     */
    BRIDGE,

    /**
     * 서명
     */
    BRIDGE_SIGN,
}
