/*
 * Wraps an event flow so that collecting it passes on only the events that the predicate accepts.
 * collect builds a FilteringCollector around the downstream collector. It then asks the upstream
 * flow, through AccessorInvoker, to collect into that wrapper, passing the wrapper and this
 * coroutine's continuation as the call arguments.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent

class NavigateSPlusFilteredFlow(
    private val upstream: Flow<ShinhanCertGlobalEvent>,
    private val predicate: (ShinhanCertGlobalEvent) -> Boolean
) : Flow<ShinhanCertGlobalEvent> {
    override suspend fun collect(collector: FlowCollector<ShinhanCertGlobalEvent>) {
        Integer.parseInt(StringDecoder.decodeThreeSeedsBytesSeed(-1016029880, -310647407, -1218336303, byteArrayOf(22), -173938281, false))
        // The cast lets the predicate take the collector's untyped event, so any upstream value
        // that is not a global event type throws ClassCastException here.
        val filteringCollector = FilteringCollector(collector) { event -> predicate(event as ShinhanCertGlobalEvent) }
        // The upstream collect goes through the accessor table, handed this call's continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFourSeedsBytes(-119704510, 1320025082, 372754949, -101869827, byteArrayOf(30), false)) <= 3) 2 else 3)
            args[if (Integer.parseInt(StringDecoder.decodeThreeSeedsBytesSeed(-1016029880, -310647407, -1218336303, byteArrayOf(22), -173938281, false)) > 1) 1 else 0] = filteringCollector
            args[if (Integer.parseInt(StringDecoder.decodeTwoSeedsBytesTwoSeeds(-979718076, 590093422, byteArrayOf(-39), -2004059321, -1564661658, false)) > 0) 1 else 0] = completion
            // The lambda returns whatever dispatch returns, so a suspended marker keeps collect
            // suspended until the completion is resumed.
            AccessorInvoker.dispatch(upstream, AccessorInvoker.COLLECT_ID, args)
        }
    }
}
