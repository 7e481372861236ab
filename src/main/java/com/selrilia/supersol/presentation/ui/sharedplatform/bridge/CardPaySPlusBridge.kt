/*
 * Opens the PC payment code screen and sends its result to a shared-platform caller. openPCPayCode
 * launches the PC_PAYMENT contract from the activity taken from the params. When that screen
 * returns, the pay code read from the result decides the response. A JSON response goes to
 * superSolExclusiveResponse under the original actionId. execute always returns null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.base.navigator.launchForResult
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentContract
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import org.json.JSONObject

/**
 * Shared Platform 수퍼SOL 카드PAY 브릿지
 *
 *
 */
class CardPaySPlusBridge : SPlusBridge() {

	override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? {
		when (command.action) {
			ACTION_OPEN_PC_PAY_CODE -> openPCPayCode(command.actionId, command.params)
		}
		return null
	}

	private fun openPCPayCode(actionId: String, params: Map<String, Any?>) {
		params.requireFragmentActivity().launchForResult(
			type = ActivityResultContractType.PC_PAYMENT,
			input = PcPaymentContract.createNavParams()
		) { resultKey, result ->
			val response = JSONObject()
			// The pay code is read from the result under resultKey, and a null or empty value
			// counts as the user closing the screen.
			val payCode = result.getString(resultKey)
			if (payCode.isNullOrEmpty().not()) {
				response.putString("resultCode", "SUCCESS")
				response.putString("resultMessage", "Success open pc pay code.")
				response.putString("payCode", payCode)
			} else {
				// A close is reported with resultCode RESULT and resultData "closed", not with
				// CANCEL as AlimiPinSPlusBridge does. The caller must check for this code.
				response.putString("resultCode", "RESULT")
				response.putString("resultMessage", "Cancelled from user.")
				response.putString("resultData", "closed")
			}
			superSolExclusiveResponse(actionId, response)
		}
	}

	companion object {
		const val SERVICE_NAME = "CardPay"

		/**
		 * 수퍼SOL 카드PAY 다이얼로그
		 */
		private const val ACTION_OPEN_PC_PAY_CODE = "openPCPayCode"
	}
}
