/*
 * Maps a biometric signing outcome to the JSON response for one actionId. SignSuccess sends
 * resultCode SUCCESS, a fixed message and the signature as encData. It passes true as the third
 * argument, which only this branch does. Failure sends FAIL with the result's error text, and
 * Cancel sends CANCEL with a fixed message.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthResult
import org.json.JSONObject

internal class SignBioResultHandler(private val bridge: SAuthBridge, private val actionId: String) :
    (SAuthBioAuthResult) -> Unit {
    override fun invoke(it: SAuthBioAuthResult) {
        // Result types not matched below fall to else, and no response is sent for actionId.
        when (it) {
            is SAuthBioAuthResult.SignSuccess -> {
                JSONObject()
                    .apply {
                        putString("resultCode", "SUCCESS")
                        putString("resultMessage", "인증 성공")
                        // The signature string from the result is passed through unchanged as
                        // encData.
                        putString("encData", it.signData)
                    }.run { bridge.superSolExclusiveResponse(actionId, this, true) }
            }

            is SAuthBioAuthResult.Failure -> {
                JSONObject()
                    .apply {
                        putString("resultCode", "FAIL")
                        putString("resultMessage", it.error)
                    }.run { bridge.superSolExclusiveResponse(actionId, this) }
            }

            SAuthBioAuthResult.Cancel -> {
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
