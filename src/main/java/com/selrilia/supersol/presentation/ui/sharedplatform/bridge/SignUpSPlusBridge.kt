/*
 * Serves the SignUp bridge service. The complete action checks for a rowId in the request
 * parameters. When it is missing or empty, the action logs an error event and replies FAIL.
 * Otherwise it runs the sign-up completion use case with that value on an IO coroutine and then
 * replies SUCCESS. Replies go through superSolExclusiveResponse, and execute itself returns null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.usecase.CompleteSignUpUseCase
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.splunk.SplunkMint
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

class SignUpSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "SignUp"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        // Only complete is handled; other actions get no reply.
        when (command.action) {
            "complete" -> complete(command.actionId, command.params)
        }
        return null
    }

    private fun complete(actionId: String, params: Map<String, Any>) {
        val activity = params.requireFragmentActivity()

        // 회원가입시 전달받은 rowId(ci 값) 검증
        val ci = params.getParameter().optString("rowId")
        // optString yields an empty string for a missing key, so an absent rowId and an empty
        // rowId both take this branch.
        if (ci.isNullOrEmpty()) {
            SplunkMint.errorEvent(
                "SignUpComplete",
                "MissingRequiredField",
                "No ROW ID(ci) passed to SignUpSPlusBridge.complete",
                "회원가입 완료 후 전달받은 ROW ID의 값이 유효하지 않음 ROW ID = $ci"
            )

            val response = JSONObject().apply {
                putString("resultCode", "FAIL")
                putString("resultMessage", "Required rowId.")
            }

            superSolExclusiveResponse(actionId, response)
            // Returning here skips the use case entirely, so no sign-up completion is attempted
            // without a rowId.
            return
        }

        val useCase: CompleteSignUpUseCase =
            activity.applicationEntryPoint.provideCompleteSignUpUseCase()

        // A new scope is created for each call and is not tied to the activity lifecycle, so the
        // use case keeps running if the screen goes away.
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        coroutineScope.launch {
            val signUpCompleteModel =
                SignUpCompleteModel(
                    ci
                )
            useCase(
                signUpCompleteModel
            )

            val response = JSONObject().apply {
                putString("resultCode", "SUCCESS")
                putString("resultMessage", "")
            }

            // This reply is sent only after the use case returns; if the use case throws, no reply
            // is sent.
            superSolExclusiveResponse(actionId, response)
        }
    }
}
