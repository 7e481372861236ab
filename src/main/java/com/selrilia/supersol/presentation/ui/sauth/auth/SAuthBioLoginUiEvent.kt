/*
 * Defines one-off UI events for the biometric login screen as a sealed hierarchy, so a `when` over
 * them must cover every case. ShowAutoAuthGuide and ShowGoReRegisterFailDialog carry callbacks
 * that the handler invokes with the user's answer.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

sealed class SAuthBioLoginUiEvent {
    data object OtherLoginMethod: SAuthBioLoginUiEvent()
    data object AuthBio: SAuthBioLoginUiEvent()
    data class Recover(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
        val isRegisterPin: Boolean
    ): SAuthBioLoginUiEvent()
    data object ShowBioDataChangedErrorDialog: SAuthBioLoginUiEvent()

    /**
     * Equality of this data class compares the onResult lambda, so two events with the same logic
     * but different lambda instances differ.
     */
    data class ShowAutoAuthGuide(val onResult: (AutoLoginGuideResult) -> Unit): SAuthBioLoginUiEvent()

    data object ShowBioBioTooManyAttemptsLockedErrorDialog : SAuthBioLoginUiEvent()

    data class ShowGoReRegisterFailDialog(
        val message: UiText,
        val onResult: (AlertDialogResult) -> Unit
    ) : SAuthBioLoginUiEvent()
}
