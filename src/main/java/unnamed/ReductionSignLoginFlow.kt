/*
 * Wraps an upstream flow so that each collection sees only LoginContentRegisterDone events.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream flow through [ReductionSignLoginFilterCollector].
 */
class ReductionSignLoginFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new filter wraps each collector, so separate collect calls share no state.
        val filtered = ReductionSignLoginFilterCollector(collector)
        upstream.collect(filtered)
    }
}
