/*
 * Base ViewModel that sends loading, error and other common UI events through one event flow,
 * keeps popup visibility flags in a StateFlow changed by intents, and hands service-entry checks
 * to a handler that is built lazily. Coroutines launched from its own viewModelScope pass uncaught
 * exceptions to handleException, which logs them and emits the mapped CommonUiEvent. The injected
 * fields must be set, by field injection or the secondary constructor, before canEnterToService or
 * requestLogout is used.
 */
package com.selrilia.supersol.presentation.base.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import com.selrilia.domain.model.ServiceEntranceTicket
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import unnamed.PopupContract
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceHandler
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceUiEvent
import com.selrilia.supersol.common.coroutines.asEventFlow
import unnamed.toCommonUiEvent

open class BaseViewModel @Inject constructor() : ViewModel() {
    @Inject lateinit var logoutUseCase: LogoutUseCase
    @Inject lateinit var tryEnterToServiceUseCaseProvider: Provider<TryEnterToServiceUseCase>

    /**
     * Lets subclasses pass dependencies directly; this() runs first, then the lateinit fields are
     * assigned.
     */
    constructor(
        logoutUseCase: LogoutUseCase,
        tryEnterToServiceUseCaseProvider: Provider<TryEnterToServiceUseCase>,
    ) : this() {
        this.logoutUseCase = logoutUseCase
        this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider
    }

    private val _commonUiEvent = MutableEventFlow<CommonUiEvent>()
    val commonUiEvent = _commonUiEvent.asEventFlow()

    private val _serviceEntranceUiEvent = MutableEventFlow<ServiceEntranceUiEvent>()
    val serviceEntranceUiEvent = _serviceEntranceUiEvent.asEventFlow()

    /**
     * Lazy, so the provider is read only on the first canEnterToService call, after the fields
     * have been injected; the handler emits its events into _serviceEntranceUiEvent.
     */
    private val serviceEntranceHandler by lazy {
        ServiceEntranceHandler(tryEnterToServiceUseCaseProvider.get(), _serviceEntranceUiEvent::emit)
    }

    suspend fun canEnterToService(ticket: ServiceEntranceTicket) : Boolean {
        return serviceEntranceHandler.canEnterToService(ticket)
    }

    private val _uiPopupState = MutableStateFlow(PopupContract.UiPopupState())
    val uiPopupState: StateFlow<PopupContract.UiPopupState> get() = _uiPopupState

    /**
     * Each intent replaces one flag through copy inside update, so other flags survive concurrent
     * updates. ShowWelcome and NoticeReceived only set their flag to true; nothing here resets
     * them.
     */
    fun handleIntent(intent: PopupContract.Intent) {
        when(intent) {
            is PopupContract.Intent.ShowWelcome -> {
                _uiPopupState.update { it.copy(isWelcome = true) }
            }
            is PopupContract.Intent.SetDream -> {
                _uiPopupState.update { it.copy(isDream = intent.isVisible) }
            }
            is PopupContract.Intent.SetPilot -> {
                _uiPopupState.update { it.copy(isPilot = intent.isVisible) }
            }
            is PopupContract.Intent.NoticeReceived -> {
                _uiPopupState.update { it.copy(isNoticeReceived = true) }
            }
            is PopupContract.Intent.UpdateNoticeState -> {
                _uiPopupState.update { it.copy(isNoticeShown = intent.isShown) }
            }
            is PopupContract.Intent.UpdateEventState -> {
                _uiPopupState.update { it.copy(isEventShown = intent.isShown) }
            }
        }
    }

    // ViewModel scope whose uncaught coroutine exceptions are routed to handleException
    val viewModelScope: CoroutineScope by lazy {
        // Adding the handler keeps the lifecycle scope's Job, so launched work is still cancelled
        // when the ViewModel is cleared.
        lifecycleViewModelScope + CoroutineExceptionHandler { _, exception ->
            handleException(exception)
        }
    }

    /**
     * Suspends until the event is emitted, so it must be called from a coroutine.
     */
    suspend fun showLoading(message: String? = null) {
        _commonUiEvent.emit(CommonUiEvent.LoadingEvent.Show(message))
    }

    suspend fun hideLoading() {
        _commonUiEvent.emit(CommonUiEvent.LoadingEvent.Hide)
    }

    /**
     * Launches so that code which cannot suspend can still raise the alert.
     */
    fun handleSystemError() {
        viewModelScope.launch {
            _commonUiEvent.emit(CommonUiEvent.SystemErrorAlert)
        }
    }

    /**
     * Logs first, then maps the throwable to a CommonUiEvent and emits it asynchronously.
     */
    fun handleException(error: Throwable) {
        Timber.e(error, STLnwi.STLnxf(1398983621, -1271768203, 1026784717, byteArrayOf(), 441752165, false))
        handleCommonEvent(error.toCommonUiEvent())
    }

    fun handleCommonEvent(event: CommonUiEvent) {
        Timber.e("Handle common event. $event")
        viewModelScope.launch {
            _commonUiEvent.emit(event)
        }
    }

    /**
     * onComplete runs only after logoutUseCase returns normally; if it throws, the scope's handler
     * receives the exception and onComplete is skipped.
     */
    fun requestLogout(forceLogout: Boolean = false, onComplete: suspend () -> Unit) {
        viewModelScope.launch {
            logoutUseCase(forceLogout)
            onComplete()
        }
    }
}
