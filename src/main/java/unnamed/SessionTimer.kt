/*
 * Runs a session countdown whose progress is published as states through a read-only StateFlow.
 * Each public call launches its work on a private supervisor scope, and any failure there goes to
 * the logging exception handler. startSessionTimer cancels any earlier countdown job, resets the
 * deadline when the state is Ready or Expired, and then polls it once a second. Extend, pause and
 * resume act only when the state is Running or Pause. Stop just cancels the job.
 */
package unnamed

import com.selrilia.data.local.model.SessionTimerStateData
import com.selrilia.data.local.model.isReadyOrExpired
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 *
 * - 세션만료시간 = 현재시간+600000 (10분)으로 초기화,
 * - 카운트다운 구현: 남은 시간 30초 이하 시 갱신 알림(NotifyRefresh), 1초 미만 시 만료(Expired).
 */
class SessionTimer {
    private val exceptionHandler: CoroutineExceptionHandler = SessionExceptionHandler(CoroutineExceptionHandler)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run,
     * and the handler receives the failure instead.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + exceptionHandler)
    private val mutableState = MutableStateFlow<SessionTimerStateData>(value = SessionTimerStateData.Ready)
    private var timerJob: Job? = null
    val state: StateFlow<SessionTimerStateData> = mutableState.asStateFlow()
    /**
     * The deadline is an epoch-millisecond value shared by the countdown loop and by the
     * initialize and extend launches.
     */
    private var expirationTime: Long = calculateExpirationTime()
    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Returning the job lets startSessionTimer join it, so the loop reads the deadline only after
     * it has been reset.
     */
    private fun initializeSessionTimer(): Job {
        Timber.d(STLnwi.STLnxd(-1355099828, byteArrayOf(), 1664273118, 525612223, -1674943577, false))
        return scope.launch {
            setSessionState(newState = SessionTimerStateData.Ready)
            expirationTime = calculateExpirationTime()
        }
    }

    /**
     * Retries compareAndSet against the latest value until it succeeds, so the flow always ends up
     * holding newState.
     */
    private fun setSessionState(newState: SessionTimerStateData) {
        Timber.d("Update session timer state to: $newState")
        do {
            val expectedValue: SessionTimerStateData = mutableState.value
            val updatedValue: SessionTimerStateData = newState
            val isSuccess: Boolean = mutableState.compareAndSet(expectedValue, updatedValue)
        } while (isSuccess.not())
    }

    fun startSessionTimer() {
        Timber.d(STLnwi.STLnwz(855179295, byteArrayOf(), -1566420768, -1311769999, false))
        cancelTimer()
        timerJob = scope.launch {
            // A paused or running session keeps its deadline, and only a fresh or expired one gets
            // a new ten-minute deadline.
            if (state.value.isReadyOrExpired()) {
                initializeSessionTimer().join()
            }
            setSessionState(newState = SessionTimerStateData.Running.Silent)
            // 1초마다 남은 시간 확인: 1초 미만이면 만료, 30초 이하면 갱신 알림
            while (true) {
                // With the deadline 25,000 ms away, this emits NotifyRefresh(25000). At 45,000 ms
                // no branch matches and the state stays unchanged, and at 800 ms the session
                // expires.
                val remainMillis = expirationTime - System.currentTimeMillis()
                when {
                    remainMillis < 1_000L -> {
                        Timber.d(STLnwi.STLnxd(-531805771, byteArrayOf(), 849262403, 1239252735, -2034684135, false))
                        setSessionState(SessionTimerStateData.Expired)
                        return@launch
                    }

                    remainMillis <= REFRESH_WINDOW_MILLIS -> {
                        Timber.d("Remaining session time = $remainMillis milliSeconds")
                        setSessionState(SessionTimerStateData.Running.NotifyRefresh(remainMillis))
                    }

                }
                delay(timeMillis = 1_000)
            }
        }
    }

    fun extendSessionTimer() {
        Timber.d(STLnwi.STLnwy(byteArrayOf(), 319811866, -1840721412, -2003415142, false))
        // The loop picks up the new deadline on its next tick, which moves it back out of the
        // refresh window.
        scope.launch {
            if (state.value is SessionTimerStateData.Running) {
                setSessionState(SessionTimerStateData.Running.Silent)
                expirationTime = calculateExpirationTime()
            }
        }
    }

    fun pauseSessionTimer() {
        Timber.d(STLnwi.STLnwy(byteArrayOf(), -2072787171, 743419442, 743171036, false))
        scope.launch {
            if (state.value is SessionTimerStateData.Running) {
                setSessionState(newState = SessionTimerStateData.Pause)
                // Cancelling stops the polling but keeps expirationTime, and resuming from Pause
                // does not reset it, so time spent paused still counts.
                cancelTimer()
            }
        }
    }

    fun resumeSessionTimer() {
        Timber.d(STLnwi.STLnwy(byteArrayOf(), -240050070, 989739481, 384086546, false))
        scope.launch {
            if (state.value is SessionTimerStateData.Pause) {
                // startSessionTimer sees Pause, skips reinitialization and goes straight to
                // Running.Silent.
                startSessionTimer()
            }
        }
    }

    fun stopSessionTimer() {
        Timber.d(STLnwi.STLnwx(1900611760, -371455379, byteArrayOf(), false))
        // The state is left as it was. A later start resets the deadline only if the state has
        // been moved to Ready or Expired, for example by readySessionTimer.
        cancelTimer()
    }

    fun readySessionTimer() {
        scope.launch {
            setSessionState(newState = SessionTimerStateData.Ready)
        }
    }

    companion object {
        const val REFRESH_WINDOW_MILLIS = 30_000L
        /**
         * 600,000 ms is ten minutes.
         */
        private val sessionDuration: Long = setSessionDuration()

        internal fun calculateExpirationTime(): Long = System.currentTimeMillis() + sessionDuration

        private fun setSessionDuration(): Long = 600_000L
    }
}
