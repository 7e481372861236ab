/*
 * Hands the current continuation to CallDispatcher4 along with the sheet-state call. If dispatch
 * returns the coroutine-suspended marker, the caller waits until it is resumed; otherwise the
 * result comes back at once and is dropped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import unnamed.CallDispatcher4

class ExpiredNearNoticeResume(
    private val state: SheetState,
) {
    // suspends on the sheet state call routed through the dispatcher
    suspend fun resume() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CallDispatcher4.dispatch(state, CallDispatcher4.SHEET_STATE_CALL, arrayOf<Any?>(continuation))
        }
    }
}
