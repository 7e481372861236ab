package com.selrilia.supersol.common.coroutines

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A flow of one-time UI events: each event emitted is handed to one collector only, so a screen that
 * collects again (after a configuration change) does not see the events it already handled.
 */
interface EventFlow<out T> : Flow<T>

class MutableEventFlow<T>(replay: Int = 3) : EventFlow<T> {

    private val events = MutableSharedFlow<Event<T>>(replay = replay)

    suspend fun emit(value: T) {
        events.emit(Event(value))
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        events.collect { event ->
            if (event.take()) collector.emit(event.value)
        }
    }

    private class Event<T>(val value: T) {
        private val taken = AtomicBoolean(false)

        fun take(): Boolean = taken.compareAndSet(false, true)
    }
}

/** The read-only view of [this] that a view model exposes. */
fun <T> MutableEventFlow<T>.asEventFlow(): EventFlow<T> = object : EventFlow<T> by this {}
