/*
 * Routes bridge commands for a mobile OTP feature to private methods by matching command.action
 * against strings produced by STLnwi, and passes command.path along as the callback key. Each
 * method gets mobileOtpUseCase from the activity found in the command params. All methods except
 * fetchStatus run the use-case call in a coroutine on that activity's lifecycleScope, so the
 * answer arrives later through getCallback(). Every matched method returns null to handle; its
 * reply is a HashMap sent through the callback, with OTP_SUCCESS telling whether the operation
 * completed, while OtpLogHelper records start, success, error and result events.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.selrilia.domain.usecase.GetMobileOTPValidStatusUseCase

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * MobileOTP 관련 커맨드를 담당하는 핸들러입니다.
 *
 * 지원 경로:
 * - getInfo: OTP 정보 조회
 * - issue: OTP 발급
 * - deIssue: OTP 폐기
 * - fetchStatus: OTP 유효 상태 확인
 * - getVersion: 버전 정보 조회
 * - generate: OTP 생성
 * - checkState: OTP 상태 확인
 */
class MobileOtpCommandHandler : OtpBaseHandler() {

    /**
     * Compares the action with each key in turn and dispatches to the first match. An unmatched
     * action returns defaultResult, while every matched branch returns null because its method
     * answers through the callback instead.
     */
    override fun handle(command: BridgeCommand): HashMap<String, Any>? {
        return when (command.action) {
            // OTP 상태 확인
            STLnwi.STLnww(1833654123, byteArrayOf(), -1675454685, false) -> checkState(command.path, command.params)

            // OTP 발급
            STLnwi.STLnxf(1867529660, 978776954, -1610135098, byteArrayOf(), 1568635859, false) -> issue(command.path, command.params)

            // OTP 정보 조회
            STLnwi.STLnxd(1662907189, byteArrayOf(), 1600532033, 1521633203, 52049696, false) -> getInfo(command.path, command.params)

            // 버전 정보 조회
            STLnwi.STLnxf(-394772505, -194432664, 963788319, byteArrayOf(), -1671328249, false) -> getVersion(command.path, command.params)

            // OTP 폐기
            STLnwi.STLnxe(335043580, -578255692, byteArrayOf(), 547677767, 658130330, false) -> deIssue(command.path, command.params)

            // OTP 생성
            STLnwi.STLnxg(744764822, 2110165977, -1692359452, -821711764, byteArrayOf(), false) -> generate(command.path, command.params)

            // OTP 유효 상태 확인
            STLnwi.STLnwx(32992361, 420538739, byteArrayOf(), false) -> fetchStatus(command.path, command.params)

            else -> defaultResult
        }
    }

    /**
     * OTP 정보 조회
     */
    private fun getInfo(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = getActivity(params)
        // The use case is looked up again on every call from the activity's provider; the handler
        // itself keeps no reference to it between commands.
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        // The launch returns at once, so getInfo returns before the use case has answered, and the
        // reply is delivered only from inside this coroutine.
        activity.lifecycleScope.launch {
            OtpLogHelper.logUseCase(OtpLogHelper.StartInfoFetch)

            // getMobileOtpInfo yields a Result, and the chained onSuccess and onFailure mean
            // exactly one branch runs and invokes the callback once.
            mobileOtpUseCase.getMobileOtpInfo().onSuccess { data ->
                val logData = mapOf(
                    "time" to data.time,
                    "remainSec" to data.remainSec
                )
                // The log map carries only time and remainSec; pin appears only in the callback
                // result.
                OtpLogHelper.logSuccess(OtpLogHelper.SuccessInfo, logData)
                OtpLogHelper.logResult(OtpLogHelper.CodeOtpFetchInfoSuccess, logData)

                val result = hashMapOf<String, Any>(
                    OTP_SUCCESS to true,
                    "pin" to data.pin,
                    "time" to data.time,
                    "remainSec" to data.remainSec
                )
                // callbackKey is command.path as passed by handle, so the reply is tied to the
                // path of the command that started it.
                getCallback().invoke(callbackKey, result)
            }.onFailure { error ->
                OtpLogHelper.logError(OtpLogHelper.ErrorInfo, error)
                OtpLogHelper.logResult(OtpLogHelper.CodeOtpFetchInfoError, mapOf("error" to error.message))

                // A failure reply carries only OTP_SUCCESS false; the error message goes to the
                // log and not to the caller.
                val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                getCallback().invoke(callbackKey, result)
            }
        }

        // null is returned while the coroutine may still be running; the callback is the only
        // reply.
        return null
    }

    /**
     * OTP 발급
     */
    private fun issue(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        // The try covers the three casts and the launch call. A missing or non-String PKI, pass or
        // sign-password param makes its cast throw, which lands in the catch and sends OTP_SUCCESS
        // false before the method returns.
        try {
            val certPem = params[PARAM_PKI] as String
            val pass = params[PARAM_PASS] as String
            val signPw = params[PARAM_SIGN_PW] as String

            activity.lifecycleScope.launch {
                OtpLogHelper.logUseCase(OtpLogHelper.StartIssue)

                // The two steps run in order: CommonUtil.makeMapPo builds a map from the
                // certificate PEM and the two passwords, and mobileOtpUseCase.issue is called only
                // if that succeeds. A failure in either step produces the same ErrorIssue log and
                // false reply.
                CommonUtil.makeMapPo(certPem, pass, signPw)
                    .onSuccess { mapPo ->
                        val certInfo = mapPo["certInfo"] as? String ?: ""
                        // Missing or non-String certInfo and signedData entries fall back to an
                        // empty string instead of failing, so issue is still called with those
                        // values.
                        val sessionData = mapPo["signedData"] as? String ?: ""
                        // The pki sent to the use case is what CommonUtil.getSessionKeyOnly takes
                        // from certInfo, not the certPem param itself.
                        val pki = CommonUtil.getSessionKeyOnly(certInfo)

                        mobileOtpUseCase.issue(sessionData, pki).onSuccess { data ->
                            val logData = mapOf(
                                "time" to data.time,
                                "remainSec" to data.remainSec
                            )
                            OtpLogHelper.logSuccess(OtpLogHelper.SuccessIssue, logData)
                            OtpLogHelper.logResult(OtpLogHelper.CodeOtpIssueSuccess, logData)

                            val result = hashMapOf<String, Any>(
                                OTP_SUCCESS to true,
                                "pin" to data.pin,
                                "time" to data.time,
                                "remainSec" to data.remainSec
                            )
                            getCallback().invoke(callbackKey, result)
                        }.onFailure { error ->
                            OtpLogHelper.logError(OtpLogHelper.ErrorIssue, error)
                            OtpLogHelper.logResult(OtpLogHelper.CodeOtpIssueError, mapOf("error" to error.message))

                            val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                            getCallback().invoke(callbackKey, result)
                        }
                    }
                    .onFailure { error ->
                        OtpLogHelper.logError(OtpLogHelper.ErrorIssue, error)
                        OtpLogHelper.logResult(OtpLogHelper.CodeOtpIssueError, mapOf("error" to error.message))

                        val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                        getCallback().invoke(callbackKey, result)
                    }
            }

        } catch (e: Exception) {
            // This reply is sent directly on the calling thread rather than from a coroutine.
            Timber.e(e, STLnwi.STLnww(-600123507, byteArrayOf(), -1853394289, false))

            val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
            getCallback().invoke(callbackKey, result)
        }

        return null
    }

    /**
     * OTP 폐기
     */
    private fun deIssue(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        // Unlike issue and generate, this read has no surrounding try, so an exception from
        // getActivity or getStringParam propagates out of handle.
        val pki = getStringParam(params, PARAM_PKI)

        activity.lifecycleScope.launch {
            OtpLogHelper.logUseCase(OtpLogHelper.StartDeIssue)

            mobileOtpUseCase.deIssue(pki).onSuccess { data ->
                val resultString = data.result
                // Only the exact text "true" counts as success, so values such as "TRUE", "1" or
                // an empty string all become false.
                val isSuccess = resultString == "true"
                val logData = mapOf("result" to isSuccess)

                if (isSuccess) {
                    OtpLogHelper.logSuccess(OtpLogHelper.SuccessDeIssue, logData)
                } else {
                    OtpLogHelper.logError(OtpLogHelper.ErrorDeIssue, mapOf("result" to false))
                }
                OtpLogHelper.logResult(OtpLogHelper.CodeOtpDeIssueSuccess, logData)

                // OTP_SUCCESS is true whenever the use-case call itself succeeded, and the deIssue
                // entry carries the outcome. For example, data.result "false" yields OTP_SUCCESS
                // true and deIssue false.
                val result = hashMapOf<String, Any>(
                    OTP_SUCCESS to true,
                    "deIssue" to isSuccess
                )
                getCallback().invoke(callbackKey, result)
            }.onFailure { error ->
                OtpLogHelper.logError(OtpLogHelper.ErrorDeIssue, error)
                OtpLogHelper.logResult(OtpLogHelper.CodeOtpDeIssueError, mapOf("error" to error.message))

                val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                getCallback().invoke(callbackKey, result)
            }
        }

        return null
    }

    /**
     * OTP 유효 상태 확인
     */
    private fun fetchStatus(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        // Unlike the other methods, this runs synchronously on the calling thread with no
        // coroutine and no try, and it always reports OTP_SUCCESS true.
        val validStatusUseCase: GetMobileOTPValidStatusUseCase =
            getActivity(params).getUseCaseProvider().mobileOtpUseCase.getMobileOTPValidStatusUseCase()
        val status: String = validStatusUseCase.invoke()

        val result = hashMapOf<String, Any>(OTP_SUCCESS to true)
        // The status string is stored under a key computed by STLnwi, and the callback fires
        // before the method returns null.
        result[STLnwi.STLnwz(2065446377, byteArrayOf(), -421487536, -2000405427, false)] = status
        getCallback().invoke(callbackKey, result)

        return null
    }

    companion object {
        /**
         * Key that every reply uses for its boolean outcome.
         */
        @JvmField
        val OTP_SUCCESS: String = STLnwi.STLnwv(byteArrayOf(), -2072172633, -162468657, false)

        // checkState 실행 조건 값
        @JvmField
        val CHECK_STATE_IDX: String = STLnwi.STLnwz(-103273000, byteArrayOf(), -1942745835, 1016510699, false)

        /**
         * Together with CHECK_STATE_IDX, this is the only combination of idx and mode for which
         * checkState calls the use case.
         */
        @JvmField
        val CHECK_STATE_MODE: String = STLnwi.STLnxa(-1939881539, 2138611174, byteArrayOf(47), -401529602, false)

        /**
         * Param name read by issue, deIssue and generate; checkState reads its pki under a
         * separately computed key.
         */
        @JvmField
        val PARAM_PKI: String = STLnwi.STLnww(-2040037686, byteArrayOf(), -368320365, false)

        /**
         * Read only by issue, as the second argument to CommonUtil.makeMapPo.
         */
        @JvmField
        val PARAM_PASS: String = STLnwi.STLnwy(byteArrayOf(), 1389183866, -184572485, 1514579702, false)

        /**
         * Read only by issue, as the third argument to CommonUtil.makeMapPo.
         */
        @JvmField
        val PARAM_SIGN_PW: String = STLnwi.STLnwy(byteArrayOf(), 2505240, 1445815319, -837891868, false)

        // checkState를 건너뛸 때 결과에 넣는 키와 값
        @JvmField
        val SKIP_RESULT_KEY: String = STLnwi.STLnxb(-622848217, 1488861878, 640838287, byteArrayOf(), false)

        /**
         * Written under SKIP_RESULT_KEY when checkState replies without a state lookup, alongside
         * OTP_SUCCESS true.
         */
        @JvmField
        val SKIP_RESULT_VALUE: String = STLnwi.STLnxb(-1474891569, 1371863181, 1523932827, byteArrayOf(), false)

        /**
         * Param names from here down are read only by generate.
         */
        @JvmField
        val PARAM_QR_DATA: String = STLnwi.STLnxf(1302110829, -973314763, 384227019, byteArrayOf(), 1427375591, false)

        /**
         * An absent value for this param is treated as false by generate.
         */
        @JvmField
        val PARAM_REMEMBER_ME: String = STLnwi.STLnxe(-1580028274, 638132732, byteArrayOf(), -219717338, 792200834, false)

        @JvmField
        val PARAM_PASSWORD: String = STLnwi.STLnxf(277764861, 1589897779, -1535904826, byteArrayOf(), 1605447693, false)
    }

    /**
     * 버전 정보 조회 (코루틴 사용)
     */
    private fun getVersion(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity: FragmentActivity = getActivity(params)
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        activity.lifecycleScope.launch {
            OtpLogHelper.logUseCase(OtpLogHelper.StartVersionFetch)

            // The flow matches getInfo: the success reply exposes appendVer and enforce exactly as
            // the use case returned them, and the same two values go to the log.
            mobileOtpUseCase.getMobileOtpVersion().onSuccess { data ->
                val appendVer = data.appendVer
                val enforce = data.enforce

                val logData = mapOf(
                    "appendVer" to appendVer,
                    "enforce" to enforce
                )
                OtpLogHelper.logSuccess(OtpLogHelper.SuccessVersionFetch, logData)
                OtpLogHelper.logResult(
                    OtpLogHelper.CodeOtpFetchVersionSuccess,
                    logData
                )

                val result = hashMapOf<String, Any>(
                    OTP_SUCCESS to true,
                    "appendVer" to appendVer,
                    "enforce" to enforce
                )
                getCallback().invoke(callbackKey, result)
            }.onFailure { error ->
                OtpLogHelper.logError(OtpLogHelper.ErrorVersionFetch, error)
                OtpLogHelper.logResult(
                    OtpLogHelper.CodeOtpFetchVersionError,
                    mapOf("error" to error.message)
                )

                // A failure reply is OTP_SUCCESS false only.
                val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                getCallback().invoke(callbackKey, result)
            }
        }

        return null
    }

    /**
     * OTP 생성 (코루틴 사용)
     */
    private fun generate(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity = getActivity(params)
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        // The try covers parameter extraction and the launch call. Use-case failures come back as
        // a Result and go through fold instead of the catch.
        try {
            // OTP 특화 파라미터 추출
            val qrData = getStringParam(params, PARAM_QR_DATA)
            val pki = getStringParam(params, PARAM_PKI)
            // A null from getBooleanParamOptional means the flag was absent, so rememberMe
            // defaults to false; qrData, pki and password have no default.
            val rememberMe = getBooleanParamOptional(params, PARAM_REMEMBER_ME) ?: false
            val password = getStringParam(params, PARAM_PASSWORD)

            activity.lifecycleScope.launch {
                OtpLogHelper.logUseCase(OtpLogHelper.StartGenerate)

                // fold runs exactly one of its two lambdas, and both answer the same callbackKey;
                // pin, time and remainSec appear only in the success reply.
                mobileOtpUseCase.generate(qrData, pki, rememberMe, password).fold(
                    onSuccess = { otpData ->
                        val pin = otpData.pin
                        val time = otpData.time
                        val remainSec = otpData.remainSec

                        val logData = mapOf(
                            "time" to time,
                            "remainSec" to remainSec
                        )
                        OtpLogHelper.logSuccess(OtpLogHelper.SuccessGenerate, logData)
                        OtpLogHelper.logResult(OtpLogHelper.CodeOtpGenerateSuccess, logData)

                        val result = hashMapOf<String, Any>(
                            OTP_SUCCESS to true,
                            "pin" to pin,
                            "time" to time,
                            "remainSec" to remainSec
                        )
                        getCallback().invoke(callbackKey, result)
                    },
                    onFailure = { error ->
                        OtpLogHelper.logError(OtpLogHelper.ErrorGenerate, error)
                        OtpLogHelper.logResult(
                            OtpLogHelper.CodeOtpGenerateError,
                            mapOf("error" to error.message)
                        )

                        val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
                        getCallback().invoke(callbackKey, result)
                    }
                )
            }

        } catch (e: Exception) {
            // An exception from extracting params or launching is logged here and answered at once
            // with OTP_SUCCESS false.
            Timber.e(e, STLnwi.STLnwv(byteArrayOf(), 314708213, 1161785649, false))

            val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
            getCallback().invoke(callbackKey, result)
        }

        return null
    }

    /**
     * OTP 상태 확인 (코루틴 사용)
     * idx와 mode가 지정된 값이 아니면 상태 확인 없이 바로 결과를 돌려줌
     */
    private fun checkState(callbackKey: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val activity: FragmentActivity = getActivity(params)
        val mobileOtpUseCase = activity.getUseCaseProvider().mobileOtpUseCase

        // qrData, pki, idx and mode are read by direct casts under keys computed inline, not
        // through the PARAM_ constants. An absent or non-String value makes the cast throw into
        // the catch below.
        try {
            // OTP 특화 파라미터 추출
            val qrData = params[STLnwi.STLnwv(byteArrayOf(), 114841972, 1033939188, false)] as String
            val pki = params[STLnwi.STLnxg(-2050971418, -2054826436, 1815630696, 418199380, byteArrayOf(), false)] as String
            val idx = params[STLnwi.STLnxe(-1445785613, -877835174, byteArrayOf(), 1713786824, -905295909, false)] as String
            val mode = params[STLnwi.STLnww(1119417345, byteArrayOf(), -1138394029, false)] as String

            // This map is shared by the skip path and by the coroutine, which adds state to it
            // later. It starts with OTP_SUCCESS true, and that value stays even when the lookup
            // fails.
            val result = hashMapOf<String, Any>(OTP_SUCCESS to true)

            // idx와 mode가 지정된 값일 때만 checkState 실행
            if (idx != CHECK_STATE_IDX || mode != CHECK_STATE_MODE) {
                // The lookup runs only when both idx and mode match. For example, idx equal to
                // CHECK_STATE_IDX with any other mode still takes this branch and replies without
                // a state entry.
                result[SKIP_RESULT_KEY] = SKIP_RESULT_VALUE
                getCallback().invoke(callbackKey, result)
                return null
            }

            // The coroutine is launched only after both values matched, and its reply is delivered
            // after checkState has already returned null.
            activity.lifecycleScope.launch {
                OtpLogHelper.logUseCase(OtpLogHelper.StartCheckState)

                // On failure, state becomes the literal "ERROR" while OTP_SUCCESS stays true, so
                // callers tell errors apart by state and not by the success flag.
                mobileOtpUseCase.checkState(qrData, pki).fold(
                    onSuccess = { stateData ->
                        val state = stateData.state
                        val logData = mapOf("state" to state)

                        OtpLogHelper.logSuccess(OtpLogHelper.SuccessCheckState, logData)
                        OtpLogHelper.logResult(OtpLogHelper.CodeOtpCheckStateSuccess, logData)

                        result["state"] = state
                        getCallback().invoke(callbackKey, result)
                    },
                    onFailure = { error ->
                        OtpLogHelper.logError(OtpLogHelper.ErrorCheckState, error)
                        OtpLogHelper.logResult(
                            OtpLogHelper.CodeOtpCheckStateError,
                            mapOf("error" to error.message)
                        )

                        result["state"] = "ERROR"
                        getCallback().invoke(callbackKey, result)
                    }
                )
            }

        } catch (e: Exception) {
            // This path is reached when a param cast throws, and it replies with a new map holding
            // OTP_SUCCESS false instead of the shared result.
            Timber.e(e, STLnwi.STLnwv(byteArrayOf(), 314708213, 1161785649, false))

            val result = hashMapOf<String, Any>(OTP_SUCCESS to false)
            getCallback().invoke(callbackKey, result)
        }

        return null
    }
}
