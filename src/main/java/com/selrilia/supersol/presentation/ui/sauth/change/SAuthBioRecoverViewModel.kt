/*
 * Holds the bio-recovery screen's message text and its one-off UI events for the view to collect.
 * The view reads only the read-only views of both flows. The close and cancel handlers each launch
 * a coroutine in viewModelScope that emits one event into _uiEvent.
 */
package com.selrilia.supersol.presentation.ui.sauth.change

import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ForwardingFlow
import unnamed.asFlow
import unnamed.ReplayFlow
import unnamed.TextFactory
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverUiEvent
import unnamed.UiMessage

internal class SAuthBioRecoverViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Starts from a fixed string resource, and nothing in this class changes it afterward.
     */
    private val _commonMessage: MutableStateFlow<UiMessage> =
        MutableStateFlow(TextFactory.ofStrings(R.string.register_shinhan_cert_bio_desc))
    val commonMessage: StateFlow<UiMessage> = _commonMessage.asStateFlow()

    private val _uiEvent: ReplayFlow<SAuthBioRecoverUiEvent> = ReplayFlow()
    val uiEvent: ForwardingFlow<SAuthBioRecoverUiEvent> = _uiEvent.asFlow()

    fun onCloseClick() {
        // Emitting from a launched coroutine lets a plain click handler call this suspending emit.
        viewModelScope.launch {
            _uiEvent.emit(SAuthBioRecoverUiEvent.CloseConfirm)
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthBioRecoverUiEvent.Cancel)
        }
    }
}
