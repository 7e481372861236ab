/*
 * Filters what reaches a downstream collector, letting through only values that are
 * LoginContentRegisterDone events.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertReductionSignGlobalEvent

/**
 * Passes on only the [ShinhanCertReductionSignGlobalEvent.LoginContentRegisterDone] items of the upstream flow.
 */
internal class ReductionSignLoginFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped silently, and emit returns without calling
        // downstream.
        if (value is ShinhanCertReductionSignGlobalEvent.LoginContentRegisterDone) {
            downstream.emit(value)
        }
    }
}
