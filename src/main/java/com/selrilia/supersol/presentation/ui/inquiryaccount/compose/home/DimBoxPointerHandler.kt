package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Keeps awaiting pointer events for as long as the pointer scope is active.
internal val dimBoxPointerHandler: suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        awaitPointerEvent()
    }
}
