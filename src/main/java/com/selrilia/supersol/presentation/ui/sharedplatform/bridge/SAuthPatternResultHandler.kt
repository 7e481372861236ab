/*
 * Maps each pattern authentication result to a JSON reply for the bridge request identified by
 * actionId. Being a function of SAuthPatternAuthResult, an instance is passed as the pattern
 * fragment's callback. Each branch fills resultCode and resultMessage, adds encData for the two
 * cases that carry data, and sends the object through bridge.superSolExclusiveResponse.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult

import org.json.JSONObject

internal class SAuthPatternResultHandler(
    private val bridge: SAuthBridge,
    private val actionId: String
) : (SAuthPatternAuthResult) -> Unit {
    override fun invoke(result: SAuthPatternAuthResult) {
        when (result) {
            is SAuthPatternAuthResult.Success -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                }
                // Success and PatternAuthSuccess pass true as the third argument; SignSuccess,
                // Failure and Cancel omit it.
                bridge.superSolExclusiveResponse(actionId, responseJson, true)
            }
            is SAuthPatternAuthResult.PatternAuthSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    putString("encData", result.encryptSe2e.value)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson, true)
            }
            is SAuthPatternAuthResult.SignSuccess -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "인증 성공")
                    // signData goes under the same encData key as the encrypted value, so the
                    // caller reads one field for either kind.
                    putString("encData", result.signData)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            is SAuthPatternAuthResult.Failure -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "FAIL")
                    // Failure's error is written directly as the message.
                    putString("resultMessage", result.error)
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
            SAuthPatternAuthResult.Cancel -> {
                val responseJson = JSONObject().apply {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", "취소")
                }
                bridge.superSolExclusiveResponse(actionId, responseJson)
            }
        }
    }
}
