package com.selrilia.supersol.presentation.ui.main.view

class ShortcutGroupItemKey(
    private val selector: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return selector(items[p1 as Int])
    }
}
