/*
 * Sealed set of one-off UI events for the pattern login screen. ShowAutoAuthGuide and
 * ShowGoReRegisterFailDialog pass the receiver a callback so the result of the guide or dialog can
 * flow back to the sender. The other cases carry only flags or text, or nothing at all.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

sealed class SAuthPatternLoginUiEvent {
    data class ResetPattern(val isDelayReset: Boolean) : SAuthPatternLoginUiEvent()

    data class Recover(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
        val isRegisterPin: Boolean
    ) : SAuthPatternLoginUiEvent()

    /**
     * The receiver reports the guide's AutoLoginGuideResult back through onResult.
     */
    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit
    ) : SAuthPatternLoginUiEvent()

    data class ShowGoReRegisterFailDialog(
        val message: UiText,
        val onResult: (AlertDialogResult) -> Unit
    ) : SAuthPatternLoginUiEvent()


    data object OtherLoginMethod : SAuthPatternLoginUiEvent()
    data class HidePattern(val isHide: Boolean) : SAuthPatternLoginUiEvent()
}
