package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertReductionSignGlobalEvent as ReductionSignLoginEvent

/**
 * Passes on only the [ReductionSignLoginEvent.LoginContentRegisterDone] items of the upstream flow.
 */
internal class ReductionSignLoginFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ReductionSignLoginEvent.LoginContentRegisterDone) {
            downstream.emit(value)
        }
    }
}
