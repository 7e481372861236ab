/*
 * Turns a ViewState into dialog actions on a FragmentManager. A wait state shows or refreshes the
 * service entrance dialog, and Empty dismisses it. A block state shows a system alert whose single
 * action button carries the app-exit label. The second function passes entrance UI events straight
 * to handleServiceEntranceUiEvent.
 */
package unnamed

import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.SystemAlertDialogFragment
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceDialogFragment
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceUiEvent
import com.selrilia.supersol.presentation.ui.entrance.handleServiceEntranceUiEvent
import com.selrilia.supersol.presentation.model.SystemAlertDialogArgs

fun FragmentManager.showEntranceDialog(state: ViewState) {
    // Any ViewState other than these three falls through without touching dialogs, so whatever
    // dialog is showing stays on screen.
    when {
        state is ViewState.ShowOrUpdateWait -> {
            ServiceEntranceDialogFragment.showOrUpdate(
                this,
                state.remainingPersonCount,
                state.remainingTime,
                state.onCancelClick
            )
        }

        // Empty is matched with == rather than is, and this is the only branch that closes the
        // entrance dialog.
        state == ViewState.Empty -> {
            ServiceEntranceDialogFragment.dismiss(this)
        }

        state is ViewState.ShowBlock -> {
            SystemAlertDialogFragment.show(
                manager = this,
                dialogArgs = SystemAlertDialogArgs(
                    message = state.topMessage,
                    description = state.bottomMessage,
                    actionButtonText = TextFactory.ofStrings(R.string.app_exit_label)
                ),
                callback = state.onActionClick
            )
        }
    }
}

/** The base fragment's form (manager, entrance event): supersol's handler, the fuller copy of the function above. */
fun showEntranceDialog(manager: FragmentManager, event: ServiceEntranceUiEvent) =
    handleServiceEntranceUiEvent(manager, event)
