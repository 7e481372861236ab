/*
 * Names the one-off UI actions the SAuth Bio login can request, as cases of one sealed class so a
 * when over them must handle every case.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

sealed class SAuthBioLoginUiEvent {
    data class Recover(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
        val isRegisterPin: Boolean
    ) : SAuthBioLoginUiEvent()

    data object ShowBioDataChangedErrorDialog : SAuthBioLoginUiEvent()

    data object ShowBioBioTooManyAttemptsLockedErrorDialog : SAuthBioLoginUiEvent()

    data object AuthBio : SAuthBioLoginUiEvent()

    data object OtherLoginMethod : SAuthBioLoginUiEvent()

    /**
     * Holds a callback rather than a result, so whoever handles it reports the
     * AutoLoginGuideResult back through onResult; data-class equality compares the lambda with its
     * own equals.
     */
    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit
    ) : SAuthBioLoginUiEvent()

    data class ShowGoReRegisterFailDialog(
        val message: UiText,
        val onResult: (AlertDialogResult) -> Unit
    ) : SAuthBioLoginUiEvent()
}
