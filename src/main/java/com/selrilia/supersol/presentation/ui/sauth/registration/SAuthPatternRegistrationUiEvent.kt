/*
 * Pattern registration events: the bio set plus ResetPattern, all under one sealed parent so a
 * when can be exhaustive.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

sealed class SAuthPatternRegistrationUiEvent {

    data class ResetPattern(val isDelayReset: Boolean): SAuthPatternRegistrationUiEvent()

    data class RequestPinAuth(val uniqueValue: String) : SAuthPatternRegistrationUiEvent()

    data class Success(val simpleToken: String) : SAuthPatternRegistrationUiEvent()

    data class Failure(val message: String) : SAuthPatternRegistrationUiEvent()

    /**
     * Cases with no payload are data objects, so each is a single instance with a readable
     * toString.
     */
    data object CloseConfirm : SAuthPatternRegistrationUiEvent()

    data object Cancel : SAuthPatternRegistrationUiEvent()
}
