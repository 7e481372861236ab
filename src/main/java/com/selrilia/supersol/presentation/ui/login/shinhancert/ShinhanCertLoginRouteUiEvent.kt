/*
 * Defines the events a login route reacts to. It either opens the cloud certificate step with the
 * chosen method and auto-login flag, or shows a start-failure dialog.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.UiText

sealed class ShinhanCertLoginRouteUiEvent {
    data class GoShinhanCertCloud(
        val method: ShinhanCertMethod,
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
    ) : ShinhanCertLoginRouteUiEvent()

    /**
     * onResult receives whatever result the dialog reports.
     */
    data class ShowStartFailDialog(
        val message: UiText,
        val onResult: (AlertDialogResult) -> Unit,
    ) : ShinhanCertLoginRouteUiEvent()
}
