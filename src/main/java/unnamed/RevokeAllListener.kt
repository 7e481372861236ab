/*
 * Bridges the revoke-all result callback to a waiting coroutine, turning either callback into an
 * ApiResult and resuming the continuation given at construction.
 */
package unnamed

import com.selrilia.data.remote.error.ApiError

import com.telrenor.android.nsa.listener.NSAResultListener
import timber.log.Timber
import kotlin.coroutines.Continuation
import com.selrilia.data.remote.model.ApiResult

internal class RevokeAllListener(
    private val continuation: Continuation<ApiResult<String>>,
) : NSAResultListener {

    override fun onFail(code: String, msg: String) {
        Timber.d("revokeAll.NSAResultListener::onFail code = $code, msg = $msg")
        // The failure goes through Result.success, so the caller receives an ApiResult.Failure
        // value instead of an exception.
        val errorResult = Result.success(
            ApiResult.Failure(
                ApiError.SAuthResponse(code, msg)
            )
        )
        // A continuation from suspendCoroutine accepts one resume, so a later second callback
        // would throw IllegalStateException.
        continuation.resumeWith(errorResult)
    }

    override fun onSucc(res: String) {
        Timber.d("revokeAll.NSAResultListener::onSucc : $res")
        continuation.resumeWith(
            Result.success(
                ApiResult.Success(res)
            )
        )
    }
}
