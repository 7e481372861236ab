/*
 * Turns mobile OTP bridge commands into use-case calls and sends their results back through
 * responseAction, keyed by the command's actionId. execute picks a handler by action name. Each
 * handler takes the FragmentActivity from params and gets the mobile OTP use case from the
 * application entry point. Most handlers then launch a coroutine on the activity's lifecycleScope
 * and reply with success, resultCode and resultMessage, plus keys specific to the action. Every
 * handler returns null, so replies come only through responseAction. checkState stores a "Y"/"N"
 * valid status through the use case, and getMOTPValidStatus reads a status back without launching
 * a coroutine.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.MobileOtp
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import timber.log.Timber

class MobileOtpSPlusBridge : SPlusBridge() {

    companion object {
        const val SERVICE_NAME = "MobileOtp"

        // common response keys
        const val PARAM_KEY_SUCCESS = "success"
        const val PARAM_RESULT_CODE = "resultCode"
        const val PARAM_RESULT_MESSAGE = "resultMessage"

        // action keys
        private const val KEY_OTP_KEY_1 = "otpKey1"
        private const val KEY_OTP_KEY_2 = "otpKey2"
        private const val KEY_OTP_TIME = "otpTime"
        private const val KEY_SERIAL_NUMBER = "serialNumber"
        private const val KEY_IS_ENCRYPT = "isEncrypt"
        private const val KEY_JOURNAL_NO = "journalNo"

        // return keys
        private const val RESULT_KEY_TA_VERSION = "taVersion"
        private const val RETURN_KEY_OTP = "otp"
        private const val RETURN_KEY_STATE = "state"
        private const val RETURN_KEY_STATE_AVAILABLE = "AVAILABLE"
        private const val RETURN_KEY_STATE_NO_ISSUED = "NO_ISSUED"
        private const val RETURN_KEY_STATE_NOT_MATCHED = "NOT_MATCHED"

        /**
         * checkState compares its inputs with these two values and consults the getInfo use case
         * only when both match.
         */
        private const val VALUE_SECRET_CHANNEL_1 = "31"
        private const val VALUE_SECURE_MEDIA_TYPE = "5"
    }

    /**
     * An unknown action returns null, as the known ones do, so the return value never tells the
     * caller whether the action was recognised.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        return when (command.action) {
            "getVersion" -> getVersion(command.actionId, command.params)
            "issue" -> issue(command.actionId, command.params)
            "checkState" -> checkState(command.actionId, command.params)
            "deIssue" -> deIssue(command.actionId, command.params)
            "getIssueInfo" -> getInfo(command.actionId, command.params)
            "generate" -> generate(command.actionId, command.params)
            "getMOTPValidStatus" -> getMOTPValidStatus(command.actionId, command.params)
            else -> null
        }
    }

    // 1. getVersion
    // parameters: none
    private fun getVersion(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        // This runs before any try block, so anything it throws goes to the caller of execute
        // rather than producing a success=false reply.
        val activity = params.requireFragmentActivity()

        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        // The coroutine is tied to the activity's lifecycle: if the activity is destroyed before
        // the use case finishes, the coroutine is cancelled and no response is sent.
        activity.lifecycleScope.launch {
            val result = mouc.getVersionUseCase()
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to result.isSuccess,
                    PARAM_RESULT_CODE to result.resultCode,
                    PARAM_RESULT_MESSAGE to result.resultMsg,
                ).apply {
                    // taVersion is added only when the result is the Version subtype; other
                    // results carry just the three common keys.
                    if (result is MobileOtp.Version) {
                        put(RESULT_KEY_TA_VERSION, result.version)
                    }
                }
            )
        }

        return null
    }

    // 2. issue
    // parameters: 1. serialNumber, 2. otpKey1, 3. otpKey2
    private fun issue(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()

        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        try {
            // A missing or non-String value fails these casts, and the catch below then replies
            // with only success=false.
            val serialNumber = params[KEY_SERIAL_NUMBER] as String
            val otpKey1 = params[KEY_OTP_KEY_1] as String
            val otpKey2 = params[KEY_OTP_KEY_2] as String

            // The try covers the casts and the launch call, not the code that later runs inside
            // the coroutine.
            activity.lifecycleScope.launch {
                val result = mouc.issueUseCase(serialNumber, otpKey1, otpKey2)
                responseAction(
                    actionId,
                    hashMapOf(
                        PARAM_KEY_SUCCESS to result.isSuccess,
                        PARAM_RESULT_CODE to result.resultCode,
                        PARAM_RESULT_MESSAGE to result.resultMsg,
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to issue")
            // This fallback reply has no resultCode or resultMessage, unlike the reply from the
            // coroutine.
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to false
                )
            )
        }

        return null
    }

    // 3. checkState
    // parameters: 1. smartOtpVndrS3 (from S3)
    //             2. otpSerS12 (from S12 (SecretCard-SN))
    //             3. COM_SEC_CHAL1
    //             4. secrityMdiaInfS1 (from S1)
    // result: state (AVAILABLE / NO_ISSUED / NOT_MATCHED)
    // note:
    // 1. if COM_SEC_CHAL1 != "31" or secrityMdiaInfS1 != "5" -> AVAILABLE (don't call api)
    // 2. otherwise call getInfo() api
    // 3. after getInfo()
    // 3-1. if otpSerS12 == "" or "XXXX" -> NOT_MATCHED
    // 3-2. if result.serialNumber == smartOtpVndrS3 + otpSerS12 (not empty) -> AVAILABLE
    // 3-3. if result.serialNumber == "" -> NO_ISSUED
    // 3-4. else -> NOT_MATCHED
    // the valid status is stored as "Y" only for AVAILABLE, otherwise "N"
    private fun checkState(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        try {
            val smartOtpVndrS3 = params["smartOtpVndrS3"] as String
            val otpSerS12 = params["otpSerS12"] as String
            val comSecChal1 = params["COM_SEC_CHAL1"] as String
            val secrityMdiaInfS1 = params["secrityMdiaInfS1"] as String

            // This map is shared by the early-return path and the coroutine, and both start from
            // success=true.
            val returnMap = hashMapOf<String, Any>(PARAM_KEY_SUCCESS to true)

            // Example: "31" and "5" go on to the use case, while "31" and "4" reply AVAILABLE at
            // once. This path never calls setMobileOTPValidStatusUseCase, so any stored status
            // stays as it was.
            if (comSecChal1 != VALUE_SECRET_CHANNEL_1 || secrityMdiaInfS1 != VALUE_SECURE_MEDIA_TYPE) {
                returnMap[RETURN_KEY_STATE] = RETURN_KEY_STATE_AVAILABLE
                responseAction(actionId, returnMap)
                // Returning here, inside the try, skips the launch below.
                return null
            }

            activity.lifecycleScope.launch {
                val result = mouc.getInfoUseCase(false)

                // Example: smartOtpVndrS3 "AB" and otpSerS12 "123" give "AB123", which must equal
                // the stored serial for AVAILABLE.
                val serialNumber = smartOtpVndrS3 + otpSerS12

                // A result that is not Info gets no state key: it stores "N" and flips success to
                // false.
                if (result is MobileOtp.Info) {
                    // set state
                    returnMap[RETURN_KEY_STATE] = if (otpSerS12.isEmpty() || otpSerS12 == "XXXX") {
                        // The empty/"XXXX" check must come first. Example: with vendor "AB", an
                        // empty otpSerS12 and a stored serial "AB", the concatenation would match,
                        // but the reply is NOT_MATCHED.
                        mouc.setMobileOTPValidStatusUseCase("N")
                        RETURN_KEY_STATE_NOT_MATCHED
                    } else if (serialNumber == result.serialNumber && result.serialNumber.isNotEmpty()) {
                        // This is the only branch that stores "Y".
                        mouc.setMobileOTPValidStatusUseCase("Y")
                        RETURN_KEY_STATE_AVAILABLE
                    } else if (result.serialNumber.isEmpty()) {
                        // An empty stored serial can't reach the match branch above, so it lands
                        // here as NO_ISSUED only when the first check didn't apply.
                        mouc.setMobileOTPValidStatusUseCase("N")
                        RETURN_KEY_STATE_NO_ISSUED
                    } else {
                        mouc.setMobileOTPValidStatusUseCase("N")
                        RETURN_KEY_STATE_NOT_MATCHED
                    }
                } else {
                    mouc.setMobileOTPValidStatusUseCase("N")
                    returnMap[PARAM_KEY_SUCCESS] = false
                }

                // The status is written in each branch before the reply is sent.
                responseAction(actionId, returnMap)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to generate")
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to false
                )
            )
        }

        return null
    }

    // 4. destroyIssue
    // parameters: serialNumber
    private fun deIssue(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()

        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        // Unlike issue, the serial is read without a cast, and this handler has no try block or
        // success=false fallback reply.
        val serialNumber = params.getStringOrEmpty(KEY_SERIAL_NUMBER)

        activity.lifecycleScope.launch {
            val result = mouc.deIssueUseCase(serialNumber)
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to result.isSuccess,
                    PARAM_RESULT_CODE to result.resultCode,
                    PARAM_RESULT_MESSAGE to result.resultMsg,
                )
            )
        }

        return null
    }

    // 5. getInfo
    // parameters: none
    private fun getInfo(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()

        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        activity.lifecycleScope.launch {
            val result = mouc.getInfoUseCase(false)
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to result.isSuccess,
                    PARAM_RESULT_CODE to result.resultCode,
                    PARAM_RESULT_MESSAGE to result.resultMsg,
                ).apply {
                    if (result is MobileOtp.Info) {
                        // The serialNumber key is left out when the stored serial is empty, so a
                        // caller can treat its absence as "not issued".
                        if (result.serialNumber.isNotEmpty()) put(KEY_SERIAL_NUMBER, result.serialNumber)
                    }
                }
            )
        }

        return null
    }

    // 6. generateOTP
    // parameters: 1. otpTime, 2. serialNumber, 3. isEncrypt, 4. journalNo
    private fun generate(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()
        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        try {
            val otpTime = params.getStringOrEmpty(KEY_OTP_TIME)
            val serialNumber = params.getStringOrEmpty(KEY_SERIAL_NUMBER)
            // A missing or non-boolean isEncrypt becomes false.
            val isEncrypt = params.getBooleanOrNull(KEY_IS_ENCRYPT) ?: false
            val journalNo = params.getStringOrEmpty(KEY_JOURNAL_NO)

            activity.lifecycleScope.launch {
                val result = mouc.generateUseCase(
                    otpTime = otpTime,
                    serialNum = serialNumber,
                    isEncrypt = isEncrypt,
                    journalNo = journalNo,
                )

                responseAction(
                    actionId,
                    hashMapOf<String, Any>(
                        PARAM_KEY_SUCCESS to result.isSuccess,
                        PARAM_RESULT_CODE to result.resultCode,
                        PARAM_RESULT_MESSAGE to result.resultMsg,
                    ).apply {
                        // The otp key appears only for a Generate result; failures carry only the
                        // common keys.
                        if (result is MobileOtp.Generate) put(RETURN_KEY_OTP, result.otpNumber)
                    }
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to generate")
            responseAction(
                actionId,
                hashMapOf<String, Any>(
                    PARAM_KEY_SUCCESS to false
                )
            )
        }

        return null
    }

    // 7. getMOTPValidStatus
    private fun getMOTPValidStatus(actionId: String, params: Map<String, Any>): HashMap<String, Any>? {
        val activity = params.requireFragmentActivity()

        val mouc = getApplicationEntryPoint(activity).provideMobileOtpUseCase()
        // This is a plain call on the calling thread, with no coroutine. It reads the status that
        // the setMobileOTPValidStatusUseCase calls in checkState write.
        val status = mouc.getMobileOTPValidStatusUseCase()

        // success is always true here, and the reply is sent before the method returns.
        responseAction(
            actionId, hashMapOf(
                PARAM_KEY_SUCCESS to true,
                "status" to status
            )
        )

        return null
    }
}
