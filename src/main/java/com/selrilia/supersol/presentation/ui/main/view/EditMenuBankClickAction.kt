/*
 * Handles the bank entry in the edit menu. It starts hiding the sheet in a coroutine, marks bank
 * content both for refresh and to move first in the view model, and opens a screen through the
 * activity.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.StringDecoder

class EditMenuBankClickAction(
    private val scope: CoroutineScope,
    private val activity: SHPMainActivity,
    private val sheetState: SheetState
) : Function0<Unit> {

    override fun invoke() {
        onBankMenuClicked()
    }

    fun onBankMenuClicked() {
        // launch returns at once, so the view model fields are set and openScreen runs before the
        // sheet finishes hiding.
        scope.launch {
            hideEditMenuBankSheet(sheetState, activity)
        }
        activity.viewModel.refreshContent = HomeContentType.BANK
        activity.viewModel.moveFirstItemContent = HomeContentType.BANK
        activity.openScreen(StringDecoder.decode(-1477484714, 1396053143, 877439775, byteArrayOf(), -2079956764, false))
    }
}
