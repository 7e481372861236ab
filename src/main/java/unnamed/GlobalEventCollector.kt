/*
 * For each event, calls onEvent through EventTracker's CALL_ID dispatch and then passes the
 * collecting scope to ScopeDispatcher's FLOW_ID dispatch. Both argument arrays take their length
 * and slot indexes from comparisons on decoded values, so their layout is settled only at run
 * time.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent

/**
 * Hands each collected event to the callback and then cancels the collecting scope.
 */
class GlobalEventCollector(
    @JvmField val onEvent: Function1<ShinhanCertGlobalEvent, Unit>?,
    @JvmField val scope: CoroutineScope
) : FlowCollector<ShinhanCertGlobalEvent> {

    override suspend fun emit(value: ShinhanCertGlobalEvent) {
        // onEvent is passed as the call target even when it is null, with the event written into
        // the slot chosen below.
        val callId = EventTracker.CALL_ID
        val arr = arrayOfNulls<Any>(
            if (StringDecoder.decode(-2074696715, byteArrayOf(-64), -1032758273, false).toInt() > 0) 1 else 0
        )
        arr[if (StringDecoder.decode(1689794965, byteArrayOf(107), -62257174, false).toInt() > 1) 1 else 0] =
            value
        EventTracker.dispatch(
            onEvent, callId,
            arr
        )
        // i2 is 0 or 1 and is stored in arr3 as a numeric argument next to the scope.
        val i2 = if (StringDecoder.decode(-2074696715, byteArrayOf(-64), -1032758273, false).toInt() > 0) 1 else 0
        val flowId = ScopeDispatcher.FLOW_ID
        // The length is 3 or 4, and each of the four writes below picks its slot, somewhere from 0
        // to 3, from its own decoded comparison.
        val arr3 = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1207907691, -1176750625, byteArrayOf(85), false).toInt() > 3) 4 else 3
        )

        arr3[if (StringDecoder.decode(1689794965, byteArrayOf(107), -62257174, false).toInt() > 1) 1 else 0] =
            scope

        arr3[if (StringDecoder.decode(-2074696715, byteArrayOf(-64), -1032758273, false).toInt() > 0) 1 else 0] =
            null

        arr3[if (StringDecoder.decode(960098393, byteArrayOf(62), -448871516, false).toInt() > 1) 2 else 1] =
            i2

        arr3[if (StringDecoder.decode(byteArrayOf(69), 1452979941, 1824216508, -2137885350, false).toInt() <= 2) 2 else 3] =
            null

        ScopeDispatcher.dispatch(
            null, flowId,
            arr3
        )
    }
}
