/*
 * Maps an alert dialog result to a finish signal for SecureCardDialogFragment: POSITIVE dismisses
 * it with Refused if the error count was exceeded, else ProcessDone; all other results are
 * ignored.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import com.selrilia.supersol.presentation.model.AlertDialogResult

import unnamed.DoneState

class AlertResultHandler(
    private val state: VerifySecurityMediaUiState,
    private val fragment: SecureCardDialogFragment
) : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) = handleResult(result)

    private fun handleResult(result: AlertDialogResult) {
        when (result) {
            AlertDialogResult.POSITIVE -> {
                // The local name shadows the property, so this.state is needed to read the UI
                // state.
                val state = if (this.state.isExceedErrorCount) DoneState.Refused else DoneState.ProcessDone
                fragment.sendResultWithDismiss(state)
            }

            else -> Unit
        }
    }
}
