package com.selrilia.supersol.presentation.ui.main.view

import unnamed.ShortcutData

object ReorderItemId: (ShortcutData) -> Any? {
    override fun invoke(shortcut: ShortcutData): Any? = shortcut.id
}
