/*
 * Builds a Compose int state that holds how many shortcuts pass a filter. The filter takes one
 * branch when an item is not fixed and its id is absent from the view model's edit list, and the
 * other branch in every other case.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import unnamed.StringDecoder

class ShortcutGroupSelectedCount(
    private val list: List<ShortcutData>,
    private val activity: SHPMainActivity
) : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        val shortcuts = list
        val mainActivity = activity
        // The count is taken once, when the state is created, so later changes to the list or the
        // edit list do not update it.
        return mutableIntStateOf(shortcuts.filter { item ->
            // Items that are not fixed and not yet in the edit list take the first branch
            if (!item.isFix &&
                mainActivity.viewModel.shortcutGroupEditList.firstOrNull { edit -> edit.id == item.id } == null
            ) {
                StringDecoder.decode(367139338, 1377160153, byteArrayOf(5), false).toInt() > 1
            } else {
                StringDecoder.decode(byteArrayOf(62), -995464838, -423412157, -556085948, false).toInt() > 0
            }
        }.size)
    }
}
