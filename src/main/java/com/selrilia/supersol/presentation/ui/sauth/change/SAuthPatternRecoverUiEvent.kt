/*
 * Sealed UI event hierarchy that, beside success, cancel, failure and close-confirm, carries a
 * checked pattern's uniqueValue and a reset request with its isDelayReset flag.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

sealed class SAuthPatternRecoverUiEvent {
    data class PatternChecked(val uniqueValue: String) : SAuthPatternRecoverUiEvent()
    data class ResetPattern(val isDelayReset: Boolean) : SAuthPatternRecoverUiEvent()
    data object Success : SAuthPatternRecoverUiEvent()
    data object Cancel : SAuthPatternRecoverUiEvent()

    /**
     * Both fields default to empty strings, so Failure() can be built with neither a code nor a
     * message.
     */
    data class Failure(val code: String = "", val message: String = "") : SAuthPatternRecoverUiEvent()

    data object CloseConfirm : SAuthPatternRecoverUiEvent()
}
