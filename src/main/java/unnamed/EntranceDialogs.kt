package unnamed

import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.SystemAlertDialogFragment
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceDialogFragment
import com.selrilia.supersol.presentation.model.SystemAlertDialogArgs

fun FragmentManager.showEntranceDialog(state: ViewState) {
    when {
        state is ViewState.ShowOrUpdateWait -> {
            ServiceEntranceDialogFragment.showOrUpdate(
                this,
                state.remainingPersonCount,
                state.remainingTime,
                state.cancelClickHandler
            )
        }

        state == ViewState.Dismiss -> {
            ServiceEntranceDialogFragment.dismiss(this)
        }

        state is ViewState.ShowBlock -> {
            SystemAlertDialogFragment.show(
                fragmentManager = this,
                systemAlertDialogArgs = SystemAlertDialogArgs(
                    topMessage = state.topMessage,
                    bottomMessage = state.bottomMessage,
                    dismissText = TextFactory.ofStrings(R.string.app_exit_label)
                ),
                onPositiveClick = state.onActionClick
            )
        }
    }
}
