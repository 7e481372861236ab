/*
 * Wraps a collector so that only ShinhanCertGlobalEvent.NotifyCompleteLogin values reach it. Every
 * other value, null included, is dropped, and the kept values are cast unchecked to T.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector<T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is ShinhanCertGlobalEvent.NotifyCompleteLogin) {
            downstream.emit(value as T)
        }
    }
}
