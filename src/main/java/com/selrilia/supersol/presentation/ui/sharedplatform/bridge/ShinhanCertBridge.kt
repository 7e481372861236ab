/*
 * Takes certificate commands sent from the web, checks their JSON parameters and turns each one
 * into work on the calling FragmentActivity: PIN, pattern and biometric screens, alert dialogs, or
 * coroutines on its lifecycleScope that call use cases from the application entry point. execute
 * picks a handler by action name. Handlers reply through superSolExclusiveResponse, either at
 * once, after an activity result or a dialog, or when a coroutine finishes, and a missing JSON
 * field becomes a JSONException that execute answers with FAIL. Some handlers talk to native
 * screens through ShinhanCertGlobalEventBus, either emitting events the web reports or waiting for
 * one. State kept across calls is the running login job and a per-activity ViewModel holding a
 * pattern token.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Context
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.NotImplementedError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.usecase.CheckAndMakeReductionSignLoginContentUseCase
import com.selrilia.supersol.common.extension.decodeHexToByteArray
import com.selrilia.supersol.common.extension.format
import com.selrilia.supersol.common.extension.putBoolean
import com.selrilia.supersol.common.extension.putObject
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.navigator.ActivityResultContractType
import com.selrilia.supersol.presentation.base.navigator.launchForResult
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRecoverContract
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRegisterContract
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRecoverContract
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRegisterContract
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.model.ShinhanCertAuthError
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.model.ShinhanCertBioRecoverArgs
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRecoverResult
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import com.selrilia.supersol.presentation.model.ShinhanCertRecoverOrigin
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthFragment
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioManager
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioState
import com.selrilia.supersol.presentation.ui.sauth.bio.toAlertMessage
import com.selrilia.supersol.presentation.ui.sauth.bio.toBioRegistrationResult
import com.selrilia.supersol.presentation.ui.scrap.ScrapingAuthProgressDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertReductionSignGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.helper.ScrapingShinhanCertAuthCache
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * 신한인증 관련 웹과 브릿지를 수행하는 클래스입니다.
 */
class ShinhanCertBridge : SPlusBridge() {

    /**
     * Last login coroutine started by login(); it is kept only so that the next login call can
     * cancel it.
     */
    private var loginJob: Job? = null

    /**
     * Runs the handler that matches command.action and returns null. An unknown action matches no
     * branch, so nothing runs and no reply is sent. Handlers that launch coroutines or activity
     * results return before their work ends, so their reply arrives later.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        try {
            when (command.action) {
                "makeReductionSignedData" -> makeReductionSignedData(command.actionId, command.params)
                "regist" -> regist(command.actionId, command.params)
                "pinAuth" -> pinAuth(command.actionId, command.params)
                "unregist" -> unregist(command.actionId, command.params)
                "auth" -> auth(command.actionId, command.params)
                "error" -> errorSend(command.actionId, command.params)
                "event" -> event(command.actionId, command.params)
                "login" -> login(command.actionId, command.params)
                "clearAutoLogin" -> clearAutoLogin(command.actionId, command.params)
                "showAutoLoginGuide" -> showAutoLoginGuide(command.actionId, command.params)
                "recover" -> recover(command.actionId, command.params)
                "setCertInfo" -> setCertInfo(command.actionId, command.params)
                "getCertInfo" -> getCertInfo(command.actionId, command.params)
                "registerReductionSignLoginContent" -> registerReductionSignLoginContent(
                    command.actionId,
                    command.params
                )
                else -> {}
            }
            return null
        } catch(e: JSONException){
            // Only JSONException is answered here. It is thrown when a handler's getString finds a
            // field missing or of the wrong type. The web gets a FAIL reply for this actionId and
            // the exception is still rethrown. Exceptions thrown inside launched coroutines or
            // result callbacks never reach this catch.
            invalidParamsResponse(command.actionId)
            throw e
        }
    }

    /**
     * Builds the common FAIL reply with extras appended after the actionId, e.g. actionId "a1"
     * with extras "dataType is null" gives "Invalid parameters. actionId = a1. dataType is null".
     */
    private fun invalidParamsResponse(actionId: String, extras: String = ""){
        superSolExclusiveResponse(actionId, JSONObject().putString(
            "resultCode",
            "FAIL"
        ).putString(
            "resultMessage",
            "Invalid parameters. actionId = $actionId. $extras"
        ))
    }

    /**
     * Turns signData into bytes according to dataType, then signs it in a coroutine through the
     * suspend overload of the same name. All checks and decoding happen before the coroutine
     * starts, so a bad request is answered synchronously and no use case runs.
     */
    private fun makeReductionSignedData(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        // dataType and signData are both read before dataType is checked, so a missing signData
        // raises JSONException even when dataType is also invalid.
        val dataTypeValue = parameter.getString("dataType")
        val dataType = dataTypeValue.toSignDataType()
        val signData = parameter.getString("signData")

        // Codes match exactly and case-sensitively (see toSignDataType), so a lower-case "text" is
        // rejected here.
        if (dataType == null) {
            invalidParamsResponse(actionId, "dataType is null")
            return
        }

        val signDataByteArray = when (dataType) {
            // TEXT is signed as the UTF-8 bytes of the string, e.g. "abc" becomes 3 bytes, while a
            // non-ASCII character takes more than one byte.
            SignDataType.TEXT -> signData.toByteArray(charset = Charsets.UTF_8)

            SignDataType.DIGEST_HEX -> {
                // DIGEST_HEX expects a hex string. A null from the decoder means the string could
                // not be parsed, and the request then ends with its own FAIL message instead of
                // the generic invalid-parameters text.
                val signDataByteArrayFromHexToByte = signData.decodeHexToByteArray()
                if (signDataByteArrayFromHexToByte != null) {
                    signDataByteArrayFromHexToByte
                } else {
                    val responseBody = JSONObject()
                        .putString("resultCode", "FAIL")
                        .putString("resultMessage", "Sign data must be encoded as hex string.")
                    superSolExclusiveResponse(actionId, responseBody)
                    return
                }
            }
        }
        // The use cases are fetched on the calling thread and captured by the coroutine, which
        // runs on lifecycleScope and is cancelled if the activity is destroyed.
        val applicationEntryPoint = fragmentActivity.applicationEntryPoint
        val makeReductionSignedDataUseCase =
            applicationEntryPoint.provideMakeReductionSignedDataWithPublicIfRegisteredKeyUseCase()
        val encryptDataUseCase = applicationEntryPoint.provideSharedPlatformEncryptionUseCase()

        fragmentActivity.lifecycleScope.launch {
            makeReductionSignedData(
                makeReductionSignedDataUseCase,
                signDataByteArray,
                dataType,
                actionId,
                encryptDataUseCase
            )
        }
    }

    /**
     * Starts a certificate login and keeps at most one login coroutine from this bridge running.
     */
    private fun login(actionId: String, params: Map<String, Any>) {
        // The previous job is cancelled before the new parameters are checked, so even a request
        // that is later rejected for bad parameters stops an earlier login. Cancelling a job that
        // has already finished has no effect.
        loginJob?.cancel()
        loginJob = null

        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val signTxId = parameter.getString("signTxId")
        val certTxId = parameter.getString("certTxId")

        val autoLoginEnabledValue = parameter.getString("autoLoginEnabled")
        // Only the exact strings "Y" and "N" are accepted. Lower case or an empty value gets a
        // FAIL reply, and no login starts.
        val autoLoginEnabledModel = when (autoLoginEnabledValue) {
            "Y" -> AutoLoginSettingValue.ENABLE
            "N" -> AutoLoginSettingValue.DISABLE
            else -> {
                val responseBody = JSONObject()
                    .putString(
                        "resultCode",
                        "FAIL"
                    )
                    .putString("resultMessage", "Invalid autoLoginEnabled parameter. (Y/N)")
                superSolExclusiveResponse(actionId, responseBody)
                return
            }
        }

        val mediaTypeValue = parameter.getString("mediaType")
        val shinhanCertMethod = ShinhanCertMethod.parseMediaType(mediaTypeValue)
        if (shinhanCertMethod == null) {
            // Lists every accepted mediaTypeForWeb value in the error, joined with ", " as
            // joinToString does by default.
            val possibleValues = ShinhanCertMethod.entries.joinToString { it.mediaTypeForWeb }
            val responseBody = JSONObject()
                .putString(
                    "resultCode",
                    "FAIL"
                )
                .putString("resultMessage", "Invalid mediaType parameter. ($possibleValues)")
            superSolExclusiveResponse(actionId, responseBody)
            return
        }

        val applicationEntryPoint = fragmentActivity.applicationEntryPoint
        val useCase = applicationEntryPoint.provideLoginWithShinhanCertUseCase()
        // The job is stored so that the next login call can cancel it. It is not cleared when the
        // coroutine completes.
        loginJob =
            fragmentActivity.lifecycleScope.launch {
                loginWithShinhanCert(
                    useCase,
                    signTxId,
                    certTxId,
                    shinhanCertMethod,
                    autoLoginEnabledModel,
                    fragmentActivity,
                    actionId
                )
            }
    }

    /**
     * Registers a pattern or biometric method by launching the matching registration screen. The
     * reply is produced by registResult or registBioResult once that screen returns.
     */
    private fun regist(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val type = AuthType.parseCode(parameter.getString("type"))

        if (type == null) {
            invalidParamsResponse(actionId, "type = ${parameter.getString("type")}")
            return
        }
        // action, certSeqNo and channel are all read with getString, and action is only logged. A
        // request that lacks any of them still fails with JSONException.
        val action = parameter.getString("action")

        val certSeqNo = parameter.getString("certSeqNo")

        val channel = parameter.getString("channel")
        Timber.d("ShinhanCertBridge.regist type=$type, action=$action, certSeqNo=$certSeqNo, channel=$channel")
        when (type) {
            AuthType.PATTERN
            -> {
                fragmentActivity.launchForResult(
                    type = ActivityResultContractType.SHINHAN_CERT_REGIST_PATTERN,
                    input = ShinhanCertPatternRegisterContract.createParam(
                        ShinhanCertPatternRegisterArgs(
                            certSeqNo = certSeqNo,
                            channel = channel,
                        )
                    )
                ) { resultKey, bundle ->
                    fragmentActivity.lifecycleScope.launch {
                        // The activity-result callback is not a coroutine, so the handling is
                        // launched on lifecycleScope before the suspend registResult runs.
                        registResult(resultKey, bundle, fragmentActivity, actionId)
                    }
                }
            }

            AuthType.BIO -> {
                // Checks that biometrics can be used before any screen opens. On false the check
                // has already shown an alert whose confirm button sends the reply, so this path
                // returns without sending another.
                if (!isValidBioStatus(actionId, fragmentActivity, 1)) return

                // viewModels returns a lazy handle to an activity-scoped ViewModel, so every
                // bridge call on this activity sees the same cache instance while the activity
                // lives. The lazy handle itself is passed on to registBioResult.
                val certBridgeDataCache = fragmentActivity.viewModels<ShinhanCertBridgeDataCache>()

                // The cached pattern token is read when the contract input is built. When nothing
                // has been stored, orEmpty passes an empty token rather than null.
                fragmentActivity.launchForResult(
                    type = ActivityResultContractType.SHINHAN_CERT_REGIST_BIO,
                    input = ShinhanCertBioRegisterContract.createParam(
                        ShinhanCertBioRegisterArgs(
                            certSeqNo = certSeqNo,
                            channelDcd = channel,
                            patternSAuthSimpleToken = certBridgeDataCache.value.patternSAuthSimpleToken.orEmpty(),
                        )
                    )
                ) { resultKey, bundle ->
                    fragmentActivity.lifecycleScope.launch {
                        registBioResult(
                            resultKey, bundle, fragmentActivity, actionId, certBridgeDataCache
                        )
                    }
                }
            }
        }
    }

    /**
     * recover always starts with pattern recovery. Biometric recovery is reached only from the
     * result of that step.
     */
    private fun recover(actionId: String, params: Map<String, Any>) = recoverPattern(actionId, params)

    /**
     * Launches pattern recovery. A PendingRecover result chains into recoverBio; any other result
     * is sent to the web, possibly after an alert.
     */
    private fun recoverPattern(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()

        val certSeqNo = parameter.getString("certSeqNo")
        val channel = parameter.getString("channel")
        val originValue = parameter.getString("origin")
        // origin is the only value parsed and validated here. certSeqNo and channel only have to
        // be present.
        val origin = ShinhanCertRecoverOrigin.parseCode(originValue)

        if (origin == null) {
            invalidParamsResponse(actionId, "type = ${parameter.getString("type")}")
            return
        }

        Timber.d("ShinhanCertBridge.recover certSeqNo=$certSeqNo, channel=$channel, origin=$origin")
        fragmentActivity.launchForResult(
            type = ActivityResultContractType.SHINHAN_CERT_RECOVER_PATTERN,
            input = ShinhanCertPatternRecoverContract.createBundle(
                ShinhanCertPatternRecoverArgs(
                    certSeqNo = certSeqNo,
                    channelDcd = channel,
                    origin = origin,
                )
            )
        ) { resultKey, bundle ->
            val outputResult = ShinhanCertPatternRecoverContract.getShinhanCertPatternRecoverResult(
                resultKey,
                bundle
            )

            if (outputResult is ShinhanCertPatternRecoverResult.PendingRecover) {
                // PendingRecover carries the patternUniqueValue needed for biometric recovery. No
                // reply is sent at this step; the reply comes from the recoverBio flow.
                recoverBio(actionId, params, outputResult.patternUniqueValue)
            } else {
                val responseBody = outputResult.toOutputJson()

                val alertDialogMessage = outputResult.createAlertMessage()
                // When the result has an alert message, the reply is held until the user confirms
                // the non-cancelable dialog, and the dialog callback then handles it. Otherwise
                // the reply is sent at once.
                if (alertDialogMessage != null) {
                    AlertDialogFragment.show(
                        manager = fragmentActivity.supportFragmentManager,
                        message = alertDialogMessage,
                        cancelable = false,
                        positiveLabel = fragmentActivity.getString(R.string.confirm_label).asUiText(),
                    ) {
                        ShinhanCertRecoverPatternDialogCallback(this@ShinhanCertBridge, actionId, responseBody)(it)
                    }
                } else {
                    superSolExclusiveResponse(actionId, responseBody)
                }
            }
        }
    }

    /**
     * Launches biometric recovery with the patternUniqueValue from the pattern step. It re-reads
     * certSeqNo, channel and origin from the same params map, so both steps use the same request
     * values.
     */
    private fun recoverBio(actionId: String, params: Map<String, Any>, patternUniqueValue: String) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()

        val certSeqNo = parameter.getString("certSeqNo")
        val channel = parameter.getString("channel")
        val originValue = parameter.getString("origin")
        val origin = ShinhanCertRecoverOrigin.parseCode(originValue)

        if (origin == null) {
            invalidParamsResponse(actionId, "type = ${parameter.getString("type")}")
            return
        }

        fragmentActivity.launchForResult(
            type = ActivityResultContractType.SHINHAN_CERT_RECOVER_BIO,
            input = ShinhanCertBioRecoverContract.createBundle(
                ShinhanCertBioRecoverArgs(
                    certSeqNo = certSeqNo,
                    channelDcd = channel,
                    patternUniqueValue = patternUniqueValue,
                    origin = origin
                )
            )
        ) { resultKey, bundle ->
            val shinhanCertBioRecoverResult = ShinhanCertBioRecoverContract.getShinhanCertBioChangeResult(
                resultKey,
                bundle
            )

            val responseBody = shinhanCertBioRecoverResult.toOutputJson()

            // As in recoverPattern, an alert message delays the reply until the dialog callback
            // handles it; without a message the reply goes out immediately.
            val alertDialogMessage = shinhanCertBioRecoverResult.createAlertMessage()
            if (alertDialogMessage != null) {
                AlertDialogFragment.show(
                    manager = fragmentActivity.supportFragmentManager,
                    message = alertDialogMessage,
                    cancelable = false,
                    positiveLabel = fragmentActivity.getString(R.string.confirm_label).asUiText(),
                ) {
                    ShinhanCertRecoverBioDialogCallback(this@ShinhanCertBridge, actionId, responseBody)(it)
                }
            } else {
                superSolExclusiveResponse(actionId, responseBody)
            }
        }
    }

    @Deprecated("개별 인증 수단 해제 기능인 .unregist는 더 이상 사용하지 않습니다. 전체 인증 수단 재등록인 .recover를 사용합니다.")
    private fun unregist(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val typeValue = parameter.getString("type")
        val type = AuthType.parseCode(typeValue)

        if (type == null) {
            invalidParamsResponse(actionId, "type = $typeValue")
            return
        }

        val certSeqNo = parameter.getString("certSeqNo")

        val channel = parameter.getString("channel")

        val shinhanCertDeviceId = parameter.getString("deviceId")
        val cusNo = parameter.getString("cusId")

        Timber.d("ShinhanCertBridge.unregist type=$type, certSeqNo=$certSeqNo, channel=$channel, shinhanCertDeviceId=$shinhanCertDeviceId, cusNo=$cusNo")
        fragmentActivity.lifecycleScope.launch {
            // The type's dcd, not its web code, is what goes into authDcd; for example, PATTERN
            // sends "A2".
            val result = requestPinAuth(
                fragmentActivity.supportFragmentManager,
                ShinhanCertPinAuthArgs.Unregister(
                    certSeqNo = certSeqNo,
                    channelDcd = channel,
                    authDcd = type.dcd,
                    shinhanCertDeviceId = shinhanCertDeviceId,
                    cusNo = cusNo,
                )
            )

            val responseBody = result.toOutputJson()
            superSolExclusiveResponse(actionId, responseBody)
        }
    }

    /**
     * Asks for the certificate PIN and replies with the result, showing an alert first when the
     * result has a message.
     */
    private fun pinAuth(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        // optString returns an empty string for a missing action, so a missing or unknown action
        // falls back to DEFAULT, and only "SIGN_UP" selects SIGN_UP. certSeqNo, deviceId and cusId
        // use getString, so their absence is rejected before the PIN screen opens.
        val pinAuthArg = ShinhanCertPinAuthArgs.Auth(
            action = when (parameter.optString("action")) {
                "SIGN_UP" -> ShinhanCertPinAuthArgs.Auth.Action.SIGN_UP
                "DEFAULT" -> ShinhanCertPinAuthArgs.Auth.Action.DEFAULT
                else -> ShinhanCertPinAuthArgs.Auth.Action.DEFAULT
            },
            certSeqNo = parameter.getString("certSeqNo"),
            shinhanCertDeviceId = parameter.getString("deviceId"),
            cusNo = parameter.getString("cusId"),
        )
        Timber.d("ShinhanCertBridge.pinAuth $pinAuthArg")

        fragmentActivity.lifecycleScope.launch {
            // Suspends until the PIN screen reports a result through requestPinAuth.
            val result = requestPinAuth(fragmentActivity.supportFragmentManager, pinAuthArg)

            val responseBody = result.toOutputJson()
            val alertDialogMessage = result.createAlertMessage()
            if (alertDialogMessage != null) {
                val buttonText = fragmentActivity.getString(R.string.confirm_label)
                AlertDialogFragment.show(
                    manager = fragmentActivity.supportFragmentManager,
                    message = alertDialogMessage,
                    cancelable = false,
                    positiveLabel = buttonText.asUiText(),
                ) {
                    // The dialog callback receives the PIN result as well as the reply body, so
                    // what happens on confirm can depend on the result.
                    ShinhanCertPinAuthDialogCallback(result, this@ShinhanCertBridge, actionId, responseBody)(it)
                }
            } else {
                superSolExclusiveResponse(actionId, responseBody)
            }
        }
    }

    /**
     * Runs an authentication for the given type and action, both of which must parse. During
     * scraping a cached success is replayed; otherwise AuthLaunchCoroutine runs the normal flow.
     */
    private fun auth(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        val typeValue = parameter.getString("type")
        val type = AuthType.parseCode(typeValue)
        if (type == null) {
            invalidParamsResponse(actionId, "type = $typeValue")
            return
        }
        val actionValue = parameter.getString("action")
        val action = ShinhanCertAuthActionType
            .parseCode(actionValue)
        if (action == null) {
            invalidParamsResponse(actionId, "action = $actionValue")
            return
        }

        Timber.d("ShinhanCertBridge.auth : ${type.name}, action = ${action.name}")

        // The cached success is used only while inScraping is true. Outside scraping, or when no
        // result is cached, the normal flow runs.
        val success = ScrapingShinhanCertAuthCache.successAuthResult?.takeIf {
            ScrapingShinhanCertAuthCache.inScraping
        }
        if (success != null) {
            Timber.d("In scraping. Bypass $type auth ui with latest success result.")
            // The cached success is answered right away and the callback stays registered
            // (isRemoveCallback false). The progress dialog's own result arrives later through
            // this callback and removes it unless it is a success.
            ScrapingAuthProgressDialogFragment.show(fragmentActivity.supportFragmentManager) { authResult ->
                superSolExclusiveResponse(
                    actionId, authResult.toOutputJson(), authResult !is ShinhanCertAuthResult.Success
                )
            }
            superSolExclusiveResponse(actionId = actionId, result = success.toOutputJson(), isRemoveCallback = false)
            return
        }

        fragmentActivity.lifecycleScope.launch {
            // AuthLaunchCoroutine is built with the request data and then invoked with the
            // launched coroutine's scope as its argument.
            AuthLaunchCoroutine(type, this@ShinhanCertBridge, actionId, fragmentActivity, action)(this)
        }
    }

    /**
     * Forwards an error reported by the web to listeners of ShinhanCertGlobalEventBus, and replies
     * SUCCESS after the event has been emitted.
     */
    private fun errorSend(actionId: String, params: Map<String, Any>) {
        try {
            val parameter = params.getParameter()
            val errorCode = parameter.getString("errorCode")
            val errorMessage = parameter.getString("errorMessage")
            // The error code is mapped through ShinhanCertAuthError.Type.parseCode, and the
            // message is passed on as given.
            val type = ShinhanCertAuthError.Type.parseCode(errorCode)
            val shinhanCertAuthError = ShinhanCertAuthError(type, errorMessage)
            ShinhanCertGlobalEventBus.emit(ShinhanCertGlobalEvent.Error(shinhanCertAuthError))

            val responseBody = JSONObject()
                .putString(
                    "resultCode",
                    "SUCCESS"
                )
                .putString("resultMessage", "에러 전달 성공")
            superSolExclusiveResponse(actionId, responseBody)
        } catch (e: Exception) {
            // Any failure, including a missing errorCode or errorMessage, still emits an
            // UNKNOWN_ERROR event. It carries the exception's message or a fixed fallback text,
            // and the exception is then rethrown. execute answers a JSONException with FAIL; other
            // exceptions get no reply.
            ShinhanCertGlobalEventBus.emit(
                ShinhanCertGlobalEvent.Error(
                    ShinhanCertAuthError(
                        type = ShinhanCertAuthError.Type.UNKNOWN_ERROR,
                        message = e.message ?: "알 수 없는 에러"
                    )
                )
            )
            throw e
        }
    }

    /**
     * Turns auto login off through the use case and replies SUCCESS only after that call returns.
     * If the call throws, the coroutine ends without a reply.
     */
    private fun clearAutoLogin(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()

        fragmentActivity.lifecycleScope.launch {
            val applicationEntryPoint = fragmentActivity.applicationEntryPoint
            val setAutoLoginStatusUseCase = applicationEntryPoint.provideSetAutoLoginStatusUseCase()
            setAutoLoginStatusUseCase(autoLogin = false)
            superSolExclusiveResponse(
                actionId = actionId, result = JSONObject()
                    .putString("resultCode", "SUCCESS")
                    .putString("resultMessage", "성공")
            )
        }
    }

    /**
     * Reads the certificate join info and replies SUCCESS when the use case returns. certInfo is
     * built only when a model comes back, and is null otherwise.
     */
    private fun getCertInfo(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()

        fragmentActivity.lifecycleScope.launch {
            val entryPoint = fragmentActivity.applicationEntryPoint
            val certInfoModel = entryPoint.provideGetShinhanCertJoinInfoOrNullUseCase().invoke()
            // The cloud flags come from a nullable cloudCert, so they can be null. certExpireTs is
            // the expiry formatted as yyyyMMddHHmmss, a 14-digit string from year to second. It is
            // empty when cloudCert or its expiry is missing.
            val certInfo = if (certInfoModel != null) {
                JSONObject().putBoolean(
                    "existIssueHistory",
                    certInfoModel.hasShinhanCertIssueHistory
                ).putBoolean(
                    "existAliveCert",
                    certInfoModel.hasAliveShinhanCert
                ).putBoolean(
                    "existCloudCert",
                    certInfoModel.cloudCert?.existCloudCert
                ).putBoolean(
                    "existNativeCert",
                    certInfoModel.cloudCert?.existNativeCert
                ).putString(
                    "certExpireTs",
                    certInfoModel.cloudCert?.certExpireDateTime?.format(
                        "yyyyMMddHHmmss"
                    ).orEmpty()
                )
            } else {
                null
            }
            val responseBody = JSONObject()
                .putString("resultCode", "SUCCESS")
                .putString("resultMessage", "")
                .putObject("certInfo", certInfo)

            superSolExclusiveResponse(actionId, responseBody)
        }
    }

    /**
     * Hands the activity, this bridge and the actionId to the suspend overload. Nothing is replied
     * here; any reply comes from that overload.
     */
    private fun showAutoLoginGuide(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()

        fragmentActivity.lifecycleScope.launch {
            showAutoLoginGuide(fragmentActivity, this@ShinhanCertBridge, actionId)
        }
    }

    /**
     * Relays an event type reported by the web to native listeners, and replies whether the type
     * was known.
     */
    private fun event(actionId: String, params: Map<String, Any>) {
        val parameter = params.getParameter()
        val type = parameter.getString("type")

        // Each known type emits one event and yields true. Any other type, including an empty one,
        // emits nothing and yields false, which becomes a FAIL reply naming the type.
        val isSent = when (type) {
            "LOGIN_DONE" -> {
                ShinhanCertGlobalEventBus.emit(ShinhanCertGlobalEvent.NotifyCompleteLogin)
                true
            }
            "AUTH_VERIFICATION_DONE" -> {
                ShinhanCertGlobalEventBus.emit(ShinhanCertGlobalEvent.AuthVerificationDone)
                true
            }
            "SCRAP_AUTH_DONE" -> {
                // optBoolean gives false when scrapAuthOk is missing or not a boolean, so a
                // malformed event counts as a failed scrap auth.
                val scrapAuthOk = parameter.optBoolean("scrapAuthOk")
                ShinhanCertGlobalEventBus.emit(ShinhanCertGlobalEvent.ScrapAuthDone(scrapAuthOk))
                true
            }
            "REDUCTION_SIGN_LOGIN_CONTENT_REGISTER_DONE" -> {
                // This is the event type registerReductionSignLoginContent waits for. A missing
                // flag is reported as false, which that method answers with CANCEL.
                val registerOk = parameter.optBoolean("reductionSignLoginContentRegisterOk", false)
                ShinhanCertGlobalEventBus.emit(ShinhanCertReductionSignGlobalEvent.LoginContentRegisterDone(registerOk))
                true
            }
            else -> false
        }

        val responseBody = JSONObject()
        if (isSent) {
            responseBody.putString("resultCode", "SUCCESS")
                .putString("resultMessage", "Sent $type event.")
        } else {
            responseBody.putString("resultCode", "FAIL")
                .putString("resultMessage", "Invalid type. ($type)")
        }
        superSolExclusiveResponse(actionId, responseBody)
    }

    /**
     * 인증서 PIN 인증.
     */
    private suspend fun requestPinAuth(fragmentManager: FragmentManager, type: ShinhanCertPinAuthArgs): ShinhanCertPinAuthResult =
        suspendCoroutine {
            // suspendCoroutine hands the continuation to ShinhanCertPinAuthCallback, and the
            // caller stays suspended until that callback resumes it. suspendCoroutine is not
            // cancellable, so cancelling the caller's scope does not resume it early. Resuming it
            // twice throws IllegalStateException.
            ShinhanCertPinAuthFragment.show(
                fragmentManager,
                type,
                ShinhanCertPinAuthCallback(it)
            )
        }

    /**
     * Checks biometric availability for bioAuthMode. When the state is not Ready, it shows a
     * non-cancelable alert that sends the matching registration result on confirm. A false return
     * therefore means the reply is already arranged, and the caller must stop.
     */
    fun isValidBioStatus(actionId: String, fragmentActivity: FragmentActivity, bioAuthMode: Int): Boolean {
        val status = SAuthBioManager.checkStatus(fragmentActivity, bioAuthMode)
        val isReady = status is SAuthBioState.Ready
        if (!isReady) {
            // The registration result is computed before the dialog is shown and captured by its
            // callback, which only sends it.
            val registrationResult = status.toBioRegistrationResult()!!
            AlertDialogFragment.show(
                manager = fragmentActivity.supportFragmentManager,
                message = status.toAlertMessage()!!,
                cancelable = false,
                positiveLabel = fragmentActivity.getString(R.string.confirm_label).asUiText(),
            ) {
                superSolExclusiveResponse(actionId, registrationResult.toOutputJson())
            }
        }
        return isReady
    }

    /**
     * Makes sure the reduction-sign login content is registered, with the use case deciding the
     * path. If it is already registered, the reply is immediate. If not, a web screen opens and
     * the code waits for its completion event. An exception shows an error alert.
     */
    private fun registerReductionSignLoginContent(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()

        fragmentActivity.lifecycleScope.launch {
            val entryPoint = fragmentActivity.applicationEntryPoint
            val useCase = entryPoint.provideCheckAndMakeReductionSignLoginContentUseCase()

            when (val output = useCase.invoke()) {
                is CheckAndMakeReductionSignLoginContentUseCase.Output.AlreadyRegistered -> {
                    val responseBody = JSONObject()
                        .putString("resultCode", "SUCCESS")
                        .putString("resultMessage", "Already registered.")
                    // This branch replies through responseAction with the body under "result",
                    // unlike the other branches, which use superSolExclusiveResponse.
                    responseAction(actionId, hashMapOf("result" to responseBody))
                }

                is CheckAndMakeReductionSignLoginContentUseCase.Output.NotRegistered -> {
                    val loginContent = output.loginContent
                    // The login content is sent to the web screen as "consent", and the completion
                    // that event() relays later decides the reply.
                    Navigator(params.requireFragmentActivity()).navigateToSPlus(
                        "ACMWM03040490",
                        JSONObject()
                            .putString("consent", loginContent)
                            .putString("history", "SINGLE")
                    )

                    // 웹에서 등록 완료 이벤트가 올 때까지 대기
                    val reductionSignGlobalEvent = ShinhanCertGlobalEventBus.reductionSignGlobalEvents
                        .filterIsInstance<ShinhanCertReductionSignGlobalEvent.LoginContentRegisterDone>()
                        .first()
                    // first() takes only the earliest matching event and stops collecting. If no
                    // such event arrives, the coroutine stays suspended until lifecycleScope is
                    // cancelled.
                    val registerOk = reductionSignGlobalEvent.registerOk
                    // The flag is stored before replying, so a false result is recorded too. The
                    // reply is SUCCESS for true and CANCEL for false.
                    entryPoint.provideSetReductionSignLoginContentRegisteredUseCase().invoke(registerOk)

                    val responseBody = JSONObject()
                    if (registerOk) {
                        responseBody
                            .putString(
                                "resultCode",
                                "SUCCESS"
                            )
                            .putString("resultMessage", "Registered reduction sign login content.")
                    } else {
                        responseBody
                            .putString(
                                "resultCode",
                                "CANCEL"
                            )
                            .putString(
                                "resultMessage",
                                "Cancelled or failed register reduction sign login content."
                            )
                    }

                    superSolExclusiveResponse(actionId, responseBody)
                }

                is CheckAndMakeReductionSignLoginContentUseCase.Output.Exception -> {
                    // No reply is sent here. LoginContentCancelListener receives the use-case
                    // output and the actionId, and handles the dialog result.
                    AlertDialogFragment.show(
                        fragmentActivity.supportFragmentManager,
                        message = R.string.error_unknown_msg.asUiText(),
                        onResult = LoginContentCancelListener(this@ShinhanCertBridge, actionId, output),
                    )
                }
            }
        }
    }

    /**
     * Reads the parameter object synchronously, so a malformed one fails inside execute, then
     * hands the work to the suspend overload in a coroutine.
     */
    private fun setCertInfo(actionId: String, params: Map<String, Any>) {
        val fragmentActivity = params.requireFragmentActivity()
        val parameter = params.getParameter()
        fragmentActivity.lifecycleScope.launch {
            setCertInfo(parameter, fragmentActivity, this@ShinhanCertBridge, actionId)
        }
    }

    /**
     * Exact, case-sensitive match on code; any other value gives null.
     */
    private fun String.toSignDataType() = SignDataType.entries.find { it.code == this }

    /**
     * DIGEST_HEX maps to the domain DIGEST type. By this point the hex text has already been
     * decoded, so the domain receives the digest bytes, not their hex form.
     */
    internal fun SignDataType.toModel(): ReductionSignDataModel.SignDataType = when (this) {
        SignDataType.TEXT -> ReductionSignDataModel.SignDataType.TEXT
        SignDataType.DIGEST_HEX -> ReductionSignDataModel.SignDataType.DIGEST
    }

    /**
     * Picks a user-facing message by error type. Network errors and unrecognised errors use string
     * resources, NotImplementedError uses its own message or an empty string, and a SolHost server
     * error uses its displayMessage.
     */
    fun LoginResultModel.Exception.getDisplayMessage(context: Context): String =
        when (val error = this.error) {
            is NetworkError -> context.getString(R.string.error_data_not_received)
            is NotImplementedError -> error.message.orEmpty()
            is ServerError.SolHost -> error.displayMessage
            else -> context.getString(R.string.error_unknown_msg)
        }

    /**
     * Data types for makeReductionSignedData; code is the value expected in the dataType
     * parameter.
     */
    enum class SignDataType(val code: String) {
        TEXT("TEXT"), DIGEST_HEX("DIGEST_HEX")
    }

    /**
     * Activity-scoped holder for the pattern token read when a biometric registration starts. A
     * new activity starts with null.
     */
    class ShinhanCertBridgeDataCache : ViewModel() {
        var patternSAuthSimpleToken: String? = null
    }

    /**
     * Method types accepted in the web's type parameter. code is the web value, and dcd is the
     * value sent as authDcd when unregistering.
     */
    internal enum class AuthType(val code: String, val dcd: String) {
        BIO("SHINHANCERT_BIO", "A0"),
        PATTERN("SHINHANCERT_PATTERN", "A2"),
        ;

        companion object {
            /**
             * Exact match on code. Unknown values give null, which callers answer with an
             * invalid-parameters reply.
             */
            fun parseCode(code: String): AuthType? = entries.find {
                it.code == code
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "ShinhanCert"
    }
}
