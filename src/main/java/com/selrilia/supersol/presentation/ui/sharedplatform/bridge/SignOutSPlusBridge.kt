/*
 * Serves the SignOut bridge service. execute passes the complete action to a handler that runs the
 * sign-out use case in the activity's lifecycle scope and then answers the action with a SUCCESS
 * result. execute returns null, so the answer arrives only asynchronously through responseAction.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand

import kotlinx.coroutines.launch

import org.json.JSONObject

class SignOutSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "SignOut"
    }

    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        // Actions other than complete are ignored and get no response.
        when (command.action) {
            "complete" -> complete(command.actionId, command.params)
        }
        return null
    }

    private fun complete(actionId: String, params: Map<String, Any>) {
        val activity: FragmentActivity = params.requireFragmentActivity()

        val useCase = activity.applicationEntryPoint.provideCompleteSignOutUseCase()

        // lifecycleScope cancels this coroutine when the activity is destroyed, and then no
        // response is sent.
        activity.lifecycleScope.launch {
            useCase()

            val response = JSONObject().apply {
                putString("resultCode", "SUCCESS")
                putString("resultMessage", "Completed sign out.")
            }

            // The JSON reply is wrapped under the result key of the response map.
            responseAction(actionId, hashMapOf<String, Any>("result" to response))
        }
    }
}
