/*
 * Alert-dialog callback that sends the prepared resultJson for actionId through the bridge,
 * whatever AlertDialogResult it receives.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject

class ShinhanCertRecoverPatternDialogCallback(
    private val bridge: ShinhanCertBridge,
    private val actionId: String,
    private val resultJson: JSONObject
) : Function1<AlertDialogResult, Unit> {
    override fun invoke(alertResult: AlertDialogResult) {
        bridge.superSolExclusiveResponse(actionId, resultJson)
    }
}
