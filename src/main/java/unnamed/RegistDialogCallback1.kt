/*
 * Sends the stored JSON reply for token through authClient when an alert dialog reports a result;
 * the result value is ignored, so every outcome sends the same reply.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge

class RegistDialogCallback1(
    private val authClient: SAuthBridge,
    private val token: String,
    private val json: JSONObject
) : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) = onDialogResult(result)

    fun onDialogResult(result: AlertDialogResult) {
        authClient.superSolExclusiveResponse(token, json)
    }
}
