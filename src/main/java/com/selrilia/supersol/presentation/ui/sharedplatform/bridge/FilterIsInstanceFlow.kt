/*
 * Each collect subscribes to the upstream flow again. Through FilterIsInstanceCollector, it passes
 * only NotifyCompleteLogin events on to the given collector.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FilterIsInstanceFlow<T : Any>(
    private val upstream: Flow<Any?>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
