/*
 * Sealed set of one-off screen events: a cancel, a success carrying a displayable message, or a
 * keypad reset.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin

import com.selrilia.supersol.presentation.model.UiText

sealed class AlimiPinChangeUiEvent {
    data object Cancel : AlimiPinChangeUiEvent()
    data class Success(val message: UiText) : AlimiPinChangeUiEvent()
    data object ResetKeypad : AlimiPinChangeUiEvent()
}
