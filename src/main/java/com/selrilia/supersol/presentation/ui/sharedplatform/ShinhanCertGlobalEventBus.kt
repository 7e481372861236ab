/*
 * Broadcasts certificate-login events and reduction-sign events app-wide through two shared flows,
 * one per event type. Each emit overload launches the emission on a private scope so the caller
 * never suspends, and returns whether the flow had collectors at call time.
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

object ShinhanCertGlobalEventBus {
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        SplunkMint.errorEvent(
            "ShinhanCertGlobalEventBus",
            "",
            exception.message ?: "Exception Occurred in ShinhanCertGlobalEventBus",
            "ShinhanCertGlobalEvent 발행 중 에러 발생 = $exception"
        )
        Timber.e("Exception Occurred in ShinhanCertGlobalEventBus: $exception")
    }
    /**
     * The SupervisorJob keeps one failed emission from cancelling the scope for later ones;
     * failures reach the handler above.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    // Shinhancert Global Event
    private val _shinhanCertGlobalEvents = MutableSharedFlow<ShinhanCertGlobalEvent>()
    val shinhanCertGlobalEvents: SharedFlow<ShinhanCertGlobalEvent> = _shinhanCertGlobalEvents.asSharedFlow()

    // ReductionSign Shinhancert Global Event
    private val _reductionSignGlobalEvents = MutableSharedFlow<ShinhanCertReductionSignGlobalEvent>()
    val reductionSignGlobalEvents: SharedFlow<ShinhanCertReductionSignGlobalEvent> = _reductionSignGlobalEvents.asSharedFlow()

    // 구독자 존재 여부를 반환하고, 이벤트는 별도 코루틴에서 발행
    fun emit(event: ShinhanCertGlobalEvent): Boolean {
        // Counted before launching, so a collector that subscribes or leaves afterwards is not
        // reflected in the result.
        val hasSubscribers = _shinhanCertGlobalEvents.subscriptionCount.value > 0
        // The default flow has no replay or buffer, so an event sent with no collectors is
        // dropped, and emit suspends until every collector takes it.
        scope.launch { _shinhanCertGlobalEvents.emit(event) }
        return hasSubscribers
    }

    fun emit(event: ShinhanCertReductionSignGlobalEvent): Boolean {
        val hasSubscribers = _reductionSignGlobalEvents.subscriptionCount.value > 0
        scope.launch { _reductionSignGlobalEvents.emit(event) }
        return hasSubscribers
    }
}
