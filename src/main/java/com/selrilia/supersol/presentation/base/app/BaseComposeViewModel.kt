package com.selrilia.supersol.presentation.base.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the Compose screens: the screen sends [EVENT]s through [setEvent], the view model answers them in
 * [handleEvents], keeps one [UI_STATE] in [viewState] (changed through [setState]) and sends one-off [EFFECT]s
 * (navigation, popups) through [effect].
 */
abstract class BaseComposeViewModel<EVENT, UI_STATE, EFFECT> : BaseViewModel() {

    abstract fun setInitialState(): UI_STATE

    abstract fun handleEvents(event: EVENT)

    private val initialState: UI_STATE by lazy { setInitialState() }

    private val _viewState: MutableState<UI_STATE> by lazy { mutableStateOf(initialState) }
    val viewState: State<UI_STATE> get() = _viewState

    private val _event: MutableSharedFlow<EVENT> = MutableSharedFlow()

    private val _effect: Channel<EFFECT> = Channel()
    val effect: Flow<EFFECT> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            _event.collect { handleEvents(it) }
        }
    }

    fun setEvent(event: EVENT) {
        viewModelScope.launch { _event.emit(event) }
    }

    protected fun setState(reducer: UI_STATE.() -> UI_STATE) {
        _viewState.value = viewState.value.reducer()
    }

    fun setEffect(builder: () -> EFFECT) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }
}
