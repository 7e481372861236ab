/*
 * Runs biometric registration for the screen: performInput first checks whether a PIN is
 * registered, then either registers the biometric credential or asks the UI for PIN
 * authentication. Outcomes, close and cancel reach the UI as one-shot events on uiEvent.
 * commonMessage holds the screen's description text.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

import com.selrilia.domain.DomainResult
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationUiEvent
import unnamed.UiMessage
import unnamed.UiMessageFactory
import com.selrilia.supersol.common.coroutines.asEventFlow

class SAuthBioRegistrationViewModel @Inject constructor(
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val registerSAuthBioV2UseCase: RegisterSAuthBioV2UseCase,
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
) : BaseViewModel() {

    /**
     * Starts with the bio description string, and nothing in this class updates it.
     */
    private val _commonMessage =
        MutableStateFlow<UiMessage>(
            UiMessageFactory.ofStrings(
                com.selrilia.supersol.presentation.R.string.register_shinhan_cert_bio_desc
            )
        )
    val commonMessage: StateFlow<UiMessage> = _commonMessage.asStateFlow()

    private val _uiEvent = MutableEventFlow<SAuthBioRegistrationUiEvent>()
    val uiEvent: EventFlow<SAuthBioRegistrationUiEvent> = _uiEvent.asEventFlow()

    /**
     * The work runs in its own viewModelScope coroutine, so this function returns before
     * registration finishes.
     */
    private suspend fun registerSAuthBio(ckNbr: String, pw: String) {
        viewModelScope.launch {
            // The bio flag stays cleared unless the registration succeeds
            setSAuthBioRegisterUseCase(false)

            // The use case takes the password first and the check number second, the reverse of
            // this function's parameters.
            when(
                val result = registerSAuthBioV2UseCase(pw, ckNbr)
            ) {
                is DomainResult.Success -> {
                    val data = result.data
                    // The flag is set before Success is emitted, so a collector reacting to the
                    // event already sees it as registered.
                    setSAuthBioRegisterUseCase.invoke(true)
                    _uiEvent.emit(SAuthBioRegistrationUiEvent.Success(data))
                }

                is DomainResult.Failure -> {
                    // Uses the error's toString() when its message is null, so the event always
                    // carries text.
                    _uiEvent.emit(SAuthBioRegistrationUiEvent.Failure(result.error.message ?: result.error.toString()))
                }
            }
        }
    }

    fun onCloseClick(){
        viewModelScope.launch {
            // Only asks the UI to confirm closing; performCancel emits the actual Cancel.
            _uiEvent.emit(SAuthBioRegistrationUiEvent.CloseConfirm)
        }
    }

    fun performCancel(){
        viewModelScope.launch {
            _uiEvent.emit(SAuthBioRegistrationUiEvent.Cancel)
        }
    }

    fun performInput(ckNbr: String, pw: String){
        viewModelScope.launch {
            val isRegister = getSAuthPinRegisterUseCase()
            Timber.e("bio performInput :: pin isRegister >> $isRegister")

            if(isRegister){
                registerSAuthBio(ckNbr, pw)
            }else{
                // Only ckNbr is forwarded; the password is not carried in the PIN request.
                _uiEvent.emit(SAuthBioRegistrationUiEvent.RequestPinAuth(ckNbr))
            }
        }
    }
}
