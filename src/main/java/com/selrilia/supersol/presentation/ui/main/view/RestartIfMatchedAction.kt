/*
 * Restarts the main activity when the given menu entry's menuId equals a decoded string, and does
 * nothing for any other id. Invoking the object runs this check once.
 */
package com.selrilia.supersol.presentation.ui.main.view

import unnamed.MenuEntry
import unnamed.StringDecoder

class RestartIfMatchedAction(
    private val menuEntry: MenuEntry,
    private val activity: SHPMainActivity
) {

    operator fun invoke() {
        restartIfMatched()
    }

    private fun restartIfMatched() {
        if (menuEntry.menuId == StringDecoder.decodeString(
                339367611, -1439730224, -305608404, -307197048, byteArrayOf(), false)) activity.restartMain()
    }
}
