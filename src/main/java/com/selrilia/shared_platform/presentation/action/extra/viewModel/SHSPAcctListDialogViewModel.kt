/*
 * Holds the state of an account list dialog: a title and a list of JSON account entries, exposed
 * as read-only state flows, plus a one-shot event flow. The view reads the flows and calls the
 * click methods, which turn user actions into events emitted on a background coroutine.
 */
package com.selrilia.shared_platform.presentation.action.extra.viewModel

import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class SHSPAcctListDialogViewModel : BaseViewModel() {

    sealed class Event {
        data class ClickClose(val text: String) : Event()
        data class ClickListItem(val obj: JSONObject) : Event()
    }

    private val _titleStateFlow = MutableStateFlow("")
    val titleStateFlow get() = _titleStateFlow.asStateFlow()

    private val _accountListStateFlow = MutableStateFlow( ArrayList<JSONObject>() )
    val accountListStateFlow get() = _accountListStateFlow.asStateFlow()

    /**
     * With replay 0, an event emitted while nothing collects is lost. The single extra slot and
     * DROP_OLDEST keep emit from suspending.
     */
    private val _eventSharedFlow = MutableSharedFlow<Event>(replay = 0, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventSharedFlow get() = _eventSharedFlow.asSharedFlow()

    fun setTitle(text: String) { _titleStateFlow.value = text }

    /**
     * A null list is stored as a new empty list.
     */
    fun setAccountList(accountList: ArrayList<JSONObject>?) {
        _accountListStateFlow.value.clear()
        _accountListStateFlow.value = accountList ?: arrayListOf()
    }

    fun clickClose() { event(Event.ClickClose("")) }

    fun clickListItem(obj: JSONObject) { event(Event.ClickListItem(obj)) }

    private fun event(event: Event) = viewModelScope.launch(Dispatchers.IO) {
        _eventSharedFlow.emit(event)
    }
}
