/*
 * Shows an alert that cannot be cancelled, built from a fatal input result's message with an OK
 * button. The dialog's result value is ignored, so any result it reports runs onConfirmClick.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.model.LanteNiaInputResult

fun showLanteNiaFatalErrorDialog(
    manager: FragmentManager,
    state: LanteNiaInputResult.FatalError,
    onConfirmClick: () -> Unit,
) {
    AlertDialogFragment.show(
        manager,
        message = state.message.asUiText(),
        cancelable = false,
        positiveLabel = R.string.ok_label.asUiText(),
        onResult = { _ -> onConfirmClick() },
    )
}
