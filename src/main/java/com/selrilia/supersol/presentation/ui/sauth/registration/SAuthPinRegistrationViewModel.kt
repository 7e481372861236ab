/*
 * Runs a two-entry PIN registration and reports the outcome to the view through state flows and
 * one-shot UI events. The first entry is checked by validationSAuthPinUseCase using the encrypted
 * data, birth and phone number. If it passes, its uniqueValue is kept. The second entry must match
 * that value before registerSAuthPin issues a token and registers the PIN. firstInputValue decides
 * which step an entry belongs to, and setInputStep moves between steps. start should run first so
 * that validation and later calls use the right endpoint.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinUniqueUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * SAuth PIN 등록 ViewModel
 */
class SAuthPinRegistrationViewModel @Inject constructor(
    private val setSAuthPinUniqueUseCase: SetSAuthPinUniqueUseCase,
    private val setSAuthPinRegisterUseCase: SetSAuthPinRegisterUseCase,
    private val validationSAuthPinUseCase: ValidationSAuthPinUseCase,
    private val repository: SAuthRepository,
    private val getSAuthRefCodeUseCase: GetSAuthRefCodeUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
    private val setAuthBioRegisteredUseCase: SetAuthBioRegisteredUseCase,
    private val setSAuthPinFailCountUseCase: SetSAuthPinFailCountUseCase
) : BaseViewModel() {

    /**
     * Pairs each step's prompt text with its text colour; commonMessage publishes the current step
     * so the view can show both.
     */
    enum class InputStep(@StringRes val comment: Int, @ColorRes val txtClr: Int) {
        FIRST(R.string.pin_sauth_register_noti_msg_1, R.color.text_button_outlined),
        CONFIRM(R.string.pin_sauth_register_noti_msg_2, R.color.text_accent_positive)
    }

    /**
     * Null while the first entry is expected. It holds the validated first uniqueValue during
     * CONFIRM and is cleared whenever the step returns to FIRST.
     */
    private var firstInputValue: String? = null

    private val _inputLength: MutableStateFlow<Int> = MutableStateFlow(0)
    val inputLength: StateFlow<Int> = _inputLength.asStateFlow()

    private val _commonMessage: MutableStateFlow<InputStep> = MutableStateFlow(InputStep.FIRST)
    val commonMessage: StateFlow<InputStep> = _commonMessage.asStateFlow()

    /**
     * An empty UiText means no error is shown. setInputChanged clears it as soon as at least one
     * digit is typed.
     */
    private val _errorMessage: MutableStateFlow<UiText> = MutableStateFlow("".asUiText())
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _uiEvent: MutableEventFlow<SAuthPinRegistrationUiEvent> = MutableEventFlow()
    val uiEvent: EventFlow<SAuthPinRegistrationUiEvent> = _uiEvent.asEventFlow()

    /**
     * Used by validation until start replaces it.
     */
    private var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Besides storing the endpoint, going to FIRST clears any earlier first entry and asks the
     * view to reset the PIN field.
     */
    fun start(theEndpoint: LanteNiaEndpoint) {
        viewModelScope.launch {
            endpoint = theEndpoint
            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * Only the first entry is validated, so encryptedData, birth and telNo matter only while
     * firstInputValue is null. For example, entering A that passes validation moves to CONFIRM; A
     * again starts registration; B instead shows an error and returns to FIRST, so A must be
     * entered and validated again.
     */
    fun performInput(uniqueValue: String, encryptedData: String, birth: String, telNo: String) {
        viewModelScope.launch {
            if (firstInputValue == null) {
                val validationResponse = validationSAuthPinUseCase(endpoint, encryptedData, birth, telNo)

                when (validationResponse) {
                    is DomainResult.Success -> {
                        when (val response = validationResponse.data) {
                            is ValidationResponseModel.Validate -> {
                                // The plain uniqueValue is stored, not encryptedData, so the
                                // confirm entry is compared by uniqueValue alone.
                                firstInputValue = uniqueValue
                                setInputStep(InputStep.CONFIRM)
                            }
                            is ValidationResponseModel.Invalid -> {
                                // On an invalid PIN the step stays FIRST with firstInputValue
                                // still null, and only the entered digits are cleared.
                                _errorMessage.emit(response.message.asUiText())
                                resetInput()
                            }
                        }
                    }
                    is DomainResult.Failure -> {
                        // A failed call gives a message that may be null; orEmpty turns it into
                        // blank text, and setInputStep(FIRST) also resets the input.
                        val error = validationResponse.error
                        _errorMessage.emit(error.message.orEmpty().asUiText())
                        setInputStep(InputStep.FIRST)
                    }
                }
            } else {
                if (uniqueValue == firstInputValue) {
                    // The loading indicator is shown before registration. registerSAuthPin starts
                    // its own coroutine, so this coroutine ends without waiting for the server
                    // calls.
                    handleCommonEvent(CommonUiEvent.LoadingEvent.Show())
                    // 바로 등록 프로세스 진입
                    registerSAuthPin(uniqueValue)
                } else {
                    _errorMessage.emit(R.string.pin_sauth_register_error_1.asUiText())
                    setInputStep(InputStep.FIRST)
                }
            }
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinRegistrationUiEvent.Cancel)
        }
    }

    /**
     * A length of 0 leaves any current error visible, so an error shown when the field is reset
     * stays until the user types again.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            _inputLength.emit(inputLength)
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    /**
     * A null message produces empty text, which hides the error.
     */
    fun setInputError(error: LanteNiaInputResult.InputError) {
        viewModelScope.launch {
            _errorMessage.emit(error.message.orEmpty().asUiText())
        }
    }

    /**
     * ResetPin is emitted from a separately launched coroutine, so callers such as setInputStep do
     * not wait for it.
     */
    private fun resetInput() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinRegistrationUiEvent.ResetPin)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinRegistrationUiEvent.CloseConfirm)
        }
    }

    /**
     * Publishes the step and clears the view's input for both steps. Only FIRST drops the stored
     * first entry; CONFIRM keeps it for the comparison.
     */
    private suspend fun setInputStep(step: InputStep) {
        _commonMessage.emit(step)
        resetInput()

        when (step) {
            InputStep.FIRST -> {
                firstInputValue = null
            }

            else -> {}
        }
    }

    /**
     * Runs token issue, ref code lookup, registerPin and addAuthType in that order. A failure from
     * the token, registerPin or addAuthType step emits Failure with its message, which may be
     * empty, and none of the later steps run.
     */
    private suspend fun registerSAuthPin(uniqueValue: String) {
        viewModelScope.launch {
            // 토큰 발급
            val simpleTokenResult = translateToSimpleTokenUseCase(
                SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, true), uniqueValue)

            when (simpleTokenResult) {
                is DomainResult.Success -> {
                    // The token is used by both server calls and is handed to the view in
                    // ResponsePin on success.
                    val encryptData = simpleTokenResult.data

                    // 등록
                    val refCodeResult = getSAuthRefCodeUseCase()
                    val refCode: String = when (refCodeResult) {
                        is DomainResult.Success -> refCodeResult.data
                        is DomainResult.Failure -> refCodeResult.error.message.orEmpty()
                    }

                    // setSAuthPinUniqueUseCase stores uniqueValue only when this call succeeds.
                    // The addAuthType request below runs only when this succeeds.
                    val result = repository.registerPin(refCode, encryptData)

                    when (result) {
                        is DomainResult.Success -> {
                            result.data
                            setSAuthPinUniqueUseCase(uniqueValue)
                        }
                        is DomainResult.Failure -> {
                            _uiEvent.emit(SAuthPinRegistrationUiEvent.Failure(result.error.message.orEmpty()))
                            return@launch
                        }
                    }

                    // 인증수단 등록요청
                    val addAuthTypeResult = repository.addAuthType(encryptData, SAuthTypeModel.AUTO, null, SAuthTypeModel.PIN)
                    when(addAuthTypeResult) {
                        is DomainResult.Success -> {
                            addAuthTypeResult.data
                            // Local state is changed only after both server calls succeed: PIN is
                            // marked registered, pattern and biometric are marked not registered,
                            // and the PIN fail count goes back to 0.
                            setSAuthPinRegisterUseCase(true)
                            setSAuthPatternRegisterUseCase(false)
                            setAuthBioRegisteredUseCase(false)
                            setSAuthPinFailCountUseCase(0)
                            // Emitted last, so the view receives the token only after the local
                            // flags have been written.
                            _uiEvent.emit(SAuthPinRegistrationUiEvent.ResponsePin(encryptData))
                        }
                        is DomainResult.Failure -> {
                            val error = addAuthTypeResult.error
                            _uiEvent.emit(SAuthPinRegistrationUiEvent.Failure(error.message.orEmpty()))
                        }
                    }
                }
                is DomainResult.Failure -> {
                    // When the token cannot be issued, no ref code is fetched and neither server
                    // call is made.
                    val error = simpleTokenResult.error
                    _uiEvent.emit(SAuthPinRegistrationUiEvent.Failure(error.message.orEmpty()))
                }
            }
        }
    }
}
