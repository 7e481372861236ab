/*
 * A shared callback that does nothing, for places that require one.
 */
package com.selrilia.supersol.presentation.ui.main.view

object ShortcutGroupDoNothing : kotlin.Function0<kotlin.Unit>{
    override fun invoke() {
    }
}
