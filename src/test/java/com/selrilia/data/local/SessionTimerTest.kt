package com.selrilia.data.local

import com.selrilia.data.repository.SessionTimerRepositoryImpl
import com.selrilia.domain.model.SessionTimerStateModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The session timer as the app drives it through SessionTimerRepositoryImpl. */
class SessionTimerTest {
    private val timer = SessionTimerRepositoryImpl(SessionTimer())

    private fun awaitState(state: SessionTimerStateModel) = runBlocking {
        withTimeout(2000) { timer.getSessionTimerState().first { it == state } }
    }

    @Test
    fun startPauseResumeAndReadyMoveTheStateAndKillKeepsIt() {
        assertEquals(SessionTimerStateModel.Ready, runBlocking { timer.getSessionTimerState().first() })

        timer.startSessionTimer()
        awaitState(SessionTimerStateModel.Running.Silent)
        timer.pauseSessionTimer()
        awaitState(SessionTimerStateModel.Pause)
        timer.resumeSessionTimer()
        awaitState(SessionTimerStateModel.Running.Silent)
        timer.killSessionTimer()
        assertEquals(SessionTimerStateModel.Running.Silent, runBlocking { timer.getSessionTimerState().first() })
        timer.readySessionTimer()
        awaitState(SessionTimerStateModel.Ready)
    }
}
