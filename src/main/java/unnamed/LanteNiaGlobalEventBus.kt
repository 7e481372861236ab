/*
 * Broadcasts AuthStatus events to collectors of sharedEvents. emit counts the current subscribers,
 * then emits on a background scope so the caller never suspends. With no replay and no buffer, an
 * event sent while nobody collects is dropped. Errors in that coroutine are logged by the
 * exception handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/*
* LanteNia 구동 시 이벤트를 전파
*/
object LanteNiaGlobalEventBus {

    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            Analytics.logUserAction(
                STLnwi.STLnww(-681730005, byteArrayOf(), -777524815, false),
                STLnwi.STLnxa(1072467886, 49061346, ByteArray(0), -987094608, false),
                exception.message ?: STLnwi.STLnwv(byteArrayOf(), 910838660, -350025760, false),
                "LanteNiaGlobalEvent 발행 중 에러 발생 = $exception"
            )
            Timber.e("Exception Occurred in LanteNiaGlobalEventBus: $exception")
        }

    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later emit calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)
    private val events = MutableSharedFlow<AuthStatus>(
        replay = 0,
        extraBufferCapacity = 0
    )
    val sharedEvents: SharedFlow<AuthStatus> = events.asSharedFlow()

    fun emit(event: AuthStatus): Boolean {
        // replay 및 버퍼가 없으므로 구독자가 없으면 이벤트는 전달되지 않음
        val hasSubscriber = events.subscriptionCount.value > 0

        scope.launch {
            // With no buffer, this suspends until every current subscriber has taken the event.
            events.emit(event)
        }
        // The count is read before the launch, so a collector that joins or leaves in between is
        // not reflected here.
        return hasSubscriber
    }
}
