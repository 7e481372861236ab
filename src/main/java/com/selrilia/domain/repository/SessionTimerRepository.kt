/*
 * Declares session timer controls: ready, start, pause, resume, extend and kill. All are
 * synchronous, and the timer state is observed through a Flow.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.SessionTimerStateModel
import kotlinx.coroutines.flow.Flow

interface SessionTimerRepository {
    fun readySessionTimer()
    fun killSessionTimer()
    fun startSessionTimer()
    fun pauseSessionTimer()
    fun resumeSessionTimer()
    fun extendSessionTimer()
    fun getSessionTimerState(): Flow<SessionTimerStateModel>
}
