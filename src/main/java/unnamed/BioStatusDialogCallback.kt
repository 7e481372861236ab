/*
 * Callback for a dialog's result that ignores which button was chosen and always sends the stored
 * registration result, as output JSON, to the bridge under the stored tag.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge

internal class BioStatusDialogCallback(
    private val client: SAuthBridge,
    private val tag: String,
    private val authResult: ShinhanCertBioRegisterResult
) : (AlertDialogResult) -> Unit {
    /**
     * Lets an instance be passed wherever a (AlertDialogResult) -> Unit listener is expected.
     */
    override fun invoke(result: AlertDialogResult) = onResult(result)
    fun onResult(result: AlertDialogResult) {
        client.superSolExclusiveResponse(tag, authResult.toOutputJson())
    }
}
