/*
 * Runs a two-step pattern registration screen: the user draws a pattern, draws it again to
 * confirm, and the matching value is sent for registration. The view model keeps the first drawing
 * in memory and exposes the title, guide message and error message as state flows. Input resets
 * and the final result go out through one-shot event flows. start must run first, because it
 * stores the arguments that registration reads and puts the screen on the first step.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import androidx.annotation.StringRes
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SAuthPatternRegisterViewModel @Inject constructor(
    private val checkSAuthStatusUseCase: CheckSAuthStatusUseCase,
    private val setHidePatternUseCase: SetHidePatternUseCase,
    private val registerSAuthPatternV2UseCase: RegisterSAuthPatternV2UseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
) : BaseViewModel() {

    /**
     * Set only in start; registerSAuthPattern reads args.simple, so reaching registration before
     * start throws UninitializedPropertyAccessException.
     */
    private lateinit var args: SAuthPatternArgs

    private val _registerResultEvent = MutableEventFlow<SAuthRegisterResult>()
    val registerResultEvent = _registerResultEvent.asEventFlow()

    /**
     * Holds the login guide text until start replaces it with the first step's text.
     */
    private val _commonMessage = MutableStateFlow<UiText>(R.string.login_sauth_pattern_desc.asUiText())
    val commonMessage: StateFlow<UiText> = _commonMessage.asStateFlow()

    /**
     * An empty text means no error is shown, and the status and input handlers clear it by
     * emitting empty text again.
     */
    private val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _uiEvent = MutableEventFlow<SAuthRegisterUiEvent>()
    val uiEvent: EventFlow<SAuthRegisterUiEvent> = _uiEvent.asEventFlow()

    private var endpoint = LanteNiaEndpoint.SUPER_SOL
    /**
     * Null while on the first step; otherwise it holds the first drawing, which the confirming
     * drawing must equal.
     */
    private var firstUniqueValue: String? = null

    private val _titleText = MutableStateFlow(R.string.register_sauth_pattern_title.asUiText())
    val titleText: StateFlow<UiText.StringResource> = _titleText.asStateFlow()

    fun start(theEndpoint: LanteNiaEndpoint, args: SAuthPatternArgs) {
        viewModelScope.launch {
            endpoint = theEndpoint
            this@SAuthPatternRegisterViewModel.args = args

            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * Once a first value is stored, tooShorts and tooSimple are ignored and the input is only
     * compared. For example, a valid first drawing is stored and the step moves to CONFIRM. A
     * different second drawing then shows the mismatch error and returns to FIRST.
     */
    fun performInput(uniqueValue: String, tooShorts: Boolean, tooSimple: Boolean) {
        viewModelScope.launch {
            if (firstUniqueValue != null) {
                checkPatternMatch(uniqueValue)
            } else if (tooShorts) {
                setInputError()
            } else if(tooSimple) {
                setInputSimpleError()
            } else {
                firstUniqueValue = uniqueValue
                setInputStep(InputStep.CONFIRM)
            }
        }
    }

    /**
     * Emits the step's guide text and asks the view to clear the drawing. Only FIRST drops the
     * stored value, so moving to CONFIRM keeps it for comparison.
     */
    private suspend fun setInputStep(step: InputStep, isDelay: Boolean = false) {
        _commonMessage.emit(step.commonMessage.asUiText())
        resetPattern(isDelay)

        if (step == InputStep.FIRST) {
            firstUniqueValue = null
        }
    }

    /**
     * Error paths pass true and step changes pass false, and the view receives the flag inside
     * ResetInput.
     */
    private suspend fun resetPattern(isDelayReset: Boolean = false) {
        _uiEvent.emit(SAuthRegisterUiEvent.ResetInput(isDelayReset))
    }

    /**
     * Maps a status to a guide and error pair. Ready restores the guide and clears the error, and
     * NotReady changes only the error. The other statuses blank the guide, and InvalidCredential
     * formats failCount into its message.
     */
    private suspend fun setPatternLoginStatus(status: SAuthPatternLoginStatus) {
        when {
            status == SAuthPatternLoginStatus.Ready -> {
                _commonMessage.emit(R.string.login_sauth_pattern_desc.asUiText())
                _errorMessage.emit("".asUiText())
            }
            status is SAuthPatternLoginStatus.NotReady -> {
                _errorMessage.emit(status.message)
            }
            status is SAuthPatternLoginStatus.InvalidCredential -> {
                _commonMessage.emit("".asUiText())
                _errorMessage.emit(R.string.login_sauth_pattern_fail_desc_format.asUiText(status.failCount.toString()))
            }
            status == SAuthPatternLoginStatus.FailCountOver -> {
                _commonMessage.emit("".asUiText())
                _errorMessage.emit(R.string.login_sauth_pattern_fail_over_desc.asUiText())
            }
            status == SAuthPatternLoginStatus.NotRegistered -> {
                _commonMessage.emit("".asUiText())
                _errorMessage.emit(R.string.login_sauth_pattern_not_registered_desc.asUiText())
            }
            status is SAuthPatternLoginStatus.Disabled -> {
                _commonMessage.emit("".asUiText())
                _errorMessage.emit(R.string.login_sauth_pattern_disabled_desc.asUiText())
            }
        }
    }

    /**
     * The error is cleared only when a new stroke has points, so an error shown after a reset
     * stays until the user starts drawing again.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    private suspend fun setInputError() {
        _errorMessage.emit(R.string.pattern_too_shorts.asUiText())
        resetPattern(true)
    }

    private suspend fun setInputSimpleError() {
        _errorMessage.emit(R.string.pattern_too_simple.asUiText())
        resetPattern(true)
    }

    /**
     * Shows the raw message as a NotReady error and leaves the guide text unchanged.
     */
    fun onInitPatternFailed(message: String) {
        viewModelScope.launch {
            setPatternLoginStatus(SAuthPatternLoginStatus.NotReady(message.asUiText()))
        }
    }

    private suspend fun checkSAuthPatternStatus() {
        val status = checkSAuthStatusUseCase.invoke()
        Timber.d("Checked SAuth status $status")
        when (status) {
            is SAuthStatusModel.Enabled -> {
                if (status.patternStatus.isEnabled) {
                    setPatternLoginStatus(SAuthPatternLoginStatus.Ready)
                } else {
                    // A count of -1 means no pattern has been registered yet
                    if (status.patternStatus.count == -1) {
                        setPatternLoginStatus(SAuthPatternLoginStatus.NotRegistered)
                    } else {
                        setPatternLoginStatus(SAuthPatternLoginStatus.FailCountOver)
                    }
                }
            }

            is SAuthStatusModel.Disabled -> {
                setPatternLoginStatus(SAuthPatternLoginStatus.Disabled)
            }

            is SAuthStatusModel.Error -> {
                val messageRes = when(status.errorCode) {
                    "NETWORK_ERROR" -> R.string.error_data_not_received
                    else -> R.string.error_unknown_msg
                }
                setPatternLoginStatus(SAuthPatternLoginStatus.NotReady(messageRes.asUiText()))
            }

            else -> Unit
        }
    }

    /**
     * The error is emitted before the step change, and setInputStep does not touch errorMessage,
     * so the mismatch text stays visible on the restarted first step.
     */
    private suspend fun checkPatternMatch(uniqueValue: String) {
        if (uniqueValue == firstUniqueValue) {
            registerSAuthPattern(uniqueValue)
        } else {
            _errorMessage.emit(R.string.pattern_registration_not_match_msg.asUiText())
            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * Loading is shown before the inner launch starts, so this function returns before the
     * registration call completes. Both result branches hide the loading indicator again.
     */
    private suspend fun registerSAuthPattern(uniqueValue: String) {
        handleCommonEvent(CommonUiEvent.LoadingEvent.Show())
        viewModelScope.launch {
            // The registered flag is set to false before the call and back to true only on
            // success, so a failed call leaves it false.
            setSAuthPatternRegisterUseCase(false)
            val patternResult =
                registerSAuthPatternV2UseCase(args.simple, uniqueValue, true)
            when (patternResult) {
                is DomainResult.Success -> {
                    patternResult.data

                    handleCommonEvent(CommonUiEvent.LoadingEvent.Hide)
                    setSAuthPatternRegisterUseCase(true)

                    _registerResultEvent.emit(SAuthRegisterResult.Success)
                }
                is DomainResult.Failure -> {
                    // firstUniqueValue is not cleared on failure, so the next drawing is compared
                    // against the same first value again.
                    val error = patternResult.error
                    handleCommonEvent(CommonUiEvent.LoadingEvent.Hide)
                    // A null error message becomes empty text, which clears the error line instead
                    // of showing one.
                    _errorMessage.emit(error.message.orEmpty().asUiText())
                }
            }
        }
    }

    /**
     * Each step carries the string resource that setInputStep emits as the guide message.
     */
    private enum class InputStep(@StringRes val commonMessage: Int) {
        FIRST(R.string.pattern_registration_first_title),
        CONFIRM(R.string.pattern_registration_confirm_title);
    }
}
