package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult as BioStatusResult
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

internal class BioStatusDialogCallback(
    private val client: AuthClient,
    private val tag: String,
    private val authResult: BioStatusResult
) : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) = onResult(result)
    fun onResult(result: AlertDialogResult) {
        client.superSolExclusiveResponse(tag, authResult.toOutputJson())
    }
}
