package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values of events that have not been handled yet.
class UnwrappingCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ReplayEvent<T>> {

    override suspend fun emit(value: ReplayEvent<T>) {
        if (!value.isHandled()) {
            downstream.emit(value.value)
        }
    }
}
