/*
 * Handles a bridge login request carrying mediaType and autoLoginEnabled. It records the latest
 * login method from mediaType, then, if autoLoginEnabled is present, runs the PIN login use case
 * and replies to actionId through superSolExclusiveResponse with a JSONObject of resultCode and
 * resultMessage.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.mapper.toStrictAlertUiEvent
import com.selrilia.supersol.presentation.ui.common.show
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_BIO
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_PATTERN
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge.SAuthType.SAUTH_PIN
import org.json.JSONObject
import timber.log.Timber

internal suspend fun SAuthBridge.loginWithSAuth(
    parameter: JSONObject,
    activity: FragmentActivity,
    actionId: String,
) {
    // A mediaType that parseCode does not recognize (null) skips recording the method but does not
    // stop the login below.
    parameter.getString("mediaType")?.also { mediaType ->
        SAuthType.parseCode(mediaType)?.also { type ->
            getApplicationEntryPoint(activity).provideSetLatestLoginMethodUseCase().apply {
                // The when has no else, so a new SAuthType value must be mapped here before this
                // compiles.
                val loginMethod = when(type) {
                    SAUTH_PIN -> LoginMethod.SAUTH_PIN
                    SAUTH_PATTERN -> LoginMethod.SAUTH_PATTERN
                    SAUTH_BIO -> LoginMethod.SAUTH_BIO
                }
                Timber.e("SAuth.lgoin :: mediaType >> $loginMethod")
                invoke(loginMethod)
            }
        }
    }

    // Login runs only when autoLoginEnabled is present; without it nothing is sent back.
    parameter.getString("autoLoginEnabled")?.also {
        // Only the exact strings Y and N are accepted; for example y or an empty value takes the
        // else branch.
        val autoLoginSettingValue = when (it) {
            "Y" -> AutoLoginSettingValue.ENABLE
            "N" -> AutoLoginSettingValue.DISABLE
            else -> {
                JSONObject().apply {
                    putString("resultCode", "FAIL")
                    putString("resultMessage", "Invalid autoLoginEnabled parameter. (Y/N)")
                }.also {
                    superSolExclusiveResponse(actionId, it)
                }
                // Returns from loginWithSAuth itself, so after the FAIL reply no login is
                // attempted.
                return
            }
        }

        // The request is always PIN typed, whatever mediaType was; a null unique value from
        // provideLoginSAuthPinUnique is sent as an empty string.
        val result = getApplicationEntryPoint(activity)
            .provideLoginWithSAuthPinUseCase()
            .invoke(
                SAuthLoginModel(
                    authType = SAuthTypeModel.PIN,
                    uniqueValue = getApplicationEntryPoint(activity).provideLoginSAuthPinUnique().invoke().orEmpty(),
                    autoLogin = autoLoginSettingValue,
                )
            )

        // Success replies SUCCESS with an empty message; InvalidCredential replies FAIL with its
        // display message.
        when (result) {
            is LoginResultModel.Success -> {
                JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "")
                }.also {
                    superSolExclusiveResponse(actionId, it)
                }
            }

            is LoginResultModel.InvalidCredential -> {
                JSONObject().apply {
                    putString("resultCode", "FAIL")
                    putString("resultMessage", result.displayMessage)
                }.also {
                    superSolExclusiveResponse(actionId, it)
                }
            }

            is LoginResultModel.Exception -> {
                val error = result.error
                // A StrictError is shown as an alert dialog on the activity's fragment manager
                // instead of being returned as a JSON reply.
                if (error is StrictError) {
                    error.toStrictAlertUiEvent().show(activity.supportFragmentManager)
                } else {
                    JSONObject().apply {
                        putString("resultCode", "FAIL")
                        putString("resultMessage", result.getDisplayMessage(activity))
                    }.also {
                        superSolExclusiveResponse(actionId, it)
                    }
                }
            }
        }
    }
}
