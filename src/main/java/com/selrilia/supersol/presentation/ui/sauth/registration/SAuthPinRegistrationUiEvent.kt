/*
 * Closed set of pin registration events; the token returns in ResponsePin rather than Success, and
 * there is no RequestPinAuth case.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

sealed class SAuthPinRegistrationUiEvent {

    data class ResponsePin(val simpleToken: String) : SAuthPinRegistrationUiEvent()

    data class Failure(val message: String) : SAuthPinRegistrationUiEvent()

    data object ResetPin : SAuthPinRegistrationUiEvent()

    data object CloseConfirm : SAuthPinRegistrationUiEvent()

    data object Cancel : SAuthPinRegistrationUiEvent()
}
