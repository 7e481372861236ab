/*
 * Runs a ten-minute session countdown in a coroutine and publishes its phase through
 * sessionTimerStateFlow. startSessionTimer cancels any earlier loop and resets the deadline when
 * the state is Ready or Expired. It then checks the time once a second, emitting Running.Silent,
 * NotifyRefresh with the remaining milliseconds in the last 30 seconds, and Expired near zero.
 * Extend, pause, resume and ready each launch a short coroutine that checks the current state
 * first; all of them share expirationTimeMillis and the job field with the loop.
 */
package com.selrilia.data.local

import com.selrilia.data.local.model.SessionTimerStateData
import com.selrilia.data.local.model.isReadyOrExpired
import com.selrilia.supersol.common.splunk.SplunkMint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SessionTimer {
    /**
     * Holds the current countdown loop; startSessionTimer, pauseSessionTimer and killSessionTimer
     * cancel it through cancelTimerJob.
     */
    private var job: Job? = null
    private val timerExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        SplunkMint.errorEvent(
            "LocalSessionTimer",
            "",
            throwable.message ?: "Exception Occurred in SessionTimer",
            "\ub85c\uceec \uc138\uc158\ud0c0\uc774\uba38 \uc791\ub3d9 \uc911 \uc5d0\ub7ec \ubc1c\uc0dd = ${throwable}",
        )
        Timber.e("Exception Occurred in SessionTimer: $throwable")
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches still run,
     * and the handler logs any uncaught exception.
     */
    private val timerScope = CoroutineScope(SupervisorJob() + timerExceptionHandler)

    private var _sessionTimerStateFlow = MutableStateFlow<SessionTimerStateData>(SessionTimerStateData.Ready)
    val sessionTimerStateFlow = _sessionTimerStateFlow.asStateFlow()

    /**
     * Deadline in epoch milliseconds. It is set at construction and by initializeSessionTimer and
     * extendSessionTimer, and the loop reads it on every tick.
     */
    private var expirationTimeMillis = calculateExpirationTime()

    fun startSessionTimer() {
        Timber.d("Start session timer")
        cancelTimerJob()

        job = timerScope.launch {
            // From Pause the old deadline is kept, so resuming continues the remaining time; join
            // makes the loop read the fresh deadline.
            if (sessionTimerStateFlow.value.isReadyOrExpired()) {
                val timerJob = initializeSessionTimer()
                timerJob.join()
            }

            updateSessionTimerState(SessionTimerStateData.Running.Silent)

            while (true) {
                val remainingMillis = expirationTimeMillis - System.currentTimeMillis()

                // Example: at 29_500 ms remaining, NotifyRefresh(29_500) is emitted; once less
                // than 1_000 ms remain, the state becomes Expired and the loop stops.
                if (remainingMillis < ONE_SECOND) {
                    Timber.d("Session Expired")
                    updateSessionTimerState(SessionTimerStateData.Expired)
                    break
                }
                if (remainingMillis <= NOTICE_DURATION_MILLIS) {
                    Timber.d("Remaining session time = $remainingMillis milliSeconds")
                    updateSessionTimerState(SessionTimerStateData.Running.NotifyRefresh(remainingMillis))
                }
                delay(ONE_SECOND)
            }
        }
    }

    fun extendSessionTimer() {
        Timber.d("Reset session timer")
        timerScope.launch {
            // Extending only acts while Running; in Ready, Pause or Expired the deadline stays
            // unchanged.
            if (sessionTimerStateFlow.value is SessionTimerStateData.Running) {
                updateSessionTimerState(SessionTimerStateData.Running.Silent)
                expirationTimeMillis = calculateExpirationTime()
            }
        }
    }

    fun pauseSessionTimer() {
        Timber.d("Pause session timer")

        timerScope.launch {
            if (sessionTimerStateFlow.value is SessionTimerStateData.Running) {
                // Pause is set before cancelling, so a later resumeSessionTimer sees Pause and
                // restarts the loop with the kept deadline.
                updateSessionTimerState(SessionTimerStateData.Pause)
                cancelTimerJob()
            }
        }
    }

    fun resumeSessionTimer() {
        Timber.d("Resume session timer")

        timerScope.launch {
            if (sessionTimerStateFlow.value is SessionTimerStateData.Pause) {
                startSessionTimer()
            }
        }
    }

    /**
     * Only stops the loop; the state flow keeps whatever value it last had.
     */
    fun killSessionTimer() {
        Timber.d("Kill session timer")
        cancelTimerJob()
    }

    fun readySessionTimer() {
        timerScope.launch {
            updateSessionTimerState(SessionTimerStateData.Ready)
        }
    }

    private fun cancelTimerJob() {
        job?.cancel()
        job = null
    }

    private fun initializeSessionTimer(): Job {
        Timber.d("Initialize session timer")

        return timerScope.launch {
            updateSessionTimerState(SessionTimerStateData.Ready)
            expirationTimeMillis = calculateExpirationTime()
        }
    }

    private fun updateSessionTimerState(state: SessionTimerStateData) {
        Timber.d("Update session timer state to: $state")
        _sessionTimerStateFlow.update { state }
    }

    companion object {
        private const val ONE_SECOND = 1_000L // 1초 (mSec)

        private val SESSION_DURATION_MILLIS = setSessionDuration()

        private const val NOTICE_DURATION_MILLIS = 30_000L // 30초 (mSec)

        private fun calculateExpirationTime() = System.currentTimeMillis() + SESSION_DURATION_MILLIS

        private fun setSessionDuration() = 600_000L // 10분 (mSec)
    }
}
