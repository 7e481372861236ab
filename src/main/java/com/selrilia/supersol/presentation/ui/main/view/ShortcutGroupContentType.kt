/*
 * Gives every lazy list item the same null content type.
 */
package com.selrilia.supersol.presentation.ui.main.view

object ShortcutGroupContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
