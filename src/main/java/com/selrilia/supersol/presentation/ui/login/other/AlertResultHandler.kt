/*
 * Ignores every alert dialog result, for use where a result callback is required.
 */
package com.selrilia.supersol.presentation.ui.login.other

import com.selrilia.supersol.presentation.model.AlertDialogResult

object AlertResultHandler : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) {
        // no-op
    }
}
