/*
 * Lists the events for the pattern screen as a closed set, and every case carries exactly one
 * value.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.supersol.presentation.model.UiText

sealed class SAuthPatternAuthUiEvent {
    data class HidePattern(val isHide: Boolean) : SAuthPatternAuthUiEvent()
    data class PatternDisable(val msg: UiText) : SAuthPatternAuthUiEvent()
    data class ResetPattern(val isDelayReset: Boolean) : SAuthPatternAuthUiEvent()
    data class Success(val data : String) : SAuthPatternAuthUiEvent()
    /**
     * The message here is a plain String, while PatternDisable carries a UiText.
     */
    data class Failure(val msg : String) : SAuthPatternAuthUiEvent()
}
