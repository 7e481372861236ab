/*
 * Resumes a waiting coroutine when an NSAResultListener callback arrives. onSucc maps to
 * ApiResult.Success and onFail to ApiResult.Failure with SAuthResponse.
 */
package unnamed

import com.selrilia.data.remote.error.ApiError

import com.telrenor.android.nsa.listener.NSAResultListener
import kotlin.coroutines.Continuation
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * A continuation from suspendCoroutine can be resumed only once, so at most one callback may fire
 * per instance.
 */
class RevokeResultListener(private val continuation: Continuation<ApiResult<String>>) : NSAResultListener {
    override fun onSucc(res: String) {
        Timber.d("revoke.NSAResultListener::onSucc : $res")
        continuation.resumeWith(kotlin.Result.success(ApiResult.Success(res)))
    }

    override fun onFail(code: String, msg: String) {
        Timber.d("revoke.NSAResultListener::onFail code = $code, msg = $msg")

        // Unlike the PIN listener, msg is passed through without a prefix.
        continuation.resumeWith(kotlin.Result.success(ApiResult.Failure(ApiError.SAuthResponse(code, msg))))
    }
}
