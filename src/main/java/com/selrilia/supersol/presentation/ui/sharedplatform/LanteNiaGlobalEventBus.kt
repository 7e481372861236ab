/*
 * Broadcasts LanteNiaGlobalEvent values app-wide: callers use emit, which sends on a background
 * coroutine, and collectors subscribe to lanteNiaGlobalEvents. Failures while sending go to the
 * exception handler, which reports them to SplunkMint and Timber.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

import com.selrilia.supersol.common.splunk.SplunkMint

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

object LanteNiaGlobalEventBus {
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        SplunkMint.errorEvent(
            component = "LanteNiaGlobalEventBus",
            path = "",
            appErrMsg = throwable.message ?: "Exception Occurred in LanteNiaGlobalEventBus",
            msg = "LanteNiaGlobalEvent 발행 중 에러 발생 = $throwable"
        )
        Timber.e("Exception Occurred in LanteNiaGlobalEventBus: $throwable")
    }

    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    /**
     * With no replay or buffer, an event reaches only collectors active when it is sent, and emit
     * suspends until each of them takes it.
     */
    private val _lanteNiaGlobalEvents = MutableSharedFlow<LanteNiaGlobalEvent>()
    val lanteNiaGlobalEvents: SharedFlow<LanteNiaGlobalEvent> = _lanteNiaGlobalEvents.asSharedFlow()

    fun emit(event: LanteNiaGlobalEvent): Boolean {
        // Snapshot taken before sending; collectors may join or leave before the launched emit
        // runs, so the returned value is only a hint.
        val hasSubscribers = _lanteNiaGlobalEvents.subscriptionCount.value > 0
        scope.launch {
            _lanteNiaGlobalEvents.emit(event)
        }
        return hasSubscribers
    }
}
