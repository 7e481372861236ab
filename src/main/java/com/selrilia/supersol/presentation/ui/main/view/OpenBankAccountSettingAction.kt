/*
 * Marks bank content for refresh on the view model, then opens the account setting screen named by
 * a decoded string.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import unnamed.StringDecoder

/**
 * 은행 콘텐츠 새로고침을 지정한 뒤 계좌 설정 화면 열기
 */
class OpenBankAccountSettingAction(private val activity: SHPMainActivity) : () -> Unit {
	override fun invoke() {
		// Assigned before openScreen, so the refresh target is already set by the time the new
		// screen is requested.
		activity.viewModel.refreshContent = HomeContentType.BANK
		activity.openScreen(StringDecoder.decodeText1(
						-466222095, 1278757889, byteArrayOf(),
						1576723879, -1880805398, false)
		)
	}
}
