/*
 * Dialog callback that ignores which button produced the result and always forwards the prepared
 * JSON to the bridge under actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject

class SAuthBridgeRegistCallback(
    private val bridge: SAuthBridge,
    private val actionId: String,
    private val resultJSONObject: JSONObject
): (AlertDialogResult) -> Unit {
    override fun invoke(it: AlertDialogResult) {
        bridge.superSolExclusiveResponse(actionId, resultJSONObject)
    }

}
