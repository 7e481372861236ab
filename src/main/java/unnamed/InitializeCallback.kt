/*
 * Handles the safe-box's initialize reply by reading a result code and message from the bundle
 * through ApiCallDispatcher and logging them. It then records the success flag on MobileOtpManager
 * and resumes the waiting coroutine with an INITIALIZE result. Missing strings fall back to a
 * decoded default, while a null flag throws.
 */
package unnamed

import android.os.Bundle
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback
import com.selrilia.data.mobileotp.model.MobileOTPType
import kotlin.coroutines.Continuation
import timber.log.Timber
import com.selrilia.data.mobileotp.model.MobileOtpResult

class InitializeCallback(
    private val continuation: Continuation<MobileOtpResult>,
) : MobileSafeBoxCallback {
    override fun onResult(
        bundle: Bundle?,
        b: Boolean?,
    ) {
        val resultCodeKey = StringDecoder.decodeZ(658989737, byteArrayOf(), 1402201274, 1559476606, false)
        // Uses the or-null getter, so an absent key yields null and the elvis default applies. The
        // argument array is 1 or 0 elements long, and the key is written at index 1 or 0, both
        // chosen from decoded numbers.
        val resultCode =
            ApiCallDispatcher.dispatch(
                bundle,
                ApiCallDispatcher.GET_STRING_OR_NULL_CODE,
                arrayOfNulls<Any>(
                    StringDecoder.decodeF(104494340, -784041888, -1436833893, byteArrayOf(), 1401785445, false).let { if (Integer.parseInt(it) > 0) 1 else 0 },
                ).apply {
                    this[StringDecoder.decodeZ(-1292271598, byteArrayOf(-66), 736839005, -113740802, false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = resultCodeKey
                },
            ) as String? ?: StringDecoder.decodeA(1495288750, 1767467586, byteArrayOf(), 2081999442, false)

        val resultMsgKey = StringDecoder.decodeF(-1205957751, 1729229032, 958316408, byteArrayOf(), -1568977765, false)
        // Same lookup and fallback as resultCode, differing only in the key.
        val resultMsg =
            ApiCallDispatcher.dispatch(
                bundle,
                ApiCallDispatcher.GET_STRING_OR_NULL_CODE,
                arrayOfNulls<Any>(
                    StringDecoder.decodeF(104494340, -784041888, -1436833893, byteArrayOf(), 1401785445, false).let { if (Integer.parseInt(it) > 0) 1 else 0 },
                ).apply {
                    this[StringDecoder.decodeZ(-1292271598, byteArrayOf(-66), 736839005, -113740802, false).let { if (Integer.parseInt(it) > 1) 1 else 0 }] = resultMsgKey
                },
            ) as String? ?: StringDecoder.decodeA(1495288750, 1767467586, byteArrayOf(), 2081999442, false)

        val isSuccess: Boolean = b!!

        if (isSuccess) {
            Timber.d("initialize success ( $resultCode : $resultMsg )")
        } else {
            Timber.d("initialize fail ( $resultCode : $resultMsg )")
        }

        // The shared initialized flag is set before resuming, so code that runs after the await
        // already sees the new state.
        MobileOtpManager.initialized = b
        // The code and message travel in the sssCheck and retrievePkedCheck fields of the result.
        val result =
            MobileOtpResult(
                type = MobileOTPType.INITIALIZE,
                isSuccess = isSuccess,
                sssCheck = resultCode,
                retrievePkedCheck = resultMsg,
            )
        continuation.resumeWith(kotlin.Result.success(result))
    }
}
