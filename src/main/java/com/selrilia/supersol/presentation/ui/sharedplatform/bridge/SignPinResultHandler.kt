/*
 * Maps a PIN signing outcome to the JSON response for one actionId. SignSuccess sends SUCCESS and
 * the signature as encData, with true as the third argument. Failure sends FAIL, and Cancel sends
 * CANCEL with a fixed message. Results not matched by these branches fall to else, and no response
 * is sent.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult
import org.json.JSONObject

internal class SignPinResultHandler(private val bridge: SAuthBridge, private val actionId: String) :
    (SAuthPinAuthResult) -> Unit {
    override fun invoke(it: SAuthPinAuthResult) {
        when (it) {
            is SAuthPinAuthResult.SignSuccess -> {
                JSONObject()
                    .apply {
                        putString("resultCode", "SUCCESS")
                        putString("resultMessage", "인증 성공")
                        putString("encData", it.signData)
                    }.run { bridge.superSolExclusiveResponse(actionId, this, true) }
            }

            is SAuthPinAuthResult.Failure -> {
                JSONObject()
                    .apply {
                        putString("resultCode", "FAIL")
                        // Unlike the other sign handlers, the PIN failure carries an error object,
                        // and only its message property reaches the caller.
                        putString("resultMessage", it.error.message)
                    }.run { bridge.superSolExclusiveResponse(actionId, this) }
            }

            SAuthPinAuthResult.Cancel -> {
                JSONObject()
                    .apply {
                        putString("resultCode", "CANCEL")
                        putString("resultMessage", "취소")
                    }.run { bridge.superSolExclusiveResponse(actionId, this) }
            }

            else -> Unit
        }
    }
}
