/*
 * Handles AdBrix bridge commands by their action string. "launchOption" sends the value of
 * AdBrixUtil.isAdDeepLink() as the result code. "signUp" passes the signType parameter to
 * AdBrixUtil.signUp. Both actions reply through superSolExclusiveResponse under the command's
 * actionId, and the return value is always null.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.common.adbrix.AdBrixUtil
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import org.json.JSONObject

/**
 * Shared Platform 수퍼SOL 광고 브릭스 브릿지
 *
 */
class AdBrixSplusBridge : SPlusBridge() {

	override fun execute(command: SPlusBridgeCommand): HashMap<String, Any?>? {
		// An action that matches neither constant does nothing, and the caller never gets a
		// response.
		when (command.action) {
			ACTION_LAUNCH_OPTION -> launchOption(command.actionId)
			ACTION_SIGN_UP -> signUp(command.actionId, command.params)
		}
		return null
	}

	private fun signUp(actionId: String, params: Map<String, Any?>) {
		val signType = params.getStringOrEmpty(KEY_SIGN_TYPE)
		AdBrixUtil.signUp(signType)
		val response = JSONObject()
		// SUCCESS is sent without checking anything that AdBrixUtil.signUp returns.
		response.putString("resultCode", "SUCCESS")
		superSolExclusiveResponse(actionId, response)
	}

	private fun launchOption(actionId: String) {
		val response = JSONObject()
		val resultCode = AdBrixUtil.isAdDeepLink()
		response.putString("resultCode", resultCode)
		superSolExclusiveResponse(actionId, response)
	}

	companion object {
		const val SERVICE_NAME = "AdBrix"

		/**
		 * 수퍼SOL 실행시 광고 타입 요청
		 */
		private const val ACTION_LAUNCH_OPTION = "launchOption"

		/**
		 * 광고 로그인 정보 전송
		 */
		private const val ACTION_SIGN_UP = "signUp"

		private const val KEY_SIGN_TYPE = "signType"
	}
}
