/*
 * Provides one shared alert dialog callback that accepts any result and discards it without
 * acting.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.AlertDialogResult

object ReductionSignLoginEvent : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) {
        // 결과는 사용하지 않는다.
    }
}
