/*
 * Passes each emitted value on to the wrapped collector only when the predicate accepts it. The
 * value is cast to ShinhanCertGlobalEvent?, handed to the predicate through EventTracker's CALL_ID
 * dispatch, and the Boolean result goes through a second UNBOX_ID dispatch; a null predicate
 * accepts every value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent

/**
 * A FlowCollector that filters elements before passing to a wrapped collector.
 */
class FilteringCollector<T>(
    @JvmField val collector: FlowCollector<T>,
    @JvmField val predicate: Function1<ShinhanCertGlobalEvent?, Boolean>?
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val loginState = value as ShinhanCertGlobalEvent?
        val filter = predicate
        val accepted = if (filter != null) {
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decode(254277336, 1919901783, byteArrayOf(-119), false).toInt() > 0) 1 else 0
            )
            args[if (StringDecoder.decode(1389209067, -87682, byteArrayOf(-82), false).toInt() > 1) 1 else 0] =
                loginState
            // The cast fails if the dispatch returns anything other than a Boolean.
            val matched = EventTracker.dispatch(filter, EventTracker.CALL_ID, args) as Boolean
            // The result of this second dispatch, not matched itself, is what decides acceptance.
            EventTracker.dispatch(
                matched, EventTracker.UNBOX_ID,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(1389209067, -87682, byteArrayOf(-82), false).toInt() > 1) 1 else 0
                )
            ) as Boolean
        } else {
            true
        }

        if (accepted) {
            collector.emit(value)
        }
    }
}
