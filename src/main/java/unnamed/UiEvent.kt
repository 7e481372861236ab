/*
 * Closed set of UI events, so a `when` over them can cover every case without an else: a failure
 * dialog, and a certificate-method handoff.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

sealed class UiEvent {
    /**
     * The receiver of this event calls onResult with whatever the dialog returns.
     */
    data class ShowStartFailDialog(
        val message: DialogMessage,
        val onResult: (AlertDialogResult) -> Unit,
    ) : UiEvent()

    data class GoShinhanCertCloud(
        val method: ShinhanCertMethod,
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
    ) : UiEvent()
}
