/*
 * Events a login method screen emits: picking a login type, issuing a certificate, or starting
 * sign-up.
 */
package com.selrilia.supersol.presentation.ui.login

sealed class LoginMethodUiEvent {

    data class SelectLoginMethod(val type: LoginUiType) : LoginMethodUiEvent()

    /**
     * 신한인증서 발급
     */
    data object GoIssueShinhanCert : LoginMethodUiEvent()

    /**
     * 비대면 회원가입
     */
    data object GoSignUp : LoginMethodUiEvent()
}
