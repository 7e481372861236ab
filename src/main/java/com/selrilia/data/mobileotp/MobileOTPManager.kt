/*
 * Wraps a callback-based mobile authentication and OTP SDK in suspend functions bound to one
 * device identifier. The constructor runs a blocking SDK initialization, guarded by a flag in the
 * companion object and shared by every instance; initialize() repeats it asynchronously and
 * overwrites that flag. Each suspend method starts one SDK call inside suspendCoroutine. It reads
 * resultCode and resultMsg from the callback Bundle, using an empty string when a key is absent,
 * and resumes with a MobileOtpResult tagged by a MobileOTPType. issue() chains two SDK calls: it
 * lists the existing aliases, removes each one synchronously through dissue(), and then issues the
 * new one.
 */
package com.selrilia.data.mobileotp

import android.content.Context
import android.os.Bundle
import android.util.Base64
import com.lorvadex.mobileauth.command.MobileAuth
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.lorvadex.secure.data.JsonObjectData
import com.selrilia.data.mobileotp.model.MobileOTPType
import com.selrilia.data.mobileotp.model.MobileOtpResult
import com.selrilia.supersol.common.extension.toStringList
import org.json.JSONArray
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * deviceId is passed unchanged to both initialization paths and appears in the debug log of the
 * blocking one.
 */
class MobileOTPManager(
    private val context: Context,
    val deviceId: String
) {
    companion object {
        private const val TAG = "MobileOTPManager"
        /**
         * Only the synchronous checks, isMobileAuthInitialized() and dissue(), compare resultCode
         * against this value; the suspend methods rely on the callback's isSuccess instead.
         */
        private const val MobileOTP_SUCCESS = "00000"
        /**
         * Key of the string array inside the otpAliasList JSON object, read by getInfo(),
         * getInfoAll() and issue().
         */
        private const val KEY_OTP_ALIAS = "otpAlias"
        /**
         * Lives in the companion object, so all instances in the process share it; the init block
         * sets it and initialize() overwrites it with its callback's outcome.
         */
        private var isMobileAuthInitialized = false
    }

    /**
     * The blocking initialization runs only while the flag is false, so later instances skip it
     * once one succeeds; a failed attempt leaves the flag false and the next instance tries again.
     */
    init {
        if (!isMobileAuthInitialized) {
            isMobileAuthInitialized = isMobileAuthInitialized(context)
        }
    }

    /**
     * Uses the initialize overload with no callback, which returns a Bundle directly. The method
     * yields true only when resultCode equals MobileOTP_SUCCESS; any other code, or a missing one,
     * yields false.
     */
    private fun isMobileAuthInitialized(context: Context): Boolean {
        val result = MobileAuth.getInstance().initialize(
            "hqKEjJfp0w9TZO0vG2hABEKoKqKMQ+HOQdOpEUk3kH9ChkaGB1K3YP8ocO5xTslsdGZpMchnQyeJcTsXVNlNO7IXXELArucUWgMRF0LvaqrNk7B7osWfkn596c5pNy/r0ndO5xrhY4MoRr3T0yE7owCGqoX0IFrrIQzDWmpgRJpWpU7+B4pA5/nNEKOpl0qmoDfrSh0I6WpbvlTMDmCqy63/NlhAcdcyRrNv/x809tr05ouPgaD0+Bqx9QUuOms/zYuMSTRLgywF/NftouAVTpgTjGxxNqYZhVYhWo8H1qaI11qYJcB+NRL7VEjTHDh3h7WJbEic0tVvdO43m8ElcQ==",
            deviceId,
            context
        )

        Timber.d("isMobileAuthInitialized() : uuid =$deviceId")
        Timber.d("isMobileAuthInitialized() : result code =${result.getString("resultCode")}")
        Timber.d("isMobileAuthInitialized() : result msg  =${result.getString("resultMsg")}")

        return result.getString("resultCode") == MobileOTP_SUCCESS
    }


    /**
     * Passes the same key string, deviceId and context as the blocking path, but it runs whatever
     * the flag says. The flag takes the callback's isSuccess, so a failure here clears an earlier
     * success.
     */
    suspend fun initialize(): MobileOtpResult = suspendCoroutine {
        MobileAuth.getInstance().initialize(
            "hqKEjJfp0w9TZO0vG2hABEKoKqKMQ+HOQdOpEUk3kH9ChkaGB1K3YP8ocO5xTslsdGZpMchnQyeJcTsXVNlNO7IXXELArucUWgMRF0LvaqrNk7B7osWfkn596c5pNy/r0ndO5xrhY4MoRr3T0yE7owCGqoX0IFrrIQzDWmpgRJpWpU7+B4pA5/nNEKOpl0qmoDfrSh0I6WpbvlTMDmCqy63/NlhAcdcyRrNv/x809tr05ouPgaD0+Bqx9QUuOms/zYuMSTRLgywF/NftouAVTpgTjGxxNqYZhVYhWo8H1qaI11qYJcB+NRL7VEjTHDh3h7WJbEic0tVvdO43m8ElcQ==",
            deviceId,
            context,
            object : MobileSafeBoxCallback {
                override fun onResult(result: Bundle, isSuccess: Boolean) {
                    val resultCode = result.getString("resultCode", "")
                    val resultMsg = result.getString("resultMsg", "")

                    if (isSuccess) {
                        Timber.d("initialize success ( $resultCode : $resultMsg )")
                    } else {
                        Timber.d("initialize fail ( $resultCode : $resultMsg )")
                    }

                    isMobileAuthInitialized = isSuccess

                    it.resume(
                        MobileOtpResult(
                            type = MobileOTPType.INITIALIZE,
                            isSuccess = isSuccess,
                            resultMsg = resultMsg,
                            resultCode = resultCode
                        )
                    )
                }
            })
    }

    /**
     * Goes through the auth SDK object rather than the OTP object; the mSBVersion entry becomes
     * MobileOtpResult.version.
     */
    suspend fun getVersion(): MobileOtpResult = suspendCoroutine {
        MobileAuth.getInstance()
            .getVersion(
                object : MobileSafeBoxCallback {
                    override fun onResult(result: Bundle, isSuccess: Boolean) {
                        Timber.d("getVersion() : isSuccess=$isSuccess")

                        val version = result.getString("mSBVersion", "")
                        val resultCode = result.getString("resultCode", "")
                        val resultMsg =
                            result.getString("resultMsg", "")
                        Timber.d("getVersion() : msbVersion=$version, resultCode=$resultCode, resultMsg=$resultMsg")

                        it.resume(
                            MobileOtpResult(
                                type = MobileOTPType.VERSION,
                                isSuccess = isSuccess,
                                resultMsg = resultMsg,
                                resultCode = resultCode,
                                version = version
                            )
                        )
                    }
                }
            )
    }

    /**
     * The otpAliasList entry is expected to be a serialized JsonObjectData. Example: a payload of
     * {"otpAlias":["A","B"]} gives alias ["A","B"].
     */
    suspend fun getInfo(): MobileOtpResult = suspendCoroutine {
        MobileOTP.getInstance().getInfo(object : MobileSafeBoxCallback {
            override fun onResult(result: Bundle, isSuccess: Boolean) {
                val resultCode = result.getString("resultCode", "")
                val resultMsg = result.getString("resultMsg", "")
                val version = result.getString("mSBVersion", "")
                val otpAliasList =
                    result.getSerializable("otpAliasList") as? JsonObjectData
                // The fallbacks give an empty alias list in three cases: the entry is missing, the
                // entry is not a JsonObjectData (the safe cast yields null), or the object has no
                // otpAlias array.
                val dataArray = otpAliasList?.jsonObject?.optJSONArray(KEY_OTP_ALIAS) ?: JSONArray()
                val serialNumList = dataArray.toStringList()

                it.resume(
                    MobileOtpResult(
                        type = MobileOTPType.INFO,
                        isSuccess = isSuccess,
                        resultMsg = resultMsg,
                        resultCode = resultCode,
                        version = version,
                        alias = serialNumList
                    )
                )
            }
        })
    }

    /**
     * Parses aliases exactly like getInfo() but through getAllInfo, the same SDK call issue() uses
     * to find the aliases it removes; the result is tagged INFO, the same type getInfo() uses.
     */
    suspend fun getInfoAll(): MobileOtpResult = suspendCoroutine {
        MobileOTP.getInstance().getAllInfo(object : MobileSafeBoxCallback {
            override fun onResult(result: Bundle, isSuccess: Boolean) {
                val resultCode = result.getString("resultCode", "")
                val resultMsg = result.getString("resultMsg", "")
                val version = result.getString("mSBVersion", "")
                val otpAliasList =
                    result.getSerializable("otpAliasList") as? JsonObjectData
                val dataArray =
                    otpAliasList?.jsonObject?.optJSONArray(KEY_OTP_ALIAS) ?: JSONArray()
                val serialNumList = dataArray.toStringList()
                it.resume(
                    MobileOtpResult(
                        type = MobileOTPType.INFO,
                        isSuccess = isSuccess,
                        resultMsg = resultMsg,
                        resultCode = resultCode,
                        version = version,
                        alias = serialNumList
                    )
                )
            }
        })
    }

    /**
     * A null serialNum is replaced by the fixed serial literal before the SDK call. Only
     * resultCode, resultMsg and isSuccess are reported, with no alias data.
     */
    suspend fun existIssuedData(serialNum: String?): MobileOtpResult = suspendCoroutine {
        MobileOTP.getInstance().existIssuedData(serialNum ?: "512088190000001",
            object : MobileSafeBoxCallback {
                override fun onResult(result: Bundle, isSuccess: Boolean) {
                    val resultCode = result.getString("resultCode", "")
                    val resultMsg = result.getString("resultMsg", "")

                    it.resume(
                        MobileOtpResult(
                            type = MobileOTPType.EXISTISSUE,
                            isSuccess = isSuccess,
                            resultMsg = resultMsg,
                            resultCode = resultCode
                        )
                    )
                }
            })
    }

    suspend fun issue(serialNum: String, otpKey1: String, otpKey2: String): MobileOtpResult =
        suspendCoroutine {
            // Both keys are decoded before any SDK call, with Base64.DEFAULT. Malformed
            // Base64 throws IllegalArgumentException, which reaches the caller with nothing
            // removed or issued.
            val otpKey1Decode = Base64.decode(otpKey1, Base64.DEFAULT)
            val otpKey2Decode = Base64.decode(otpKey2, Base64.DEFAULT)


            // The coroutine is resumed only from the inner issue callback, so the isSuccess of
            // this outer getAllInfo call is never consulted. A missing alias list simply skips the
            // removal step.
            MobileOTP.getInstance().getAllInfo(object : MobileSafeBoxCallback {
                override fun onResult(result: Bundle, isSuccess: Boolean) {
                    // Remove every previously issued OTP before issuing the new one
                    val otpAliasList =
                        result.getSerializable("otpAliasList") as? JsonObjectData
                    otpAliasList?.let { data ->
                        val dataArray = data.jsonObject.optJSONArray(KEY_OTP_ALIAS) ?: JSONArray()
                        for (index in 0 until dataArray.length()) {
                            // Elements are cast directly to String; empty entries are skipped.
                            // Example: ["S1","","S2"] leads to dissue("S1") and then dissue("S2"),
                            // in array order.
                            val expiredSerialNumber = dataArray.get(index) as String
                            if (expiredSerialNumber.isNotEmpty()) {
                                // The Boolean returned by dissue() is discarded here, so issuing
                                // proceeds whatever each removal returned.
                                dissue(
                                    expiredSerialNumber = expiredSerialNumber
                                )
                            }
                        }
                    }

                    // Receives the raw bytes decoded before the first SDK call. The resulting
                    // ISSUED result reflects only this call's outcome.
                    MobileOTP.getInstance()
                        .issue(
                            serialNum,
                            otpKey1Decode,
                            otpKey2Decode,
                            object : MobileSafeBoxCallback {
                                override fun onResult(result: Bundle, isSuccess: Boolean) {
                                    val resultCode = result.getString("resultCode", "")
                                    val resultMsg = result.getString("resultMsg", "")

                                    it.resume(
                                        MobileOtpResult(
                                            type = MobileOTPType.ISSUED,
                                            isSuccess = isSuccess,
                                            resultMsg = resultMsg,
                                            resultCode = resultCode
                                        )
                                    )
                                }
                            })
                }
            })
        }

    /**
     * Blocking removal that issue() uses inside a callback. It returns true only when resultCode
     * equals MobileOTP_SUCCESS, and internal visibility keeps it within the module.
     */
    internal fun dissue(expiredSerialNumber: String): Boolean {
        return MobileOTP.getInstance().dissue(expiredSerialNumber)
            .getString("resultCode") == MobileOTP_SUCCESS
    }


    /**
     * Callback-based counterpart of dissue() that reports the SDK's own isSuccess and message,
     * tagged DEISSUED.
     */
    suspend fun deIssue(serialNum: String): MobileOtpResult = suspendCoroutine {
        MobileOTP.getInstance().dissue(serialNum, object : MobileSafeBoxCallback {
            override fun onResult(result: Bundle, isSuccess: Boolean) {
                val resultCode = result.getString("resultCode", "")
                val resultMsg = result.getString("resultMsg", "")

                it.resume(
                    MobileOtpResult(
                        type = MobileOTPType.DEISSUED,
                        isSuccess = isSuccess,
                        resultMsg = resultMsg,
                        resultCode = resultCode
                    )
                )
            }
        })
    }

    /**
     * otpTime must be Base64 text; malformed input makes Base64.decode throw
     * IllegalArgumentException before any SDK call. journalNo is passed through
     * MobileOTPCommon.getOTPSHA256, and the fixed literal "01088" goes in as the second argument.
     * isEncrypt is forwarded unchanged.
     */
    suspend fun generate(
        otpTime: String,
        serialNum: String,
        isEncrypt: Boolean,
        journalNo: String
    ): MobileOtpResult =

        suspendCoroutine {
            Timber.d("generate() : param=$otpTime")
            val otpTimeDecode = Base64.decode(otpTime, Base64.DEFAULT)

            MobileOTP.getInstance().generate(
                serialNum,
                "01088",
                otpTimeDecode,
                MobileOTPCommon.getOTPSHA256(journalNo),
                isEncrypt,
                object : MobileSafeBoxCallback {
                    override fun onResult(result: Bundle, isSuccess: Boolean) {
                        // Despite the error names, these hold the same resultCode and resultMsg as
                        // in the other methods, including on success.
                        val errorCode = result.getString("resultCode", "")
                        val errorMsg = result.getString("resultMsg", "")
                        // The otp entry becomes otpNumber, and is an empty string when the Bundle
                        // has no otp key.
                        val otp = result.getString("otp", "")

                        it.resume(
                            MobileOtpResult(
                                type = MobileOTPType.GENERATE,
                                isSuccess = isSuccess,
                                resultMsg = errorMsg,
                                resultCode = errorCode,
                                otpNumber = otp
                            )
                        )
                    }
                })
        }
}
