/*
 * Handles a tap on one shortcut. It opens the app menu at the item's link, then sends a log event
 * with the item's id and an analytics event with its id and title.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import unnamed.StringDecoder

class ShortcutItemClick(
    private val activity: SHPMainActivity,
    private val item: ShortcutData
) : () -> Unit {
    fun onShortcutClick() {
        activity.gotoAppMenu(item.link)
        activity.sendSplunkMintLog(
            StringDecoder.decode(1628645510, -1090997679, byteArrayOf(), -618104904, 1807044433, false),
            item.id
        )
        activity.analyticsTrigger(
            StringDecoder.decode(byteArrayOf(), 645704111, 855514679, false),
            StringDecoder.decode(byteArrayOf(), 2046898322, 1582788580, -840082830, false),
            item.id,
            item.title
        )
    }

    /**
     * Invoking the object runs the same click handling, so it can be passed as a () -> Unit
     * callback.
     */
    override fun invoke() {
        onShortcutClick()
    }
}
