/*
 * Outcomes a PIN login attempt can report: success wrapping a LoginResult.Success, cancel for
 * sign-up, or invalid credential.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import androidx.compose.runtime.Immutable
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class AlimiPinLoginResultEvent {
    @Immutable
    data class Success(val result: LoginResult.Success) : AlimiPinLoginResultEvent()

    @Immutable
    data object CancelForSignUp : AlimiPinLoginResultEvent()

    /**
     * Holds the message text and a callback taking an AlertDialogResult; since lambdas compare by
     * reference, two instances are equal only if they share the same callback.
     */
    @Immutable
    data class InvalidCredential(val message: UiText,val onResult: (AlertDialogResult) -> Unit) : AlimiPinLoginResultEvent()
}
