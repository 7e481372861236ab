package com.selrilia.supersol.presentation.ui.sharedplatform

import com.selrilia.supersol.presentation.model.ShinhanCertAuthError
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

// 신한인증 관련 글로벌 이벤트
sealed class ShinhanCertGlobalEvent {

    /**
     * Subscribers can branch on these subtypes with an exhaustive when, so each new subtype must
     * be handled there.
     */
    data class Error(val error: ShinhanCertAuthError) : ShinhanCertGlobalEvent()
    data object AuthVerificationDone : ShinhanCertGlobalEvent()
    data class ScrapAuthDone(val authOk: Boolean) : ShinhanCertGlobalEvent()

    data object NotifyCompleteLogin : ShinhanCertGlobalEvent()
    data class CompleteLogin(val result: LoginResult) : ShinhanCertGlobalEvent()

    data class NavigateToShinhanCertLoginMethod(
        val shinhanCertMethod: ShinhanCertMethod
    ) : ShinhanCertGlobalEvent()
}
