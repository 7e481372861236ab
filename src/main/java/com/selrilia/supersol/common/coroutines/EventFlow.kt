package com.selrilia.supersol.common.coroutines

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * A flow of one-shot events (navigation, dialogs): the last event waits for a collector, and each
 * event is handled once, even when a collector comes back after a configuration change.
 */
interface EventFlow<out T> : Flow<T>

interface MutableEventFlow<T> : EventFlow<T>, FlowCollector<T>

@Suppress("FunctionName")
fun <T> MutableEventFlow(replay: Int = 1): MutableEventFlow<T> = EventFlowImpl(replay)

fun <T> MutableEventFlow<T>.asEventFlow(): EventFlow<T> = ReadOnlyEventFlow(this)

private class ReadOnlyEventFlow<T>(flow: EventFlow<T>) : EventFlow<T>, Flow<T> by flow

private class EventFlowImpl<T>(replay: Int) : MutableEventFlow<T> {
    private val flow = MutableSharedFlow<EventFlowSlot<T>>(replay = replay)

    override suspend fun collect(collector: FlowCollector<T>) = flow
        .filter { slot -> slot.markConsumed() }
        .map { slot -> slot.value }
        .collect(collector)

    override suspend fun emit(value: T) = flow.emit(EventFlowSlot(value))
}

private class EventFlowSlot<T>(val value: T) {
    private val consumed = AtomicBoolean(false)

    fun markConsumed(): Boolean = !consumed.getAndSet(true)
}
