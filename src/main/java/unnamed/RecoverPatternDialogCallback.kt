package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject

class RecoverPatternDialogCallback(
    private val authFlow: AuthFlowManager,
    private val text: String,
    private val json: JSONObject
) : (AlertDialogResult) -> Unit {
    fun onResult(result: AlertDialogResult) {
        AuthFlowManager.completeFlow(authFlow, text, json)
    }

    override fun invoke(result: AlertDialogResult) {
        onResult(result)
    }
}
