/*
 * Routes SAuth bridge commands by action name to registration, authentication, signing, login and
 * recovery flows. Each handler takes a FragmentActivity and a parameter object from the command
 * params, then starts an activity for result or shows an auth fragment. Results reach the caller
 * later, either through superSolExclusiveResponse or through handler objects that receive this
 * bridge and the actionId. execute itself always returns null, so the caller gets no result from
 * that call.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.NotImplementedError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.base.navigator.launchForResult
import com.selrilia.supersol.presentation.contract.SAuthPinRegisterContract
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRegisterContract
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRegisterContract
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.model.SAuthPinRegisterArgs
import com.selrilia.supersol.presentation.model.SAuthPinUiType
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterArgs
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthFrom
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthProcess
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthUiType
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioManager
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sauth.bio.toAlertMessage
import com.selrilia.supersol.presentation.ui.sauth.bio.toBioRegistrationResult
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * S+ 공유플랫폼 SAuth 서비스 브릿지
 *
 * S+의 SAuth 서비스 액션:
 * - "regist": SAuth 등록 (패턴/PIN/바이오)
 * - "auth": SAuth 인증
 * - "sign": 거래 서명
 * - "login": 로그인
 * - "recover": SAuth 등록 복구
 */
class SAuthBridge : SPlusBridge() {


    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        try {
            // An action outside the five listed matches the else branch and is ignored, so no
            // response is ever sent for its actionId.
            when (command.action) {
                "regist" -> regist(command.actionId, command.params)
                "auth" -> auth(command.actionId, command.params)
                "sign" -> sign(command.actionId, command.params)
                "login" -> login(command.actionId, command.params)
                "recover" -> recover(command.actionId, command.params)
                else -> Unit
            }
        } catch (e: JSONException) {
            // The FAIL reply is sent before rethrowing so the waiting actionId still gets an
            // answer. Only exceptions thrown synchronously by the handlers reach this catch,
            // because launch does not rethrow failures from its coroutine into the caller.
            invalidParamsResponse(command.actionId)
            throw e
        }
        return null
    }

    internal fun invalidParamsResponse(actionId: String, extras: String = "") {
        // For actionId "a1" and extras "type = X", the message becomes "Invalid parameters.
        // actionId = a1. type = X".
        superSolExclusiveResponse(
            actionId,
            JSONObject().apply {
                putString("resultCode", "FAIL")
                putString("resultMessage", "Invalid parameters. actionId = $actionId. $extras")
            },
        )
    }

    /**
     * 등록 (regist)
     *
     * 파라미터: "type", "action", "channel"
     * PIN 등록 시 추가로 "birth", "user_tel_no", "custId"
     */
    private fun regist(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        val data = params.getParameter()

        val typeStr = data.getString("type")
        // parseCode needs an exact match on the enum code, so "SAUTH_PIN" resolves, while
        // "sauth_pin" or a dcd such as "A2" gives null.
        val type = SAuthType.parseCode(typeStr)

        // An unknown type is answered with FAIL and nothing is launched.
        if (type == null) {
            invalidParamsResponse(actionId, "type = ${data.getString("type")}")
            return
        }

        val authAction = data.getString("action")
        val channel = data.getString("channel")
        Timber.d("SAuth.regist type=$type, action=$authAction, channel=$channel")

        when (type) {
            SAuthType.SAUTH_PIN -> {
                val sAuthPinArgs = SAuthPinRegisterArgs(
                    channel = channel,
                    birth = data.getString("birth").orEmpty(),
                    telNo = data.getString("user_tel_no").orEmpty(),
                    custId = data.getString("custId").orEmpty(),
                )
                // The result callback handles the outcome in the activity's lifecycleScope, so
                // that work is cancelled if the activity is destroyed first.
                activity.launchForResult(
                    type = ActivityResultContractType.SAUTH_REGIST_PIN,
                    input = SAuthPinRegisterContract.createParam(sAuthPinArgs),
                ) { resultKey, result ->
                    activity.lifecycleScope.launch {
                        registSAuthPinResult(resultKey, result, this@SAuthBridge, activity, actionId)
                    }
                }
            }
            SAuthType.SAUTH_PATTERN -> {
                val sAuthPtArgs = ShinhanCertPatternRegisterArgs(
                    certSeqNo = "",
                    channel = channel,
                )
                activity.launchForResult(
                    type = ActivityResultContractType.SHINHAN_CERT_REGIST_PATTERN,
                    input = ShinhanCertPatternRegisterContract.createParam(sAuthPtArgs),
                ) { resultKey, result ->
                    activity.lifecycleScope.launch {
                        registShinhanCertPatternResult(resultKey, result, this@SAuthBridge, activity, actionId)
                    }
                }
            }
            SAuthType.SAUTH_BIO -> {
                // Bio readiness is checked before launching. When it is not ready,
                // isValidBioStatus has already arranged the response, so returning here avoids a
                // second reply.
                if (!isValidBioStatus(actionId, activity)) {
                    return
                }

                val args = ShinhanCertBioRegisterArgs(
                    certSeqNo = "",
                    channelDcd = channel,
                    patternSAuthSimpleToken = "",
                    bioAuthType = SAuthBioClient.BioAuthType.SAUTH_BIO_REG,
                )
                activity.launchForResult(
                    type = ActivityResultContractType.SHINHAN_CERT_REGIST_BIO,
                    input = ShinhanCertBioRegisterContract.createParam(args),
                ) { resultKey, result ->
                    activity.lifecycleScope.launch {
                        // SAuthRegistCoroutine is built with the result, this bridge and the
                        // actionId, and then invoked at once with (), which makes it the source of
                        // the bio registration response.
                        SAuthRegistCoroutine(resultKey, result, this@SAuthBridge, activity, actionId)()
                    }
                }
            }
        }
    }

    /**
     * 로그인 (login)
     */
    private fun login(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        val data = params.getParameter()
        // Login has no checks here; loginWithSAuth receives the whole parameter object and the
        // actionId and does all the work inside the coroutine.
        activity.lifecycleScope.launch { loginWithSAuth(data, activity, actionId) }
    }

    /**
     * SAuth 인증 (auth)
     *
     * 파라미터: "type"
     */
    private fun auth(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        val data = params.getParameter()
        val typeStr = data.getString("type")
        activity.lifecycleScope.launch {
            // Unlike regist and recover, auth does not validate the type string here; the raw
            // value goes straight to runSAuthAuthFlow.
            runSAuthAuthFlow(typeStr, activity, data, actionId)
        }
    }

    /**
     * SAuth 등록 복구 (recover)
     *
     * 파라미터: "type", "action"
     */
    private fun recover(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        val data = params.getParameter()
        val typeStr = data.getString("type")
        val type = SAuthType.parseCode(typeStr)
        // Recovery needs a valid type before any coroutine starts, and it answers FAIL in the same
        // way as regist.
        if (type == null) {
            invalidParamsResponse(actionId, "type = ${data.getString("type")}")
            return
        }
        @Suppress("unused")
        val action = data.getString("action")

        activity.lifecycleScope.launch { recover(type, activity, actionId) }
    }

    /**
     * 복구 모드로 SAuth PIN 인증 화면 표시
     */
    internal fun recoverUserV2(
        activity: FragmentActivity,
        type: SAuthType,
        actionId: String,
        process: AuthProcess,
    ) {
        // The PIN screen opens in Recover mode, and the callback holds the process, type, activity
        // and actionId so that the recovery result can be reported for this command.
        SAuthPinAuthFragment.show(
            activity.supportFragmentManager,
            SAuthPinArgs(uiType = SAuthPinUiType.Recover, authProcess = process),
            callback = SAuthBridgeRecoverUserV2Callback(process, type, this, activity, actionId)
        )
    }

    private fun isValidBioStatus(
        actionId: String,
        activity: FragmentActivity,
        bioAuthMode: Int = 1,
    ): Boolean {
        val bioState = SAuthBioManager.checkStatus(activity, bioAuthMode)

        val isReady = bioState is SAuthBioState.Ready
        // Every non-Ready state must map to a non-null registration result and alert message,
        // because both conversions use !! and would throw otherwise.
        if (!isReady) {
            // Convert to registration result
            val result = bioState.toBioRegistrationResult()!!

            // Always show alert and respond with result
            val content = bioState.toAlertMessage()!!
            AlertDialogFragment.show(
                activity.supportFragmentManager,
                message = content,
                cancelable = false,
                positiveLabel = activity.getString(R.string.confirm_label).asUiText(),
                onResult = { superSolExclusiveResponse(actionId, result.toOutputJson()) }, // Response after acknowledgement
            )
        }

        // True only for SAuthBioState.Ready, which lets the caller go on to launch bio
        // registration.
        return isReady
    }

    /**
     * 거래 서명 (sign)
     *
     * 파라미터: "content" (서명할 거래 데이터)
     */
    private fun sign(actionId: String, params: Map<String, Any?>) {
        val activity = params.requireFragmentActivity()
        val data = params.getParameter()
        val msg = data.getString("content")

        activity.lifecycleScope.launch {
            val getLatestLoginMethod = getApplicationEntryPoint(activity).provideGetLatestLoginMethodOrNullUseCase()
            // With no stored login method (null), signing falls back to SAUTH_PIN. A stored
            // LoginMethod.SAUTH_BIO leads to the bio fragment.
            val authType = getLatestLoginMethod()?.toSAuthType() ?: SAuthType.SAUTH_PIN

            // Each branch builds an AuthProcess from BRIDGE_SIGN with next = FINISH and passes the
            // "content" value as original. The matching result handler gets this bridge and the
            // actionId and replies once authentication ends.
            when (authType) {
                SAuthType.SAUTH_PIN -> {
                    val process = AuthProcess(
                        from = AuthFrom.BRIDGE_SIGN,
                        next = NextAfterAuth.FINISH,
                        uiType = AuthUiType.SAUTH_PIN,
                    )
                    val args = SAuthPinArgs(
                        authProcess = process,
                        original = msg,
                    )
                    SAuthPinAuthFragment.show(
                        activity.supportFragmentManager,
                        args,
                        callback = SAuthPinResultHandler(this@SAuthBridge, actionId),
                    )
                }

                SAuthType.SAUTH_PATTERN -> {
                    val process = AuthProcess(
                        from = AuthFrom.BRIDGE_SIGN,
                        next = NextAfterAuth.FINISH,
                        uiType = AuthUiType.SAUTH_PATTERN,
                    )
                    val args = SAuthPatternArgs(
                        authProcess = process,
                        original = msg,
                    )
                    SAuthPatternAuthFragment.show(
                        activity.supportFragmentManager,
                        args,
                        callback = SAuthPatternResultHandler(this@SAuthBridge, actionId),
                    )
                }

                SAuthType.SAUTH_BIO -> {
                    val process = AuthProcess(
                        from = AuthFrom.BRIDGE_SIGN,
                        next = NextAfterAuth.FINISH,
                        uiType = AuthUiType.SAUTH_BIO,
                    )
                    val args = SAuthBioArgs(
                        authProcess = process,
                        original = msg,
                    )
                    SAuthBioAuthFragment.show(
                        activity.supportFragmentManager,
                        args,
                        callback = SAuthBioResultHandler(this@SAuthBridge, actionId),
                    )
                }
            }
        }
    }

    /**
     * SAuth 타입 정의
     */
    enum class SAuthType(val code: String, val dcd: String) {
        /**
         * code is the string parseCode compares against incoming "type" values; dcd is not read
         * anywhere in this class.
         */
        SAUTH_PIN("SAUTH_PIN", "1"),
        SAUTH_PATTERN("SAUTH_PATTERN", "A2"),
        SAUTH_BIO("SAUTH_BIO", "A0"),
        ;

        companion object {
            /**
             * Searches the entries in order and returns the first whose code equals the input, or
             * null when none matches.
             */
            fun parseCode(code: String): SAuthType? = entries.find { it.code == code }
        }
    }

    /**
     * LoginResultModel.Exception에서 표시용 메시지 추출
     */
    internal fun LoginResultModel.Exception.getDisplayMessage(context: Context): String {
        // Network errors and unknown errors use local string resources, SolHost errors show the
        // server-provided displayMessage, and NotImplementedError falls back to an empty string
        // when it has no message.
        return when (val err = error) {
            is NetworkError -> context.getString(R.string.error_data_not_received)
            is ServerError.SolHost -> err.displayMessage
            is NotImplementedError -> err.message.orEmpty()
            else -> context.getString(R.string.error_unknown_msg)
        }
    }

    /**
     * LoginMethod를 SAuthType으로 변환
     */
    internal fun LoginMethod.toSAuthType(): SAuthType {
        // Any LoginMethod other than the three SAuth ones maps to SAUTH_PIN, which matches the PIN
        // default used when sign finds no stored method.
        return when (this) {
            LoginMethod.SAUTH_PIN -> SAuthType.SAUTH_PIN
            LoginMethod.SAUTH_PATTERN -> SAuthType.SAUTH_PATTERN
            LoginMethod.SAUTH_BIO -> SAuthType.SAUTH_BIO
            else -> SAuthType.SAUTH_PIN // 기본값
        }
    }

    companion object {
        const val SERVICE_NAME = "SAuth"
    }
}
