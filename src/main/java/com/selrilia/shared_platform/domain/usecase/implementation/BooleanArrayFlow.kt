package com.selrilia.shared_platform.domain.usecase.implementation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits nothing until every flow has emitted once; an empty array emits nothing and completes.
 */
internal class BooleanArrayFlow(private val flows: Array<Flow<Boolean>>) : Flow<Array<Boolean>> {

    // Emits the latest value of every flow as one array each time any of them emits.
    override suspend fun collect(collector: FlowCollector<Array<Boolean>>) {
        combine(*flows) { it }.collect(collector)
    }
}
