/*
 * Launches a coroutine in lifecycleScope that restarts block each time the owner reaches the given
 * state (STARTED by default) and cancels block when the owner drops below that state.
 */
package com.selrilia.supersol.presentation.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnLifecycleStateStarted(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the launched job ends
        // then.
        lifecycle.repeatOnLifecycle(lifecycleState, block)
    }
}
