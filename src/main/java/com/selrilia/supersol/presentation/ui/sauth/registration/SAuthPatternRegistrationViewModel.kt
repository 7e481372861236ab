/*
 * Runs a two-step pattern registration in which the user draws a pattern, draws it again to
 * confirm, and the pattern is then registered. start picks the title and description from whether
 * a PIN is already registered and opens the first step. performInput keeps the first drawing and
 * compares the second one against it. On a match, the pattern is either registered through the use
 * cases or handed to the screen with a PIN authentication request. Texts are exposed as state
 * flows, while resets, results and cancel or close requests reach the screen as one-shot uiEvent
 * emissions.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SAuthPatternRegistrationViewModel @Inject constructor(
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val getSAuthPinUniqueUseCase: GetSAuthPinUniqueUseCase,
    private val registerSAuthPatternV2UseCase: RegisterSAuthPatternV2UseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase
) : BaseViewModel() {

    /**
     * Set by start and defaults to SUPER_SOL until start runs.
     */
    private var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * A null value means the next input is the first drawing, and any other value means the next
     * input is the confirmation. Only setInputStep(FIRST) clears it.
     */
    private var firstUniqueValue: String? = null

    private val _commonMessage = MutableStateFlow<UiText>("".asUiText())
    val commonMessage: StateFlow<UiText> = _commonMessage.asStateFlow()

    internal val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _uiEvent: MutableEventFlow<SAuthPatternRegistrationUiEvent> = MutableEventFlow()
    val uiEvent: EventFlow<SAuthPatternRegistrationUiEvent> = _uiEvent.asEventFlow()

    private val _titleText = MutableStateFlow<UiText>("".asUiText())
    val titleText: StateFlow<UiText> = _titleText.asStateFlow()

    private val _descText = MutableStateFlow<UiText>("".asUiText())
    val descText: StateFlow<UiText> = _descText.asStateFlow()

    fun start(theEndpoint: LanteNiaEndpoint) {
        viewModelScope.launch {
            this@SAuthPatternRegistrationViewModel.endpoint = theEndpoint
            setTitle()
            setDescText()
            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * tooSimple is checked only on the first drawing. The confirmation drawing is compared as it
     * is.
     */
    fun performInput(uniqueValue: String, tooSimple: Boolean) {
        viewModelScope.launch {
            if (firstUniqueValue == null) { // 최초 패턴 등록하기
                // 패턴이 너무 단순한경우
                if (tooSimple) {
                    setInputError()
                    return@launch
                }
                // Stored before moving to CONFIRM, because setInputStep clears the value only for
                // FIRST.
                firstUniqueValue = uniqueValue
                setInputStep(InputStep.CONFIRM)
            } else { // 패턴 확인하기
                checkPatternMatch(uniqueValue)
            }
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPatternRegistrationUiEvent.Cancel)
        }
    }

    /**
     * Only a length above zero clears the error, so an empty input, such as one right after a
     * reset, keeps the last message visible.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            // 패턴이 다시 변경되는 경우 이전 에러 메시지를 삭제
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    /**
     * firstUniqueValue is left null here, so the user stays on the first step. The error and the
     * reset are emitted from a separate coroutine launched here.
     */
    private fun setInputError() {
        viewModelScope.launch {
            _errorMessage.emit(R.string.pattern_too_simple.asUiText())
            resetPattern(true)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPatternRegistrationUiEvent.CloseConfirm)
        }
    }

    /**
     * isDelayReset is true only on the too-simple path. Every other reset uses the default of
     * false.
     */
    private suspend fun resetPattern(isDelayReset: Boolean = false) {
        _uiEvent.emit(SAuthPatternRegistrationUiEvent.ResetPattern(isDelayReset))
    }

    private suspend fun checkPatternMatch(uniqueValue: String) {
        // 패턴이 일치하지 않는경우 첫번째 스텝으로
        if (uniqueValue != firstUniqueValue) {
            _errorMessage.emit(R.string.pattern_registration_not_match_msg.asUiText())
            // Restarts the flow by emitting the first-step message and a reset and by clearing
            // firstUniqueValue. The mismatch error stays set.
            setInputStep(InputStep.FIRST)
            return
        }

        // 핀 등록 여부 정보를 획득하고, 등록한 상태면 패턴 등록 요청
        if (getSAuthPinRegisterUseCase() == true) {
            registerSAuthPattern(uniqueValue)
        } else { // 인증서 비밀번호 요청
            // The confirmed value travels with the event, and this view model does not register
            // the pattern on this path.
            _uiEvent.emit(SAuthPatternRegistrationUiEvent.RequestPinAuth(uniqueValue))
        }
    }

    /**
     * The order is message, then reset, then clearing the stored value.
     */
    private suspend fun setInputStep(step: InputStep) {
        _commonMessage.emit(step.commonMessage.asUiText())
        resetPattern()

        if (step == InputStep.FIRST) firstUniqueValue = null
    }

    /**
     * Queries the PIN registration state on its own; setDescText repeats the same query.
     */
    private suspend fun setTitle() {
        val isSAuth = getSAuthPinRegisterUseCase() == true
        _titleText.emit(
            if (isSAuth) R.string.register_sauth_pattern_title.asUiText()
            else R.string.register_shinhan_cert_pattern_title.asUiText()
        )
    }

    private suspend fun setDescText() {
        val isSAuth = getSAuthPinRegisterUseCase() == true
        _descText.emit(
            if (isSAuth) R.string.pattern_too_shorts.asUiText()
            else R.string.pattern_registration_desc.asUiText()
        )
    }

    /**
     * Runs in a newly launched coroutine, so checkPatternMatch returns before registration
     * finishes.
     */
    private suspend fun registerSAuthPattern(uniqueValue: String) {
        viewModelScope.launch {
            // The registered flag is cleared before the request and set again only on success, so
            // a failure leaves it false.
            setSAuthPatternRegisterUseCase(false)
            when (
                val result = registerSAuthPatternV2UseCase(
                    sAuthPinUniqueValue = getSAuthPinUniqueUseCase().orEmpty(),
                    patternUniqueValue = uniqueValue
                )
            ) {
                is DomainResult.Success -> {
                    setSAuthPatternRegisterUseCase(true)
                    _uiEvent.emit(
                        SAuthPatternRegistrationUiEvent.Success(
                            result.data
                        )
                    )
                }

                is DomainResult.Failure -> {
                    _uiEvent.emit(
                        SAuthPatternRegistrationUiEvent.Failure(
                            result.error.message.orEmpty()
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Each step carries the string resource that setInputStep puts into commonMessage.
     */
    private enum class InputStep(@StringRes val commonMessage: Int) {
        FIRST(R.string.pattern_registration_first_title),
        CONFIRM(R.string.pattern_registration_confirm_title)
    }

}
