/*
 * Two UI events: ResetInput, whose delay flag defaults to false, and startBio.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

sealed class SAuthRegisterUiEvent{
    data class ResetInput(val isDelay: Boolean = false): SAuthRegisterUiEvent()
    data object startBio: SAuthRegisterUiEvent()
}
