/*
 * Reports uncaught coroutine exceptions from any context that carries this element. It is
 * installed as the exception handler of the session timer's scope, and it sends each failure both
 * to a user-action log and to Timber.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class SessionExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception message goes into the log entry, with a fallback when the message is null,
        // and the full exception is appended to the Korean description.
        SplunkLogger.instance.logUserAction(
            STLnwi.STLnxc(byteArrayOf(), 38590407, -1256910426, -348961305, 1897072547, false),
            STLnwi.STLnwy(byteArrayOf(), -727584575, 117432685, 1897964922, false),
            exception.message ?: STLnwi.STLnww(1101688099, byteArrayOf(), -1241687675, false),
            "로컬 세션타이머 작동 중 에러 발생 = $exception"
        )
        Timber.e("Exception Occurred in SessionTimer: $exception")
    }
}
