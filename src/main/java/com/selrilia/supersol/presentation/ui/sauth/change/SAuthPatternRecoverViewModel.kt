/*
 * Runs a two-step pattern entry for recovery: a first pattern is stored unless it is flagged too
 * simple, and a second entry must match it. Title and error texts are exposed as state flows,
 * while one-off actions go to the screen on an event flow: reset the drawn pattern, cancel, ask to
 * confirm closing, or report the matched value. start must be called first to show the first
 * step's title, and a mismatch sends the user back to that step.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SAuthPatternRecoverViewModel @Inject constructor() : BaseViewModel() {

    private enum class InputStep(@StringRes val commonMessage: Int) {
        FIRST(R.string.pattern_recover_first_title),
        CONFIRM(R.string.pattern_registration_confirm_title)
    }

    /**
     * Null means the next input is a first entry; non-null means the next input is the
     * confirmation.
     */
    private var firstUniqueValue: String? = null

    private val _commonMessage = MutableStateFlow<UiText>("".asUiText())
    val commonMessage: StateFlow<UiText> = _commonMessage.asStateFlow()

    private val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _uiEvent = MutableEventFlow<SAuthPatternRecoverUiEvent>()
    val uiEvent: EventFlow<SAuthPatternRecoverUiEvent> = _uiEvent.asEventFlow()

    private var endpoint = LanteNiaEndpoint.SUPER_SOL

    fun start(theEndpoint: LanteNiaEndpoint) {
        viewModelScope.launch {
            endpoint = theEndpoint
            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * Example: a first call with "1235" and tooSimple false stores it and shows the confirm title.
     * A second call with "1235" emits PatternChecked, while "1236" shows the mismatch error and
     * clears the stored value. tooSimple is only checked on a first entry.
     */
    fun performInput(uniqueValue:String, tooSimple: Boolean) {
        viewModelScope.launch {
            if (firstUniqueValue == null) {
                if (tooSimple) {
                    setInputError()
                    return@launch
                }
                firstUniqueValue = uniqueValue

                setInputStep(InputStep.CONFIRM)
            } else {
                checkPatternMatch(uniqueValue)
            }
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPatternRecoverUiEvent.Cancel)
        }
    }

    /**
     * A length of zero leaves any current error on screen; only drawing again clears it.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    /**
     * firstUniqueValue stays null here, so the next input is still treated as a first entry.
     */
    private fun setInputError() {
        viewModelScope.launch {
            _errorMessage.emit(R.string.pattern_too_simple.asUiText())
            resetPattern(true)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPatternRecoverUiEvent.CloseConfirm)
        }
    }

    private suspend fun resetPattern(isDelayReset: Boolean = false) {
        _uiEvent.emit(SAuthPatternRecoverUiEvent.ResetPattern(isDelayReset))
    }

    private suspend fun checkPatternMatch(uniqueValue: String) {
        if (uniqueValue == firstUniqueValue) {
            _uiEvent.emit(SAuthPatternRecoverUiEvent.PatternChecked(uniqueValue))
        } else {
            _errorMessage.emit(R.string.pattern_registration_not_match_msg.asUiText())
            // The error is emitted first, and setInputStep does not clear it, so it stays visible
            // under the first-step title.
            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * Every step change also resets the drawn pattern.
     */
    private suspend fun setInputStep(step: InputStep) {
        _commonMessage.emit(step.commonMessage.asUiText())
        resetPattern()
        if (step == InputStep.FIRST) {
            firstUniqueValue = null
        }
    }

}
