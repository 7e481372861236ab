/*
 * Opens the screen named by a decoded string through the activity; the activity is its only input.
 */
package com.selrilia.supersol.presentation.ui.main.view

import unnamed.StringDecoder

/**
 * 은행 콘텐츠 관련 화면 열기
 */
class OpenBankScreenAction(private val activity: SHPMainActivity) : () -> Unit {
	override fun invoke() {
		activity.openScreen(StringDecoder.decodeText10(
						byteArrayOf(), 857721160,
						-206819226, -627347636, -456130441, false
		))
	}
}
