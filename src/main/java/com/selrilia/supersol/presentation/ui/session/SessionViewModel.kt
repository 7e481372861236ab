/*
 * Exposes a session timer to the UI. On creation it starts collecting timer states from a use case
 * and republishes them through a read-only view. The start, pause, resume and ready calls pass
 * straight to their use cases. Resetting extends the session in a coroutine and then emits a
 * one-off UI event. It also reports whether auto login is available and hands out, then clears,
 * the stored after-deep-link login target.
 */
package com.selrilia.supersol.presentation.ui.session

import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.PauseSessionTimerUseCase
import com.selrilia.domain.usecase.ReadySessionTimerUseCase
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.domain.usecase.StartSessionTimerUseCase
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

import unnamed.FlowAdapters
import unnamed.ForwardingFlow
import unnamed.NoValue
import unnamed.ReplayFlow

class SessionViewModel @Inject constructor(
    private val sessionTimerStateUseCase: SessionTimerStateUseCase,
    private val startSessionTimerUseCase: StartSessionTimerUseCase,
    private val extendSessionUseCase: ExtendSessionUseCase,
    private val pauseSessionTimerUseCase: PauseSessionTimerUseCase,
    private val resumeSessionTimerUseCase: ResumeSessionTimerUseCase,
    private val readySessionTimerUseCase: ReadySessionTimerUseCase,
    private val canAutoLoginUseCase: CanAutoLoginUseCase,
    private val loginRepository: LoginRepository,
    logoutUseCase: LogoutUseCase,
    tryEnterToServiceUseCaseProvider: Provider<TryEnterToServiceUseCase>,
) : BaseViewModel(logoutUseCase, tryEnterToServiceUseCaseProvider) {

    private val _sessionTimerState: ReplayFlow<SessionTimerStateModel> = ReplayFlow()
    /**
     * Outside code gets only the read-only view, so states can be emitted only from inside this
     * class.
     */
    val sessionTimerState: ForwardingFlow<SessionTimerStateModel> = FlowAdapters.asReadOnly(_sessionTimerState)

    private val _uiEvent: ReplayFlow<NoValue> = ReplayFlow()
    val uiEvent: ForwardingFlow<NoValue> = FlowAdapters.asReadOnly(_uiEvent)

    /**
     * Collection begins as soon as the view model exists and runs in viewModelScope, so states are
     * forwarded before any timer call is made.
     */
    init {
        observeSessionTimerState()
    }

    // Forwards every timer state from the use case to the exposed flow.
    private fun observeSessionTimerState() {
        viewModelScope.launch {
            sessionTimerStateUseCase().collect { model ->
                _sessionTimerState.emit(model)
            }
        }
    }

    suspend fun canAutoLogin(): Boolean {
        // Only the Available output counts as true; every other output gives false.
        return canAutoLoginUseCase() is CanAutoLoginUseCase.Output.Available
    }

    fun startSessionTimer() {
        startSessionTimerUseCase()
    }

    fun resumeSessionTimer() {
        resumeSessionTimerUseCase()
    }

    fun pauseSessionTimer() {
        pauseSessionTimerUseCase()
    }

    fun readySessionTimer() {
        readySessionTimerUseCase()
    }

    /**
     * Returns the launched Job. The event is emitted only after extendSessionUseCase returns, and
     * it is not emitted if that call throws.
     */
    fun resetSession() = viewModelScope.launch {
        extendSessionUseCase()
        _uiEvent.emit(NoValue.NoValueInstance)
    }

    /**
     * The copy is taken before the clear, so the caller keeps the value. If the repository has
     * nothing, the result is null, and the clear still runs.
     */
    fun popAfterDeepLinkLoginGoMenu(): AfterDeepLinkTimeOutLogin? {
        val result = loginRepository.getAfterDeepLinkLoginGoMenu()?.copy()
        loginRepository.clearAfterDeepLinkLoginGoMenu()
        return result
    }
}
