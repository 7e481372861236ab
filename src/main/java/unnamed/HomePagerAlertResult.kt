/*
 * Dialog-result callback bound to one inbox item: a POSITIVE result sends HomeActionClick for that
 * item through onEvent.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import unnamed.InBoxEvent

internal class HomePagerAlertResult(
    private val onEvent: (InBoxEvent) -> Unit,
    private val item: InboxItem,
) : (AlertDialogResult) -> Unit {
    fun onAlertResult(result: AlertDialogResult) {
        // Every other result is ignored, so no event is sent.
        when (result) {
            AlertDialogResult.POSITIVE -> onEvent(InBoxEvent.HomeActionClick(item))
            else -> Unit
        }
    }

    override fun invoke(result: AlertDialogResult) = onAlertResult(result)
}
