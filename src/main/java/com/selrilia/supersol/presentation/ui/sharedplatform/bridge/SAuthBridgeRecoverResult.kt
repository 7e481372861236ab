/*
 * Turns the outcome of pattern authentication into a bridge reply for one actionId. An instance is
 * passed as the result callback of SAuthPatternAuthFragment in recover, and each invocation builds
 * a JSONObject with resultCode and resultMessage and sends it through the bridge's
 * superSolExclusiveResponse.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult.Cancel
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult.Failure
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult.PatternAuthSuccess
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult.SignSuccess
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult.Success
import org.json.JSONObject

internal class SAuthBridgeRecoverResult(
    val bridge: SAuthBridge,
    val actionId: String,
) : (SAuthPatternAuthResult) -> Unit {
    /**
     * Replies use resultCode SUCCESS, FAIL or CANCEL, so the caller can tell a user cancellation
     * apart from a failed authentication.
     */
    override fun invoke(it: SAuthPatternAuthResult) {
        when (it) {
            is Success -> {
                JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                }.also {
                    // Success replies pass isRemoveCallback = true, while Failure and Cancel use the
                    // default.
                    bridge.superSolExclusiveResponse(actionId, it, isRemoveCallback = true)
                }
            }
            is PatternAuthSuccess -> {
                JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    // PatternAuthSuccess adds encData, taken from the value of the result's
                    // encryptSe2e, alongside the same success code and message.
                    putString("encData", it.encryptSe2e.value)
                }.also {
                    bridge.superSolExclusiveResponse(actionId, it, isRemoveCallback = true)
                }
            }
            is SignSuccess -> {
            }
            is Failure -> {
                JSONObject().apply {
                    putString("resultCode", "FAIL")
                    // The failure text is passed through unchanged as resultMessage.
                    putString("resultMessage", it.error)
                }.also {
                    bridge.superSolExclusiveResponse(actionId, it)
                }
            }
            // Cancel is an object, so it is matched by equality rather than with is.
            Cancel -> {
                JSONObject().apply {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", "취소")
                }.also {
                    bridge.superSolExclusiveResponse(actionId, it)
                }
            }
        }
    }
}
