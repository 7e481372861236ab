/*
 * Turns a notice into a one-shot LoadUrl event carrying its appNotiUrl, which observers receive
 * through the read-only uiEvent.
 */
package com.selrilia.supersol.presentation.ui.notice

import com.selrilia.supersol.presentation.base.app.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.presentation.model.NoticeUiModel
import unnamed.NoticeWebViewEvent
import com.selrilia.supersol.common.coroutines.asEventFlow

class NoticeWebViewModel @Inject constructor() : BaseViewModel() {
    private val _uiEvent = MutableEventFlow<NoticeWebViewEvent>()
    val uiEvent: EventFlow<NoticeWebViewEvent> = _uiEvent.asEventFlow()

    fun load(data: NoticeUiModel) {
        // Launched in viewModelScope, so a pending emit is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            _uiEvent.emit(NoticeWebViewEvent.LoadUrl(data.appNotiUrl))
        }
    }
}
