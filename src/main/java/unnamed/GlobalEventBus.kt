/*
 * Process-wide event bus that publishes two event types on separate shared flows, each exposed
 * read-only to collectors. Emission runs asynchronously in a private coroutine scope, so callers
 * never suspend. Failures in those coroutines go to a shared handler that logs them instead of
 * crashing.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent

object GlobalEventBus {

    /**
     * Runs for exceptions thrown by a launched emit. It turns the throwable into a message through
     * ApiCallDispatcher, uses a decoded default when that message is null, then reports it to
     * SplunkLogger and Timber.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Integer.parseInt(StringDecoder.decode(1625599292, -313685523, -1718616473, byteArrayOf(54), -1392949510, false))
        val message = ApiCallDispatcher.dispatch(throwable, ApiCallDispatcher.DispatchCode125, arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(1625599292, -313685523, -1718616473, byteArrayOf(54), -1392949510, false)) > 1) 1 else 0)) as String?
        SplunkLogger.instance.logUserAction(
            StringDecoder.decode(1713796847, byteArrayOf(), -1532290346, -434049190, false),
            StringDecoder.decode(-1364428314, -1574360803, byteArrayOf(), false),
            message ?: StringDecoder.decode(1782209503, -832992923, byteArrayOf(), false),
            "AcmeCertGlobalEvent 발행 중 에러 발생 = $throwable"
        )

        Timber.e(
            "Exception Occurred in AcmeCertGlobalEventBus: $throwable",
            *arrayOfNulls<Any?>(if (Integer.parseInt(StringDecoder.decode(1625599292, -313685523, -1718616473, byteArrayOf(54), -1392949510, false)) <= 1) 0 else 1)
        )
    }

    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later emits can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    private val _events = MutableSharedFlow<ShinhanCertGlobalEvent>()
    val events = _events.asSharedFlow()

    private val _legacyEvents = MutableSharedFlow<LoginContentRegister>()
    val legacyEvents = _legacyEvents.asSharedFlow()

    // The flows have no replay or buffer, so an event sent while nobody collects is lost;
    // the result tells whether a collector was subscribed at the time of the call.
    fun emitEvent(event: ShinhanCertGlobalEvent): Boolean {
        // Read before launching, so the result reflects subscribers at call time rather than when
        // the emit runs.
        val hasSubscribers = _events.subscriptionCount.value > 0
        scope.launch {
            _events.emit(event)
        }
        return hasSubscribers
    }

    fun emitLegacyEvent(event: LoginContentRegister): Boolean {
        val hasSubscribers = _legacyEvents.subscriptionCount.value > 0
        scope.launch {
            _legacyEvents.emit(event)
        }
        return hasSubscribers
    }

}
