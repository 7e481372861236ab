/*
 * Acts as an alert-dialog callback that reports a cancelled login-content request to the bridge
 * for one action id, whatever result the dialog passes in.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.model.AlertDialogResult
import org.json.JSONObject
import java.util.HashMap

internal class LoginContentCancelListener(
    private val bridge: ShinhanCertBridge,
    private val actionId: String,
    private val loginContentResult: CheckAndMakeReductionSignLoginContentUseCase.Output,
) : (AlertDialogResult) -> Unit {
    override fun invoke(result: AlertDialogResult) {
        val json = JSONObject()
        json.putString("resultCode", "CANCEL")
        // The message appends the error message from the use case's Exception output. This
        // listener therefore expects that outcome, because any other output type fails the cast.
        json.putString(
            "resultMessage",
            "Failed to make login content. ${(loginContentResult as CheckAndMakeReductionSignLoginContentUseCase.Output.Exception).error.message}",
        )
        val map = HashMap<String, Any>()
        map["result"] = json
        bridge.responseAction(actionId, map)
    }
}
