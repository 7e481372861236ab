/*
 * Waits for the sheet to finish hiding, and only then passes the view model an edit-sheet flag.
 * The flag comes from whether a decoded number is greater than one.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import unnamed.StringDecoder

suspend fun hideEditMenuSheet(sheetState: SheetState, activity: SHPMainActivity) {
    sheetState.hide()
    activity.viewModel.showEditBottomSheet(StringDecoder.decode(-1707363633, -2099066888, byteArrayOf(-35), false).toInt() > 1)
}
