/*
 * Handles the "startAuthNumberReceiver" bridge action by waiting for an SMS authentication number
 * in the background. The action reads the filterStrings array from the command parameters and
 * obtains the receive use case from the activity's entry point. It then launches a coroutine in
 * the activity's lifecycleScope. The model the use case returns becomes a resultCode/resultMessage
 * JSON object, which is delivered later through responseAction under the same actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.SmsAuthNumberModel
import com.selrilia.supersol.common.extension.toStringList
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONObject

class SMSSPlusBridge : SPlusBridge() {
    /**
     * Any other action returns null. The handled action also returns null, so the real result only
     * arrives through responseAction.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? =
        when (command.action) {
            "startAuthNumberReceiver" -> startAuthNumberReceiver(command.actionId, command.params)

            else -> null
        }

    private fun startAuthNumberReceiver(
        actionId: String,
        params: Map<String, Any>,
    ): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        // getJSONArray throws a JSONException when filterStrings is missing or is not an array,
        // and that happens before any coroutine starts.
        val filterStrings =
            params.getParameter().getJSONArray("filterStrings").toStringList()
        val receiveSmsAuthNumberUseCase =
            getApplicationEntryPoint(activity).provideReceiveSmsAuthNumberUseCase()
        // lifecycleScope cancels this coroutine when the activity is destroyed, and then no
        // response is sent for actionId.
        activity.lifecycleScope.launch {
            val result = JSONObject()
            // Each branch sets resultCode and resultMessage. Only SUCCESS adds authNumber, so
            // callers must check resultCode before they read it.
            when (val model = receiveSmsAuthNumberUseCase.invoke(filterStrings)) {
                is SmsAuthNumberModel.Success -> {
                    result.put("resultCode", "SUCCESS")
                    result.put("resultMessage", "SUCCESS")
                    result.put("authNumber", model.authNumber)
                }

                SmsAuthNumberModel.NotSupport -> {
                    result.put("resultCode", "NOT_SUPPORT")
                    result.put("resultMessage", "Not support google play sms retriever.")
                }

                SmsAuthNumberModel.Timeout -> {
                    result.put("resultCode", "TIMEOUT")
                    result.put("resultMessage", "Waiting for sms timed out.")
                }
            }

            // The JSON object is wrapped in a map under the key "result" rather than sent bare.
            responseAction.invoke(
                actionId,
                hashMapOf("result" to result),
            )
        }
        // A null return tells the dispatcher that no synchronous result exists for this call.
        return null
    }

    companion object {
        const val SERVICE_NAME = "SMS"
    }
}
