/*
 * Suspends until the sheet's hide completes, then sets the view model's edit-sheet flag from
 * whether a decoded number is greater than one.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import unnamed.StringDecoder

suspend fun hideEditMenuBankSheet(sheetState: SheetState, activity: SHPMainActivity) {
    sheetState.hide()
    activity.viewModel.showEditBottomSheet(StringDecoder.decode(byteArrayOf(-17), -1596812583, -712925424, 1734369170, false).toInt() > 1)
}
