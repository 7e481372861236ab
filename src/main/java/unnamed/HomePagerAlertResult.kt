package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import unnamed.InBoxEvent as HomeEvent

internal class HomePagerAlertResult(
    private val onEvent: (HomeEvent) -> Unit,
    private val item: InboxItem,
) : (AlertDialogResult) -> Unit {
    fun onAlertResult(result: AlertDialogResult) {
        when (result) {
            AlertDialogResult.POSITIVE -> onEvent(HomeEvent.HomeActionClick(item))
            else -> Unit
        }
    }

    override fun invoke(result: AlertDialogResult) = onAlertResult(result)
}
