/*
 * Turns hideEditMenuSheet into a no-argument click callback. Each call launches a new coroutine in
 * the given scope, so the caller returns before the sheet is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditMenuHideClickAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val activity: SHPMainActivity
) : Function0<Unit> {

    override fun invoke() {
        launchHideSheet()
    }

    fun launchHideSheet() {
        scope.launch {
            hideEditMenuSheet(sheetState, activity)
        }
    }
}
