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

    /** The user's choice on the alert over a certificate login that ended in the background (the login bridge answers by it). */
    sealed class ShinhanCert_BackgroundAlertEvent : ShinhanCertGlobalEvent() {
        data object Positive : ShinhanCert_BackgroundAlertEvent()
        data object Negative : ShinhanCert_BackgroundAlertEvent()
    }

    data class NavigateToShinhanCertLoginMethod(
        val shinhanCertMethod: ShinhanCertMethod
    ) : ShinhanCertGlobalEvent()
}
