/*
 * Wraps a mobile auth SDK and a mobile OTP SDK in suspend functions. Each public method except
 * generate gets the SDK singleton through SdkCallDispatcher. It then starts an asynchronous call
 * with a callback that holds the coroutine's continuation, and suspends until the SDK invokes
 * onSuccess or onFail, which resume it with a SafeBoxResult flag and the SDK's Bundle. The
 * companion holds the result-code strings and a process-wide initialized flag, which the
 * constructor sets by a synchronous status query. issue is a two-step flow: its callback runs the
 * synchronous verifyOtp check before resuming.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Base64
import com.lorvadex.mobileauth.command.MobileAuth
import com.lorvadex.mobileotp.command.MobileOTP
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class MobileOtpManager(
    private val context: Context,
    val uuid: String
) {
    /**
     * The flag lives in the companion, so every instance shares it. Once one construction sees
     * success, later instances skip the SDK query; while it is false, each new instance queries
     * again.
     */
    init {
        if (!initialized) {
            initialized = isMobileAuthInitialized2(context)
        }
    }

    /**
     * Asks the auth SDK synchronously for its init status, using a fixed key, this uuid and the
     * context. It reads the result code from the returned Bundle and compares it with
     * RESULT_SUCCESS. If the dispatcher returns null, the non-null Bundle cast throws. A missing
     * result code makes the nullable equals return false.
     */
    private fun isMobileAuthInitialized2(context: Context): Boolean {
        val auth = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_AUTH_INSTANCE, arrayOfNulls<Any>(0)) as MobileAuth?
        val bundle = SdkCallDispatcher.dispatch(
            auth,
            SdkCallDispatcher.AUTH_INIT_STATUS,
            arrayOf<Any?>(
                StringVault.unmask(-375957218, 4589558, byteArrayOf(), -580178059, false),
                uuid,
                context
            )
        ) as Bundle
        Timber.d("isMobileAuthInitialized() : uuid =$uuid")
        // The same key is read again on the return line, so this log and the check always look at
        // one entry.
        Timber.d("isMobileAuthInitialized() : result code =${bundle.getString(StringVault.reveal(619603121, 539216191, byteArrayOf(), false))}")
        Timber.d("isMobileAuthInitialized() : result msg  =${bundle.getString(StringVault.decrypt(-1764805673, byteArrayOf(), 1704711918, false))}")
        return bundle.getString(StringVault.reveal(619603121, 539216191, byteArrayOf(), false)).equals(RESULT_SUCCESS)
    }

    /**
     * Runs a synchronous verify on the OTP SDK and reads the result code from the Bundle through
     * BundleCallDispatcher. A null Bundle or an absent code gives null, which does not equal
     * RESULT_SUCCESS, so the method returns false. Only IssueCallback calls it.
     */
    private fun verifyOtp(otpData: String): Boolean {
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        val bundle = SdkCallDispatcher.dispatch(otp, SdkCallDispatcher.OTP_VERIFY, arrayOf<Any?>(otpData)) as Bundle?
        val resultCode = BundleCallDispatcher.dispatch(
            bundle,
            BundleCallDispatcher.STRING_BY_KEY,
            arrayOf<Any?>(StringVault.reveal(619603121, 539216191, byteArrayOf(), false))
        ) as String?
        return resultCode == RESULT_SUCCESS
    }

    /**
     * Suspends until InitializeCallback resumes. If the SDK never calls back, the coroutine stays
     * suspended, and a second resume on the same continuation would throw. This method does not
     * update the initialized flag; only the constructor writes it.
     */
    suspend fun initialize(): SafeBoxResult = suspendCoroutine { c ->
        val auth = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_AUTH_INSTANCE, arrayOfNulls<Any>(0)) as MobileAuth?
        SdkCallDispatcher.dispatch(
            auth,
            SdkCallDispatcher.AUTH_INITIALIZE,
            arrayOf<Any?>(
                StringVault.unmask(-375957218, 4589558, byteArrayOf(), -580178059, false),
                uuid,
                context,
                InitializeCallback(c)
            )
        )
    }

    /**
     * Asks the auth SDK for its version. The answer comes back only as the Bundle in the
     * SafeBoxResult.
     */
    suspend fun getVersion(): SafeBoxResult = suspendCoroutine { c ->
        val auth = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_AUTH_INSTANCE, arrayOfNulls<Any>(0)) as MobileAuth?
        SdkCallDispatcher.dispatch(auth, SdkCallDispatcher.AUTH_GET_VERSION, arrayOf<Any?>(GetVersionCallback(c)))
    }

    suspend fun getInfo(): SafeBoxResult = suspendCoroutine { c ->
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        SdkCallDispatcher.dispatch(otp, SdkCallDispatcher.OTP_GET_INFO, arrayOf<Any?>(InfoCallback(c)))
    }

    /**
     * Same pattern as getInfo but uses the get-all-info command, with its own callback type.
     */
    suspend fun getInfoAll(): SafeBoxResult = suspendCoroutine { c ->
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        SdkCallDispatcher.dispatch(otp, SdkCallDispatcher.OTP_GET_INFO_ALL, arrayOf<Any?>(InfoAllCallback(c)))
    }

    suspend fun existIssuedData(issuerId: String?): SafeBoxResult = suspendCoroutine { c ->
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        // A missing issuer id falls back to a built-in default
        val issuer = issuerId
            ?: StringVault.unscramble(byteArrayOf(), -1605484744, -994467817, 623496154, -1706355648, false)
        // The issuer, fallback included, comes before the callback in the argument array, matching
        // the order the SDK command is dispatched with.
        SdkCallDispatcher.dispatch(
            otp,
            SdkCallDispatcher.OTP_EXIST_ISSUED_DATA,
            arrayOf<Any?>(issuer, ExistIssuedDataCallback(c))
        )
    }

    /**
     * Converts issuerId and symInfo to byte arrays through CodecCallDispatcher with a 0 argument;
     * symInfo may be null on the way in. The SDK call it starts is the get-all-info command. The
     * final flag comes from IssueCallback, which on success verifies issuanceReq and on failure
     * resumes with false.
     */
    suspend fun issue(
        issuanceReq: String,
        issuerId: String,
        symInfo: String?
    ): SafeBoxResult = suspendCoroutine { continuation ->
        val issuerIdBytes = CodecCallDispatcher.dispatch(
            null,
            CodecCallDispatcher.STRING_TO_BYTES,
            arrayOf<Any?>(issuerId, 0)
        ) as ByteArray?
        val symInfoBytes = CodecCallDispatcher.dispatch(
            null,
            CodecCallDispatcher.STRING_TO_BYTES,
            arrayOf<Any?>(symInfo, 0)
        ) as ByteArray?
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        SdkCallDispatcher.dispatch(
            otp,
            SdkCallDispatcher.OTP_GET_INFO_ALL,
            arrayOf<Any?>(IssueCallback(issuanceReq, issuerIdBytes, symInfoBytes, this@MobileOtpManager, continuation))
        )
    }

    /**
     * Removes issued data for the given issuer and resumes with DeIssueCallback's flag and Bundle.
     */
    suspend fun deIssue(issuerId: String): SafeBoxResult = suspendCoroutine { c ->
        val otp = SdkCallDispatcher.dispatch(null, SdkCallDispatcher.MOBILE_OTP_INSTANCE, arrayOfNulls<Any>(0)) as MobileOTP?
        SdkCallDispatcher.dispatch(otp, SdkCallDispatcher.OTP_DE_ISSUE, arrayOf<Any?>(issuerId, DeIssueCallback(c)))
    }

    suspend fun generate(
        issuanceRes: String,
        issuerId: String,
        isShowDialog: Boolean,
        spid: String
    ): SafeBoxResult = suspendCoroutine { c ->
        Timber.d("generate() : param length=" + issuanceRes.length)
        // Decodes issuanceRes with Android's Base64 DEFAULT flags. Malformed input throws
        // IllegalArgumentException, which escapes the suspend call before the SDK is reached.
        val bytes = Base64.decode(issuanceRes, Base64.DEFAULT)
        // Calls the OTP singleton directly rather than through the dispatcher. It passes the
        // issuer, a fixed string from StringVault, the decoded bytes, the spid mapped by
        // SpidResolver, and the dialog flag.
        MobileOTP.getInstance().generate(
            issuerId,
            StringVault.restore(990441708, byteArrayOf(), -50154950, 1246893448, false),
            bytes,
            SpidResolver.resolve(spid),
            isShowDialog,
            GenerateCallback(c)
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringVault.decode(-68971323, 1392678910, byteArrayOf(), 634429884, 1206883158, false)

        @JvmField
        val RESULT_SUCCESS: String = StringVault.decrypt(-1536175054, byteArrayOf(), -908853834, false)

        @JvmField
        val RESULT_FAILURE: String = StringVault.unmask(2109770747, 1109773371, byteArrayOf(), 1618551161, false)

        /**
         * Written only from the constructor's init block, never by initialize.
         */
        internal var initialized = false

        /**
         * The flag is true on onSuccess and false on onFail. The Bundle is passed through
         * unchanged and may be null.
         */
        internal class ExistIssuedDataCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes the generate coroutine. Success and failure differ only in the flag; the SDK's
         * Bundle is returned either way.
         */
        internal class GenerateCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * onSuccess does not trust the SDK's success alone. The flag is true only if verifyOtp on
         * the stored issuance request returns RESULT_SUCCESS. So an SDK success followed by a
         * failed verify yields false, with the info Bundle attached.
         */
        internal class IssueCallback(
            private val issuanceReq: String,
            private val issuerIdBytes: ByteArray?,
            private val symInfoBytes: ByteArray?,
            private val mobileOtpManager: MobileOtpManager,
            private val continuation: Continuation<SafeBoxResult>
        ) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(mobileOtpManager.verifyOtp(issuanceReq), data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes initialize. The result reaches the caller only, not the shared initialized flag.
         */
        internal class InitializeCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes getInfoAll with the SDK's all-info Bundle, which can be null.
         */
        internal class InfoAllCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes getInfo with the flag and the Bundle exactly as the SDK delivered them.
         */
        internal class InfoCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes deIssue. The caller tells removal from failure only by the flag.
         */
        internal class DeIssueCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }

        /**
         * Resumes getVersion. Any version details sit in the returned Bundle, not in the flag.
         */
        internal class GetVersionCallback(private val continuation: Continuation<SafeBoxResult>) :
            MobileSafeBoxCallback {
            override fun onSuccess(data: Bundle?) {
                continuation.resume(SafeBoxResult(true, data))
            }

            override fun onFail(data: Bundle?) {
                continuation.resume(SafeBoxResult(false, data))
            }
        }
    }
}
