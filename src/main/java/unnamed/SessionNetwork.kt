/*
 * Adapts a SessionDataSource to the SEMultiNetwork interface: getURL hands out the cached session
 * id, and request refreshes a session asynchronously on the given scope. The refresh result is
 * dispatched by type, with Success forwarded to onSuccess, Failure logged and reported via onFail,
 * and any other result reporting nothing.
 */
package unnamed

import com.telrenor.android.network.SEMultiNetwork
import com.telrenor.android.network.SEMultiNetworkResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class SessionNetwork(
    val scope: CoroutineScope,
    private val sessionDataSource: SessionDataSource)
    : SEMultiNetwork {
    /**
     * Returns the cached session id rather than a URL.
     */
    override fun getURL(): String {
        return sessionDataSource.getCachedSessionId()
    }

    override fun request(sessionId: String?, listener: SEMultiNetworkResponseListener?) {
        // With either argument null no coroutine starts, and a non-null listener is failed
        // synchronously.
        if (sessionId != null && listener != null) {
            scope.launch {
                // An exception thrown inside onSuccess is also caught here, so a listener can get
                // onFail after onSuccess.
                try {
                    when (val result = sessionDataSource.refreshSession(sessionId)) {
                        is ApiResult.Success -> {
                            listener.onSuccess(result.value)
                        }
                        is ApiResult.Failure -> {
                            Timber.e(
                                result.cause,
                                STLnwi.STLnwx(-117770041, 141984715, byteArrayOf(), false)
                            )
                            listener.onFail(STLnwi.STLnwy(byteArrayOf(), 367901559, 1483789900, -1278873439, false))
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // Only the exception's class name is reported to the listener
                    listener.onFail(e.javaClass.simpleName)
                }
            }
        } else {
            // A null listener means nothing is reported at all.
            listener?.onFail(
                STLnwi.STLnxg(535339852, 1043875625, -220757227, 1093719118, byteArrayOf(), false)
            )
        }
    }
}
