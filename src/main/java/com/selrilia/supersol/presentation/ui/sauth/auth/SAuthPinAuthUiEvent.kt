/*
 * Events the PIN authentication UI can emit. None carries a payload, so each one is a single
 * object.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

sealed class SAuthPinAuthUiEvent {
    data object LockAuth : SAuthPinAuthUiEvent()

    data object Cancel : SAuthPinAuthUiEvent()

    data object ResetKeypad : SAuthPinAuthUiEvent()

    data object Forgot : SAuthPinAuthUiEvent()

    data object CloseConfirm : SAuthPinAuthUiEvent()
}
