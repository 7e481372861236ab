/*
 * Opens the alimi PIN change screen and reports the outcome to a shared-platform caller without
 * blocking. openPinChange launches the ALIMI_PIN_CHANGE contract from the activity taken from the
 * params. When the result arrives, AlimiPinChangeContract.parseNavResult decides whether the
 * change succeeded. A JSON response is then passed to superSolExclusiveResponse under the original
 * actionId. execute always returns null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.base.navigator.launchForResult
import com.selrilia.supersol.presentation.contract.AlimiPinChangeContract
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import org.json.JSONObject

/**
 * Shared Platform 수퍼SOL 알리미 Pin 변경 브릿지
 *
 *
 */
class AlimiPinSPlusBridge : SPlusBridge() {

	override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? {
		when (command.action) {
			ACTION_OPEN_PIN_CHANGE -> openPinChange(command.actionId, command.params)
		}
		return null
	}

	/**
	 * 수퍼SOL 알리미 Pin 변경 다이얼로그
	 */
	private fun openPinChange(actionId: String, params: Map<String, Any?>) {
		params.requireFragmentActivity().launchForResult(
			type = ActivityResultContractType.ALIMI_PIN_CHANGE,
			input = AlimiPinChangeContract.createNavParams()
		) { resultKey, result ->
			val response = JSONObject()
			val isSuccess = AlimiPinChangeContract.parseNavResult(resultKey, result)
			// The two branches cover both Boolean values, so exactly one result code is set. A
			// failure and a user cancel both become CANCEL.
			when {
				isSuccess -> {
					response.putString("resultCode", "SUCCESS")
					response.putString("resultMessage", "Changed alimi pin.")
				}
				!isSuccess -> {
					response.putString("resultCode", "CANCEL")
					response.putString("resultMessage", "Cancelled from user or failed.")
				}
			}
			superSolExclusiveResponse(actionId, response)
		}
	}

	companion object {
		const val SERVICE_NAME = "AlimiPin"

		/**
		 * 수퍼SOL 알리미 Pin 변경 다이얼로그
		 */
		private const val ACTION_OPEN_PIN_CHANGE = "openPinChange"
	}
}
