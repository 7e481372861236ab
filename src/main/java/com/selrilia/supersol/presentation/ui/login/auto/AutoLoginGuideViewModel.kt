/*
 * Turns the auto-login guide's taps into one-off UI events. Closing emits a cancel result.
 * Registering first asks the use case whether the device is secure, then emits either a
 * registration result or a screen-lock prompt. Events are emitted into the private ReplayFlow and
 * observed only through its toEffectFlow view.
 */
package com.selrilia.supersol.presentation.ui.login.auto

import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ForwardingFlow
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideUiEvent
import unnamed.ReplayFlow
import unnamed.toEffectFlow

class AutoLoginGuideViewModel @Inject constructor(
    private val checkAutoLoginAvailabilityUseCase: CheckIfDeviceIsSecureForAutoLoginUseCase
): BaseViewModel() {
    private val _uiEvent = ReplayFlow<AutoLoginGuideUiEvent>()
    val uiEvent: ForwardingFlow<AutoLoginGuideUiEvent> = _uiEvent.toEffectFlow()

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(AutoLoginGuideUiEvent.Result(AutoLoginGuideResult.CANCEL))
        }
    }

    fun onRegistrationClick() {
        viewModelScope.launch {
            // Any output other than Secure or NotSecure emits nothing, so the screen gets no event
            // and stays as it is.
            when (val result = checkAutoLoginAvailabilityUseCase()) {
                CheckIfDeviceIsSecureForAutoLoginUseCase.Output.Secure ->
                    _uiEvent.emit(AutoLoginGuideUiEvent.Result(AutoLoginGuideResult.REGISTRATION))
                CheckIfDeviceIsSecureForAutoLoginUseCase.Output.NotSecure ->
                    _uiEvent.emit(AutoLoginGuideUiEvent.ScreenLockRequired)
                else -> Unit
            }
        }
    }
}
