/*
 * Closed set of events for bio registration; because the parent is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration

sealed class SAuthBioRegistrationUiEvent {

    data class RequestPinAuth(val uniqueValue: String) : SAuthBioRegistrationUiEvent()

    data class Success(val simpleToken: String) : SAuthBioRegistrationUiEvent()

    data class Failure(val message: String) : SAuthBioRegistrationUiEvent()

    data object CloseConfirm : SAuthBioRegistrationUiEvent()

    data object Cancel : SAuthBioRegistrationUiEvent()
}
