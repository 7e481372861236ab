/*
 * Returns the selector's key for the item at the given index, and throws if the index is not an
 * Int.
 */
package com.selrilia.supersol.presentation.ui.main.view

class ShortcutGroupItemKey(
    private val selector: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return selector(items[index as Int])
    }
}
