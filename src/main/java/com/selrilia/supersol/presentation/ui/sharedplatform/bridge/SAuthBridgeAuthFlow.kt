/*
 * Chooses which SAuth screen to show for a bridge auth request and wires its result back to the
 * caller. The type string is resolved first: LAST_LOGIN_METHOD looks up the stored last login
 * method, and any other value is parsed as an SAuthType code, with an invalid-params reply and an
 * early return if it does not parse. The PIN, bio and pattern types each show their fragment with
 * a bridge-origin AuthProcess and a result handler bound to this bridge and actionId, and that
 * handler sends the reply later.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity

import com.selrilia.domain.model.LoginMethod
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthUiType
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment

import org.json.JSONObject

import timber.log.Timber

internal suspend fun SAuthBridge.runSAuthAuthFlow(
    type: String,
    activity: FragmentActivity,
    parameter: JSONObject,
    actionId: String,
) {
    // "LAST_LOGIN_METHOD" falls back to PIN when no previous login method is stored
    val authType = if (type == "LAST_LOGIN_METHOD") {
        val getLatestLoginMethod = getApplicationEntryPoint(activity)
            .provideGetLatestLoginMethodOrNullUseCase()
            .invoke() ?: LoginMethod.SAUTH_PIN
        getLatestLoginMethod.toSAuthType()
    } else {
        SAuthBridge.SAuthType.parseCode(type) ?: run {
            // The reply reports the raw type field from parameter, and the return happens before
            // action is read, so no screen opens.
            invalidParamsResponse(actionId, "type = ${parameter.getString("type")}")
            return
        }
    }
    // org.json getString throws JSONException when the key is missing, so a request without action
    // fails here even though the value is only logged.
    val action = parameter.getString("action")
    Timber.d("SAuthBridge.auth : $type, action = $action, authType = $authType")
    when (authType) {
        SAuthBridge.SAuthType.SAUTH_PIN -> {
            // The handler carries actionId, so the result of this screen is answered on the same
            // request that asked for it.
            SAuthPinAuthFragment.show(
                activity.supportFragmentManager,
                SAuthPinArgs(
                    authProcess = AuthProcess(AuthUiType.SAUTH_PIN, AuthFrom.BRIDGE, NextAfterAuth.FINISH)
                ),
                SAuthPinResultHandler(bridge = this, actionId = actionId),
            )
        }

        SAuthBridge.SAuthType.SAUTH_BIO -> {
            SAuthBioAuthFragment.show(
                activity.supportFragmentManager,
                SAuthBioArgs(
                    authProcess = AuthProcess(AuthUiType.SAUTH_BIO, AuthFrom.BRIDGE, NextAfterAuth.FINISH)
                ),
                SAuthBioResultHandler(bridge = this, actionId = actionId),
            )
        }

        SAuthBridge.SAuthType.SAUTH_PATTERN -> {
            SAuthPatternAuthFragment.show(
                activity.supportFragmentManager,
                SAuthPatternArgs(
                    authProcess = AuthProcess(AuthUiType.SAUTH_PATTERN, AuthFrom.BRIDGE, NextAfterAuth.FINISH)
                ),
                SAuthPatternResultHandler(bridge = this, actionId = actionId),
            )
        }

        else -> {}
    }
}
