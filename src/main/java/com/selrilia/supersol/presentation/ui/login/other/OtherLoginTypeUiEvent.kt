/*
 * Being sealed, these three cases can be matched in a when with no else branch. UnRegister carries
 * a content string and an auto-login flag, UnRegisterFail carries a message and an
 * AlertDialogResult callback, and FailCountOver carries no data.
 */
package com.selrilia.supersol.presentation.ui.login.other

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText

sealed class OtherLoginTypeUiEvent {
    data class UnRegister(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
    ) : OtherLoginTypeUiEvent()

    data class UnRegisterFail(
        val message: UiText,
        val onResult: (AlertDialogResult) -> Unit
    ) : OtherLoginTypeUiEvent()

    data object FailCountOver : OtherLoginTypeUiEvent()

}
