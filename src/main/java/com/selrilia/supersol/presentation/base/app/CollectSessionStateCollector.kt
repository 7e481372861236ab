/*
 * Adapts a SessionEventHandler into a flow collector, so each SessionTimerStateModel a collected
 * flow emits goes straight to handleEvent.
 */
package com.selrilia.supersol.presentation.base.app

import com.selrilia.domain.model.SessionTimerStateModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SessionEventHandler

class CollectSessionStateCollector(
    private val handler: SessionEventHandler
) : FlowCollector<SessionTimerStateModel> {
    override suspend fun emit(value: SessionTimerStateModel) {
        handler.handleEvent(value)
    }
}
