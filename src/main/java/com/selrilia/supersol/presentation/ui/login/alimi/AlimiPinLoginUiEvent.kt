/*
 * PIN login UI events: three payload-free singletons plus a PIN-change request.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import androidx.compose.runtime.Stable

// 알리미 PIN 로그인 이벤트
sealed class AlimiPinLoginUiEvent {
    @Stable
    data object CheckForSignUp : AlimiPinLoginUiEvent()
    @Stable
    data object ResetInput : AlimiPinLoginUiEvent()
    @Stable
    data object ShowLoginGuide : AlimiPinLoginUiEvent()
    /**
     * onResult takes a Boolean; as a lambda, it makes equals compare by reference.
     */
    @Stable
    data class GoAlimiPinChange(val onResult: (Boolean) -> Unit) : AlimiPinLoginUiEvent()
}
