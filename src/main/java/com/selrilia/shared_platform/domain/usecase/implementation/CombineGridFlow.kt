/*
 * Wraps nullable-Boolean flows into one flow that emits arrays of their latest values, in input
 * order, once each flow has emitted.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// 모든 Flow의 최신 값을 하나의 배열로 묶어 방출한다.
class CombineGridFlow(
    private val flows: Array<out Flow<Boolean?>>,
) : Flow<Array<Boolean?>> {
    override suspend fun collect(collector: FlowCollector<Array<Boolean?>>) {
        combine(*flows) { it }.collect(collector)
    }
}
