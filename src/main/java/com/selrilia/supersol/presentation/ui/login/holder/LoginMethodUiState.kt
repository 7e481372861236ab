package com.selrilia.supersol.presentation.ui.login.holder

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.recycerview.Displayable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginMethodUiState(
    val icon: Int,
    val label: StateFlow<Int>,
    val onClick: () -> Unit,
) : Displayable(LAYOUT_ID) {

    /**
     * Wraps a fixed label in a MutableStateFlow. Callers who need the label to change pass their
     * own StateFlow.
     */
    constructor(icon: Int, label: Int, onClick: () -> Unit) : this(icon, MutableStateFlow(label), onClick)

}

/** The row's layout; it is also the row's view type (the provider's viewType). */
internal val LAYOUT_ID = R.layout.item_login_method
