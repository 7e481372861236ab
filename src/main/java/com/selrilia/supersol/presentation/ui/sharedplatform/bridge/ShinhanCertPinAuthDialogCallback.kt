/*
 * Acts as the alert-dialog result callback after PIN authentication and replies to the web with
 * the JSON captured at construction for actionId. Neither the dialog result nor whether
 * pinAuthResult is LockAuth changes the call made, so every dismissal sends the same response.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import org.json.JSONObject

class ShinhanCertPinAuthDialogCallback(
    private val pinAuthResult: ShinhanCertPinAuthResult,
    private val bridge: ShinhanCertBridge,
    private val actionId: String,
    private val resultJson: JSONObject
) : Function1<AlertDialogResult, Unit> {
    override fun invoke(alertResult: AlertDialogResult) {
        // The when has only an else branch, so every AlertDialogResult takes the same path.
        when (alertResult) {
            else -> {
                if (pinAuthResult is ShinhanCertPinAuthResult.LockAuth) bridge.superSolExclusiveResponse(
                    actionId,
                    resultJson
                )
                else bridge.superSolExclusiveResponse(actionId, resultJson)
            }
        }
    }
}
