/*
 * Handles the edit action by asking the view model to show or hide the edit bottom sheet,
 * depending on whether a decoded number is positive.
 */
package com.selrilia.supersol.presentation.ui.main.view

import unnamed.StringDecoder

class EditClickAction(private val activity: SHPMainActivity) : Function0<Unit> {

    override fun invoke() {
        onEditClicked()
    }

    fun onEditClicked() {
        activity.viewModel.showEditBottomSheet(StringDecoder.decode(1846057805, 1121831982, -703506595, 356093176, byteArrayOf(54), false).toInt() > 0)
    }
}
