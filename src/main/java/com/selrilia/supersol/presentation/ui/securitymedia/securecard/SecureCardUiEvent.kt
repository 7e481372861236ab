package com.selrilia.supersol.presentation.ui.securitymedia.securecard

/**
 * 보안카드 입력 이벤트를 정의하는 Sealed Class 입니다.
 * SecureCardUiEvent.kt
 */

sealed class SecureCardUiEvent {
    /**
     * Result is the only event type and wraps the secure card outcome.
     */
    data class Result(val result: SecureCardResult) : SecureCardUiEvent()
}
