/*
 * Receives alert dialog results and does nothing with them; the object keeps no state.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.AlertDialogResult

internal object ReductionSignEventHandler {
    fun onAlertResult(result: AlertDialogResult) {
        // 다이얼로그 결과는 사용하지 않음
    }
}
