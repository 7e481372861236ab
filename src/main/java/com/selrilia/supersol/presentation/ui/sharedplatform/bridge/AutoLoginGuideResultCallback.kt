/*
 * Turns the auto-login guide dialog's outcome into a JSON reply holding resultCode and
 * resultMessage, and sends it through the bridge under the action id given at construction.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

import org.json.JSONObject

internal class AutoLoginGuideResultCallback(
    private val bridge: ShinhanCertBridge,
    private val actionId: String,
) : (AutoLoginGuideResult) -> Unit {
    override fun invoke(guideResult: AutoLoginGuideResult) {
        val response = JSONObject().apply {
            when (guideResult) {
                AutoLoginGuideResult.REGISTRATION -> {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "자동로그인 등록")
                }

                AutoLoginGuideResult.CANCEL -> {
                    putString("resultCode", "CANCEL")
                    putString("resultMessage", "사용자가 취소했거나 화면잠금 설정이 되어 있지 않아 활성화 할수 없음")
                }

                else -> Unit
            }
        }
        // The reply is sent for every result; results other than REGISTRATION or CANCEL leave the
        // JSON object empty.
        bridge.superSolExclusiveResponse(actionId, response)
    }
}
