/*
 * Sends a stored text and JSON pair to the bridge when an alert dialog returns a result, ignoring
 * which result it was.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

class RecoverBioDialogCallback(
    private val authFlow: ShinhanCertBridge,
    private val text: String,
    private val json: JSONObject
) : (AlertDialogResult) -> Unit {
    fun onResult(result: AlertDialogResult) {
        authFlow.superSolExclusiveResponse(text, json)
    }

    /**
     * Function-type entry point that just delegates to onResult.
     */
    override fun invoke(result: AlertDialogResult) {
        onResult(result)
    }
}
