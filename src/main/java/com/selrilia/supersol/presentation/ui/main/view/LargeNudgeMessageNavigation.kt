/*
 * Turns a nudge message's tap action into a no-argument callback: invoking it opens the activity's
 * app menu, then records the tap through a log call and an analytics call, both keyed by the
 * message id.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.NudgeMessageData
import unnamed.StringDecoder

class LargeNudgeMessageNavigation(
	val activity: SHPMainActivity,
	val nudgeMessage : NudgeMessageData
) : Function0<Unit> {
	fun navigateToAppMenu() {
		// The first branch leaves only the second argument to its default, the other leaves both
		if (Integer.parseInt(
				StringDecoder.decode(
			-1805189312,
	byteArrayOf(-12),
	-1466235128,
	-917585997,
	false
				)
			) <= 3) {
			this.activity.gotoAppMenu(this.nudgeMessage.linkUrl)
		} else {
			this.activity.gotoAppMenu()
		}
		// Both logging calls run after navigation and run on either gotoAppMenu branch;
		// eventMasterNo goes only to the analytics call.
		this.activity.sendSplunkMintLog(
			StringDecoder.decode(-477651516, 1647635819, -885159652, 1224228203, byteArrayOf(), false),
			this.nudgeMessage.id
		)
		this.activity.analyticsTrigger(
			StringDecoder.decode(
				1710039853,
				1772658755,
				byteArrayOf(),
				-1018140630,
				-1260906067,
				false
			),
			StringDecoder.decode(byteArrayOf(), 737832033, 1317466812, false),
			this.nudgeMessage.id,
			this.nudgeMessage.eventMasterNo
		)
	}

	public
	override fun invoke() {
		this.navigateToAppMenu()
	}
}
