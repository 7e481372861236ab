package com.selrilia.supersol.presentation.mapper

import com.selrilia.domain.error.StrictError
import com.selrilia.supersol.presentation.model.CommonUiEvent

/**
 * The alert a strict server error shows (duplicate login or sign-up, restricted service, expired session), with the
 * error's code and the message it is to show.
 */
fun StrictError.toStrictAlertUiEvent(): CommonUiEvent.StrictAlert = when (this) {
    is StrictError.DuplicateLogin -> CommonUiEvent.StrictAlert.DuplicateLogin
    is StrictError.DuplicateSignUp -> CommonUiEvent.StrictAlert.DuplicateSignUp(code, displayMessage)
    is StrictError.RestrictService -> CommonUiEvent.StrictAlert.RestrictService(code, displayMessage)
    is StrictError.SessionExpired -> CommonUiEvent.StrictAlert.SessionExpired(code, displayMessage)
}
