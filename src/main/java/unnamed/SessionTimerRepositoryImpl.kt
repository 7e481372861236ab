/*
 * Adapts the session timer controller to the domain repository. Controller state is mapped to
 * SessionTimerStateModel and exposed as a StateFlow. Each timer command is forwarded unchanged to
 * the controller.
 */
package unnamed

import com.selrilia.data.mapper.sessionDataToModel
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.repository.SessionTimerRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * 세션 타이머 Repository 구현
 */
class SessionTimerRepositoryImpl @Inject constructor(
    private val sessionTimerController: SessionTimerController
) : SessionTimerRepository {
    
    /**
     * Every call builds a separate StateFlow in a new SupervisorJob scope. WhileSubscribed
     * collects the controller's state only while that flow has subscribers. mapLatest cancels a
     * mapping still running once a newer state arrives.
     */
    override fun getSessionTimerState(): Flow<SessionTimerStateModel> {
        // The initial value maps the controller's current state right away, so a subscriber gets a
        // model before upstream collection starts.
        return sessionTimerController.getState()
            .mapLatest(::sessionDataToModel)
            .stateIn(
                scope = CoroutineScope(SupervisorJob()),
                started = SharingStarted.WhileSubscribed(),
                initialValue = sessionDataToModel(sessionTimerController.getState().value)
            )
    }
    
    /**
     * This and the following commands forward directly with no checks, so this class enforces no
     * order between start, pause, resume, extend, ready and kill.
     */
    override fun startSessionTimer() {
        sessionTimerController.startSessionTimer()
    }
    
    override fun pauseSessionTimer() {
        sessionTimerController.pauseSessionTimer()
    }
    
    override fun resumeSessionTimer() {
        sessionTimerController.resumeSessionTimer()
    }
    
    override fun extendSessionTimer() {
        sessionTimerController.extendSessionTimer()
    }
    
    override fun readySessionTimer() {
        sessionTimerController.readySessionTimer()
    }
    
    /**
     * Like the other commands, any failure from the controller propagates to the caller unchanged.
     */
    override fun killSessionTimer() {
        sessionTimerController.killSessionTimer()
    }
}
