package com.selrilia.supersol.presentation.ui.sharedplatform

// 경감 관련 신한인증 글로벌 이벤트
sealed class ShinhanCertReductionSignGlobalEvent {
    /**
     * Goes through the second emit overload into reductionSignGlobalEvents, not
     * shinhanCertGlobalEvents.
     */
    data class LoginContentRegisterDone(val registerOk: Boolean) : ShinhanCertReductionSignGlobalEvent()
}
