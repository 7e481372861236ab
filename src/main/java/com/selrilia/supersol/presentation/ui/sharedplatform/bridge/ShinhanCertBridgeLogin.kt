/*
 * Runs a certificate login through the use case and answers the web page through
 * superSolExclusiveResponse under the caller's actionId. A StrictError failure is shown as a
 * native alert and gets no bridge reply here. Other failures and invalid credentials reply FAIL
 * with a display message. On success it registers two activity-bound collectors on
 * ShinhanCertGlobalEventBus and then replies SUCCESS at once, so a background alert event
 * collected later can answer the same actionId again.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.usecase.LoginWithShinhanCertUseCase
import com.selrilia.supersol.common.extension.collectRepeatOnCreated
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.mapper.toDomain
import com.selrilia.supersol.presentation.mapper.toStrictAlertUiEvent
import com.selrilia.supersol.presentation.ui.common.show
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import kotlinx.coroutines.flow.filterIsInstance
import org.json.JSONObject

suspend fun ShinhanCertBridge.loginWithShinhanCert(
    loginWithShinhanCertUseCase: LoginWithShinhanCertUseCase,
    signTxId: String,
    certTxId: String,
    mediaType: ShinhanCertMethod,
    autoLogin: AutoLoginSettingValue,
    activity: FragmentActivity,
    actionId: String
) {
    val loginResult = loginWithShinhanCertUseCase(
        ShinhanCertLoginModel(
            signTxId = signTxId,
            certTxId = certTxId,
            method = mediaType.toDomain(),
            autoLogin = autoLogin
        )
    )

    when (loginResult) {
        is LoginResultModel.Exception -> {
            val error = loginResult.error
            // For a StrictError only the alert is shown; no JSON is sent for actionId in this
            // branch.
            if (error is StrictError) {
                error.toStrictAlertUiEvent()
                    .show(activity.supportFragmentManager)
            } else superSolExclusiveResponse(
                actionId,
                JSONObject().apply {
                    putString("resultCode", "FAIL")
                    // getDisplayMessage is a member extension of the bridge, so it is called with
                    // the bridge as receiver and is given the activity.
                    putString(
                        "resultMessage",
                        with(this@loginWithShinhanCert) { loginResult.getDisplayMessage(activity) }
                    )
                }
            )
        }

        is LoginResultModel.InvalidCredential -> {
            // InvalidCredential already carries its displayMessage, so no lookup is needed, unlike
            // the exception branch.
            superSolExclusiveResponse(
                actionId,
                JSONObject().apply {
                    putString("resultCode", "FAIL")
                    putString("resultMessage", loginResult.displayMessage)
                }
            )
        }

        is LoginResultModel.Success -> {
            // The web's LOGIN_DONE event (NotifyCompleteLogin) hands this result on to the login screens.
            ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.filterIsInstance<ShinhanCertGlobalEvent.NotifyCompleteLogin>()
                .collectRepeatOnCreated(activity, LoginCompleteCollector(loginResult))
            // Positive replies plain SUCCESS. Negative replies SUCCESS_FOR_INFLOW_WEB with the
            // login's raw JSON. Any other alert event is ignored.
            ShinhanCertGlobalEventBus.shinhanCertGlobalEvents.filterIsInstance<ShinhanCertGlobalEvent.ShinhanCert_BackgroundAlertEvent>()
                .collectRepeatOnCreated(
                    activity,
                ) {
                    when (it) {
                        ShinhanCertGlobalEvent.ShinhanCert_BackgroundAlertEvent.Positive
                        -> {
                            superSolExclusiveResponse(
                                actionId, JSONObject().apply {
                                    putString("resultCode", "SUCCESS")
                                    putString("resultMessage", "")
                                }
                            )
                        }

                        ShinhanCertGlobalEvent.ShinhanCert_BackgroundAlertEvent.Negative -> {
                            superSolExclusiveResponse(
                                actionId, JSONObject().apply {
                                    putString("resultCode", "SUCCESS_FOR_INFLOW_WEB")
                                    // The login result for the inflow web: the login answer's raw JSON.
                                    putString(
                                        "resultMessage",
                                        loginResult.loginUserRawJson.json
                                    )
                                }
                            )
                        }

                        else -> {}
                    }
                }
            // This reply is sent right after both collectors are registered, so each alert event
            // collected later produces a further response for the same actionId.
            superSolExclusiveResponse(
                actionId,
                JSONObject().apply {
                    putString("resultCode", "SUCCESS")
                    putString("resultMessage", "")
                }
            )
        }
    }
}
