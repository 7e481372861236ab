/*
 * Wraps a nudge message as a no-argument callback: invoking it sends the activity to the message's
 * link URL, then records the action once through a log call and once through an analytics trigger,
 * both carrying the message id.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.NudgeMessageData
import unnamed.StringDecoder

// Opens the menu linked from a nudge message and logs the action.
internal class GotoAppMenuAction(private val activity: SHPMainActivity, private val messageData: NudgeMessageData) : Function0<Unit> {
    fun gotoAppMenuAndLog() {
        activity.gotoAppMenu(messageData.linkUrl)
        activity.sendSplunkMintLog(StringDecoder.decode(1784111685, 1550061180, byteArrayOf(), false), messageData.id)
        activity.analyticsTrigger(StringDecoder.decode(1546790699, 833444013, -1064967439, 1206173128, byteArrayOf(), false), StringDecoder.decode(byteArrayOf(), 392013818, 1873505385, false), messageData.id, messageData.eventMasterNo)
    }

    /**
     * Lets the object stand in for a plain callback; all the work happens in gotoAppMenuAndLog.
     */
    override fun invoke() {
        gotoAppMenuAndLog()
    }
}
