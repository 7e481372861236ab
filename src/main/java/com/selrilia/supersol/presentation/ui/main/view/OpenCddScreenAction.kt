/*
 * Opens a screen named by a decoded string. The activity's cddScreenOpened flag guards the call,
 * so once the flag is true, later calls do nothing.
 */
package com.selrilia.supersol.presentation.ui.main.view

import unnamed.StringDecoder

/**
 * CDD 화면 열기 (한 번만)
 */
class OpenCddScreenAction(private val activity: SHPMainActivity) : () -> Unit {
	override fun invoke() {
		if (!activity.cddScreenOpened) {
			// The flag is set from a parse-above-0 test before openScreen runs.
			activity.cddScreenOpened = Integer.parseInt(StringDecoder.decodeText11(
							766085929, byteArrayOf(-42), -1814935898, false)) > 0
			activity.openScreen(StringDecoder.decodeText4(
							-560296315, byteArrayOf(),
					-1641797902, -889705169, false)
			)
		}
	}
}
