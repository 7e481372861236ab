/*
 * Fills a lazy list with one row for each string-and-shortcuts pair in the list.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.lazy.LazyListScope
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData

class ShortcutGroupItemsBuilder(
    private val list: List<Pair<String, List<ShortcutData>>>,
    private val activity: SHPMainActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A new ShortcutGroupItemRow is created for each index, and it gets the whole list so it
        // can read its own entry.
        scope.items(list.size) { index -> ShortcutGroupItemRow(list, activity).renderGroupItem(this, index) }
    }
}
