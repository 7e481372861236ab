package com.selrilia.supersol.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Passes a value on only when at least [windowMillis] passed since the last value passed on.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var lastTime = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (now - lastTime >= windowMillis) {
            lastTime = now
            emit(value)
        }
    }
}

fun <T> Flow<T>.collectRepeatOnCreated(owner: LifecycleOwner, collector: FlowCollector<T>) =
    collectRepeatOn(owner, Lifecycle.State.CREATED, collector)

fun <T> Flow<T>.collectRepeatOnResumed(owner: LifecycleOwner, collector: FlowCollector<T>) =
    collectRepeatOn(owner, Lifecycle.State.RESUMED, collector)

private fun <T> Flow<T>.collectRepeatOn(owner: LifecycleOwner, state: Lifecycle.State, collector: FlowCollector<T>) =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) { collect(collector) }
    }
