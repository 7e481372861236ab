package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ReplayFlow<T>(replay: Int = 1) : Flow<T>, FlowCollector<T> {
    val buffer = MutableSharedFlow<ReplayEvent<T>>(replay)

    override suspend fun collect(collector: FlowCollector<T>) {
        buffer.collect(UnwrappingCollector(collector))
    }

    override suspend fun emit(value: T) {
        val event = ReplayEvent(value)
        buffer.emit(event)
    }
}
