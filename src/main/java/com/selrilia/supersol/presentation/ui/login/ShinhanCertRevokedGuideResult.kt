package com.selrilia.supersol.presentation.ui.login

/**
 * Delivered through the onResult callback of ShowShinhanCertRegisterDeviceGuide.
 */
enum class ShinhanCertRevokedGuideResult {
    /**
     * 다른 타입의 로그인으로 로그인 시도
     */
    CANCEL,

    /**
     * 폐기된 인증서 삭제 후 새 인증서 발급
     */
    REISSUE,

    /** The guide was closed without a choice. */
    OTHER,
}
