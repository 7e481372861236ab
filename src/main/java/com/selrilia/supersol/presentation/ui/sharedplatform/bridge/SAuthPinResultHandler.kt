/*
 * Reports the outcome of a PIN authentication screen back over the bridge for the request
 * identified by actionId. An instance is the PIN fragment's result callback. Each of the five
 * result cases builds a JSONObject with resultCode and resultMessage, adds encData for AuthSuccess
 * and SignSuccess, and hands it to bridge.superSolExclusiveResponse.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthResult

import org.json.JSONObject

internal class SAuthPinResultHandler(
    private val bridge: SAuthBridge,
    private val actionId: String
) : (SAuthPinAuthResult) -> Unit {
    override fun invoke(result: SAuthPinAuthResult) {
        when (result) {
            is SAuthPinAuthResult.Success -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                }
                // Success and AuthSuccess pass true as the third argument; the other three cases
                // omit it.
                bridge.superSolExclusiveResponse(actionId, responseJson, true)
            }
            is SAuthPinAuthResult.AuthSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    // encryptSe2e is unwrapped through value, so the string itself is sent as
                    // encData.
                    putString("encData", result.encryptSe2e.value)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson, true)
            }
            is SAuthPinAuthResult.SignSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    putString("encData", result.signData)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            is SAuthPinAuthResult.Failure -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "FAIL")
                    // Here error is an object and only its message is sent, unlike the bio and
                    // pattern handlers, which send error directly.
                    putString("resultMessage", result.error.message)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            SAuthPinAuthResult.Cancel -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", "취소")
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
        }
    }
}
