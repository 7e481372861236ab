/*
 * Dialog-result callback that answers the bridge request for the stored token with the stored
 * AuthResult serialized by toJson, whatever the dialog returns.
 */
import com.selrilia.supersol.presentation.model.AlertDialogResult
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

class BioStatusCallback(
    private val flowManager: ShinhanCertBridge,
    private val token: String,
    private val authResult: AuthResult
) : (AlertDialogResult) -> Unit {

    override fun invoke(result: AlertDialogResult) = handleResult(result)

    /**
     * Every dialog outcome yields the same response; the result argument does not change what is
     * sent.
     */
    fun handleResult(result: AlertDialogResult) {
        flowManager.superSolExclusiveResponse(token, authResult.toJson())
    }
}
