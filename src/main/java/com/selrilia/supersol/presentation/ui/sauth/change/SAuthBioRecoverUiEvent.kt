/*
 * Sealed UI event hierarchy, so a `when` over it must cover Success, Cancel, Failure with its
 * message, and CloseConfirm.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

sealed class SAuthBioRecoverUiEvent {
    data object Success : SAuthBioRecoverUiEvent()
    data object Cancel : SAuthBioRecoverUiEvent()

    data class Failure(val message: String) : SAuthBioRecoverUiEvent()

    data object CloseConfirm : SAuthBioRecoverUiEvent()
}
