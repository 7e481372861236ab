/*
 * Passes the session timer state stream through unchanged and triggers logout whenever an Expired
 * state is emitted.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.repository.SessionTimerRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class SessionTimerStateUseCase @Inject constructor(
    private val repository: SessionTimerRepository,
    private val logoutUseCase: LogoutUseCase,
) {

    operator fun invoke(): Flow<SessionTimerStateModel> =
        repository.getSessionTimerState()
            .onEach { model ->
                if (model is SessionTimerStateModel.Expired) {
                    // onEach runs this only while the flow is collected, once per Expired value,
                    // before the collector receives it.
                    logoutUseCase.invoke()
                }
            }
}
