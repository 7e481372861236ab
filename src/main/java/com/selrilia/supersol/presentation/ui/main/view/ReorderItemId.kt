/*
 * Maps a ShortcutData to its id, for use as a key function.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.ShortcutData

object ReorderItemId: (ShortcutData) -> Any? {
    override fun invoke(shortcut: ShortcutData): Any? = shortcut.id
}
