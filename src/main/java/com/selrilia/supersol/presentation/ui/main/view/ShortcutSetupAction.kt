/*
 * Enters shortcut edit mode only when the captured state is SUCCESS, first calling
 * setOriginalShortcutList on the view model and then turning edit mode on. Any other state does
 * nothing.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

class ShortcutSetupAction(
    private val state: SHPMainViewModel.MainDataState,
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
        if (state == SHPMainViewModel.MainDataState.SUCCESS) {
            activity.viewModel.apply {
                setOriginalShortcutList()
                setShortcutEditMode(true)
            }
        }
    }
}
