package com.selrilia.supersol.presentation.ui.securitymedia.securecard

/**
 * 보안카드 결과를 정의하는 Enum Class 입니다.
 * SecureCardResult.kt
 */

enum class SecureCardResult {
    /**
     * Cancellation is the only outcome this enum defines.
     */
    CANCEL
}
