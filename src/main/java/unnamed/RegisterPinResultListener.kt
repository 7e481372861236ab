/*
 * Resumes a waiting coroutine from NSAResultListener callbacks and wraps the outcome in ApiResult.
 * onSucc gives Success with the response text, and onFail gives Failure carrying SAuthResponse.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.error.ApiError

import com.telrenor.android.nsa.listener.NSAResultListener
import kotlin.coroutines.Continuation
import timber.log.Timber

class RegisterPinResultListener(private val continuation: Continuation<ApiResult<String>>) : NSAResultListener {
    override fun onSucc(res: String) {
        Timber.d("Register.NSAResultListener(PIN)::onSucc : $res")
        // Both callbacks resume with Result.success, so failures reach the caller as
        // ApiResult.Failure rather than as thrown exceptions.
        continuation.resumeWith(kotlin.Result.success(ApiResult.Success(res)))
    }

    override fun onFail(code: String, msg: String) {
        Timber.d(StringDecoder.decodeString(byteArrayOf(), -775892224, 1602771998, false))

        // The code passes through unchanged, but the message gets a prefix: msg "timeout" becomes
        // "Failed to Register SAuth Fail:timeout".
        continuation.resumeWith(
            kotlin.Result.success(
                ApiResult.Failure(
                    ApiError.SAuthResponse(code, "Failed to Register SAuth Fail:$msg")
                )
            )
        )
    }
}
