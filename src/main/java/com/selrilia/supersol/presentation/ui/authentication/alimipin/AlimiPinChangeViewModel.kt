/*
 * Runs a three-step PIN change: it checks the current PIN, then checks a new PIN's strength, then
 * confirms and submits it. Each keypad submission goes to performInput, which picks the step by
 * which stored encrypted input is still null and calls the matching use case. The private
 * inputStep flow drives the title, the guide visibility and the number-check flag, and
 * setInputStep clears stored inputs when the flow moves back. Errors are published through
 * errorMessage, while keypad resets, cancel and success go out as one-off uiEvent emissions. start
 * records the endpoint, loads the remaining-days text and resets the flow to the current-PIN step.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin

import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import androidx.annotation.StringRes
import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.ChangeAlimiPinUseCase
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class AlimiPinChangeViewModel @Inject constructor(
    private val getAlimiPinChangeRemainDaysUseCase: GetAlimiPinChangeRemainDaysUseCase,
    private val checkCurrentAlimiPinMatchUseCase: CheckCurrentAlimiPinMatchUseCase,
    private val checkAlimiPinStrengthUseCase: CheckAlimiPinStrengthUseCase,
    private val changeAlimiPinUseCase: ChangeAlimiPinUseCase
) : BaseViewModel() {

    /**
     * Encrypted current PIN, stored only after the current-PIN check returns Valid. While it is
     * null, performInput treats every input as the current PIN, whatever inputStep holds.
     */
    private var currentInputValue: String? = null
    /**
     * Encrypted new PIN that passed the strength check. When it is non-null, the next input is
     * taken as the confirmation.
     */
    private var firstInputValue: String? = null

    private val inputStep = MutableStateFlow(InputStep.CURRENT)

    private val _inputLength = MutableStateFlow(0)
    val inputLength = _inputLength.asStateFlow()

    /**
     * Starts as empty text, and the eager map immediately replaces it with the CURRENT title.
     */
    val titleText = inputStep.map { it.title.asUiText() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "".asUiText())
    private val _changeLeftDays = MutableStateFlow("")
    /**
     * The format resource is applied to whatever string the use case returned, for example "30".
     * It is also applied to the initial empty string before the fetch completes.
     */
    val changeLeftDaysText = _changeLeftDays.map {
        R.string.alimi_pin_change_left_days_format.asUiText(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "".asUiText())

    /**
     * The guide shows only on the new-PIN step, and only after a non-empty remaining-days string
     * was fetched. An empty result keeps it hidden.
     */
    val changeGuideVisible =
        combine(inputStep, _changeLeftDays) { step, leftDays ->
            step == InputStep.FIRST && leftDays.isNotEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage = _errorMessage.asStateFlow()

    private val _uiEvent = MutableEventFlow<AlimiPinChangeUiEvent>()
    val uiEvent = _uiEvent.asEventFlow()
    /**
     * Collection is lazy, so this stays false until first collected. After that it is true only in
     * FIRST, per the enum flags.
     */
    val inputNumValidCheckEnabled =
        inputStep.map { it.isNumValidCheck }.stateIn(
            viewModelScope, SharingStarted.Lazily, false
        )
    private var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Order matters: days are fetched before setInputStep(CURRENT), which clears both stored
     * inputs so a restarted flow begins from the current PIN.
     */
    fun start(theEndpoint: LanteNiaEndpoint) {
        viewModelScope.launch {
            endpoint = theEndpoint
            fetchChangeRemainDays()
            setInputStep(InputStep.CURRENT)
        }
    }

    /**
     * Trace: with both fields null the input is checked as the current PIN. After a Valid result
     * currentInputValue is set, so the next input goes to the strength check. After that passes,
     * the third input is sent with the two stored values to change the PIN.
     */
    fun performInput(encryptedData: String) {
        viewModelScope.launch {
            when (val currentInput = currentInputValue) {
                null -> checkCurrentPasswordMatch(encryptedData)
                else -> {
                    when (val firstInput = firstInputValue) {
                        null -> checkPasswordStrength(encryptedData)
                        else -> changePasswordAfterValidation(currentInput, firstInput, encryptedData)
                    }
                }
            }
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(AlimiPinChangeUiEvent.Cancel)
        }
    }

    fun setInputError(error: LanteNiaInputResult.InputError) {
        viewModelScope.launch {
            _errorMessage.emit(error.message.asUiText())
        }
    }

    /**
     * The error is cleared only when the length is above zero, so a message stays visible while
     * the keypad is empty after a reset.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            _inputLength.emit(inputLength)
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(AlimiPinChangeUiEvent.Cancel)
        }
    }

    private suspend fun fetchChangeRemainDays() {
        val leftDays = getAlimiPinChangeRemainDaysUseCase()
        _changeLeftDays.emit(leftDays)
    }

    /**
     * Returns to FIRST, which keeps currentInputValue and clears firstInputValue, so the user
     * re-enters the new PIN twice without re-verifying the current one. The work runs in its own
     * coroutine, separate from the caller.
     */
    private fun resetInput() {
        viewModelScope.launch {
            setInputStep(InputStep.FIRST)
            refreshKeypad()
        }
    }

    private suspend fun refreshKeypad() {
        _uiEvent.emit(AlimiPinChangeUiEvent.ResetKeypad)
    }

    /**
     * On Invalid or Exception, currentInputValue stays null, so the next input retries this same
     * check.
     */
    private suspend fun checkCurrentPasswordMatch(encryptedData: String) {
        Timber.d("Check current password match.")
        when (val result = checkCurrentAlimiPinMatchUseCase(encryptedData)) {
            is AlimiPinCheckResultModel.Valid -> {
                Timber.d("Valid current password.")
                currentInputValue = encryptedData
                setInputStep(InputStep.FIRST)
                refreshKeypad()
            }
            is AlimiPinCheckResultModel.Invalid -> {
                Timber.d("Invalid current password. $result")
                _errorMessage.emit(result.displayMessage.asUiText())
                refreshKeypad()
            }
            is AlimiPinCheckResultModel.Exception -> {
                Timber.d("Failed to check current password match.")
                _errorMessage.emit(R.string.error_data_not_received.asUiText())
                refreshKeypad()
            }
        }
    }

    private suspend fun checkPasswordStrength(encryptedData: String) {
        Timber.d("Check first password strength.")
        // performInput routes here only when currentInputValue is non-null; checkNotNull throws
        // IllegalStateException if that precondition breaks.
        val currentInput = checkNotNull(currentInputValue) { "Required input current password." }
        when (
            val result = checkAlimiPinStrengthUseCase(
                currentInput,
                encryptedData
            )
        ) {
            // Storing the input makes performInput treat the next entry as the confirmation.
            AlimiPinCheckResultModel.Valid -> {
                Timber.d("Valid first password.")
                firstInputValue = encryptedData
                setInputStep(InputStep.CONFIRM)
                refreshKeypad()
            }
            is AlimiPinCheckResultModel.Invalid -> {
                Timber.d("Invalid first password. $result")
                refreshKeypad()
                _errorMessage.emit(result.displayMessage.asUiText())
            }
            is AlimiPinCheckResultModel.Exception -> {
                Timber.d("Failed to check first password strength..")
                refreshKeypad()
                _errorMessage.emit(R.string.error_data_not_received.asUiText())
            }
        }
    }

    /**
     * The current PIN, the new PIN and its confirmation all go to the change use case. On success
     * no input state is cleared and only the Success event is emitted. On failure both new entries
     * must be typed again.
     */
    private suspend fun changePasswordAfterValidation(
        currentInputValue: String,
        newFirstInputValue: String,
        newSecondInputValue: String
    ): Boolean {
        Timber.d("Change password after validation.")
        return when (
            val result = changeAlimiPinUseCase(
                currentInputValue,
                newFirstInputValue,
                newSecondInputValue
            )
        ) {
            is AlimiPinCheckResultModel.Valid -> {
                Timber.d("Success change password.")
                _uiEvent.emit(
                    AlimiPinChangeUiEvent.Success(
                        message = R.string.alimi_pin_change_success_msg.asUiText()
                    )
                )
                true
            }
            is AlimiPinCheckResultModel.Invalid -> {
                Timber.d("Failed to change password. $result")
                resetInput()
                _errorMessage.emit(result.displayMessage.asUiText())
                false
            }
            is AlimiPinCheckResultModel.Exception -> {
                Timber.e(result.cause, "Failed to change password.")
                resetInput()
                _errorMessage.emit(R.string.error_data_not_received.asUiText())
                false
            }
        }
    }

    /**
     * The step is emitted before the inputs are cleared. CURRENT clears both inputs, FIRST clears
     * only the new PIN, and CONFIRM keeps both.
     */
    private suspend fun setInputStep(step: InputStep) {
        inputStep.emit(step)
        when (step) {
            InputStep.CURRENT -> {
                currentInputValue = null
                firstInputValue = null
            }
            InputStep.FIRST -> {
                firstInputValue = null
            }
            else -> Unit
        }
    }

    /**
     * title is a string resource id shown as titleText. isNumValidCheck feeds
     * inputNumValidCheckEnabled and is true only for FIRST.
     */
    private enum class InputStep(@StringRes val title: Int, val isNumValidCheck: Boolean) {
        CURRENT(
            title = R.string.alimi_pin_change_current_title,
            isNumValidCheck = false
        ),
        FIRST(
            title = R.string.alimi_pin_change_first_title,
            isNumValidCheck = true
        ),
        CONFIRM(
            title = R.string.alimi_pin_change_confirm_title,
            isNumValidCheck = false
        )
    }
}
