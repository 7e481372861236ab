package com.selrilia.supersol.presentation.ui.sauth.auth

/**
 * Step run after authentication succeeds; FINISH ends the flow without further registration.
 */
enum class NextAfterAuth {
    /**
     * 핀 등록
     */
    REGISTER_PIN,

    /**
     * 패턴 등록
     */
    REGISTER_PATTEN,

    /**
     * 패턴 미등록
     */
    UNREGISTER_PATTEN,

    /**
     * 생체 등록
     */
    REGISTER_BIO,

    /**
     * 생체 미등록
     */
    UNREGISTER_BIO,
    /**
     * 플로우 끝
     */
    FINISH
}
