/*
 * Renders one group of a lazy list. It reads the string-and-list pair at the given index, draws
 * that pair through the activity's group content, and then adds 24 dp of space below it.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShortcutGroupItemRow(
    private val list: List<Pair<String, List<Any?>>>,
    private val activity: SHPMainActivity
) {
    @Composable
    fun renderGroupItem(scope: LazyItemScope, index: Int) {
        val item = list[index]
        activity.ShortcutGroupItemContent(item.first, item.second)
        Spacer(modifier = Modifier.size(24.dp))
    }
}
