/*
 * Collects the shared global event bus stream, filtered by the predicate, and hands each event
 * that passes to a GlobalEventCollector built from the action and the calling scope. invoke wraps
 * the bus flow in the filtered flow, so the predicate runs before the action sees an event. It
 * then starts collection through AccessorInvoker with the collector and the current continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEventBus

class NavigateSPlusResultOnceCollectLambda(
    private val predicate: (ShinhanCertGlobalEvent) -> Boolean,
    private val action: (ShinhanCertGlobalEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events: Flow<ShinhanCertGlobalEvent> = ShinhanCertGlobalEventBus.shinhanCertGlobalEvents
        Integer.parseInt(StringDecoder.decodeThreeSeedsBytes(-1560990772, 1076731810, -402798188, byteArrayOf(-67), false))
        Integer.parseInt(StringDecoder.decodeThreeSeedsBytes(-1560990772, 1076731810, -402798188, byteArrayOf(-67), false))
        Integer.parseInt(StringDecoder.decodeThreeSeedsBytes(-1560990772, 1076731810, -402798188, byteArrayOf(-67), false))
        // A new filtered wrapper is built on each invoke, and the bus flow itself is only read,
        // never replaced.
        val filtered: Flow<ShinhanCertGlobalEvent> = NavigateSPlusFilteredFlow(events, predicate)
        val collector = GlobalEventCollector(action, scope)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeSeedBytesSeed(-743592182, byteArrayOf(14), -344456814, false)) <= 3) 2 else 3)
            args[if (Integer.parseInt(StringDecoder.decodeThreeSeedsBytes(-1560990772, 1076731810, -402798188, byteArrayOf(-67), false)) > 1) 1 else 0] = collector
            args[if (Integer.parseInt(StringDecoder.decodeSeedBytesThreeSeeds(1121382013, byteArrayOf(57), 566023869, -278738969, 159072079, false)) <= 0) 0 else 1] = continuation
            // The lambda returns the dispatch result, so invoke stays suspended for as long as
            // that collection does.
            AccessorInvoker.dispatch(filtered, AccessorInvoker.COLLECT_ID, args)
        }
    }
}
