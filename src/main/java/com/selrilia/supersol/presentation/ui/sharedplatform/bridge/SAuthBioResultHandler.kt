/*
 * Turns the outcome of a biometric authentication screen into a JSON reply for the bridge request
 * identified by actionId. The class is itself a function of the result type, so an instance can be
 * handed to the bio fragment as its result callback. Each of the five result cases builds a
 * JSONObject with resultCode and resultMessage, adds encData when the result carries data, and
 * sends it through bridge.superSolExclusiveResponse.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthResult

import org.json.JSONObject

/**
 * Holds the bridge and actionId captured when the flow starts, so a reply sent later still reaches
 * the request that opened the screen.
 */
internal class SAuthBioResultHandler(
    private val bridge: SAuthBridge,
    private val actionId: String
) : (SAuthBioAuthResult) -> Unit {
    override fun invoke(result: SAuthBioAuthResult) {
        when (result) {
            is SAuthBioAuthResult.Success -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                }
                // Only this case passes true as the third argument; BioAuthSuccess, SignSuccess,
                // Failure and Cancel omit it.
                bridge.superSolExclusiveResponse(actionId, responseJson, true)
            }
            is SAuthBioAuthResult.BioAuthSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    // encryptSe2e is unwrapped through value, so encData holds that string rather
                    // than the wrapper object.
                    putString("encData", result.encryptSe2e.value)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            is SAuthBioAuthResult.SignSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    putString("encData", result.signData)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            is SAuthBioAuthResult.Failure -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "FAIL")
                    putString("resultMessage", result.error)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            SAuthBioAuthResult.Cancel -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", "취소")
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
        }
    }
}
