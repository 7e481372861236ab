/*
 * Runs when a banner is tapped. It first navigates to the banner's link through the activity. It
 * then reports the tap twice: once as a log entry keyed by the banner id, and once as an analytics
 * event that carries the banner name.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

/**
 * 배너 클릭 시 링크 이동 및 로그 전송
 */
class BankBannerClickAction(
    private val activity: SHPMainActivity,
    private val bannerData: BannerData
) : () -> Unit {
    override fun invoke() {
        // Navigation is requested before either report, so it has already happened even if a later
        // report call throws.
        activity.gotoAppMenu(bannerData.link)
        activity.sendSplunkMintLog(StringDecoder.decodeText3(
                1830126856, byteArrayOf(), 1839345145,
                767634518, 1783605000, false
        ), bannerData.id)
        // Three decoded strings fill the leading analytics arguments, and the banner name is
        // passed last.
        activity.analyticsTrigger(
            StringDecoder.decodeText4(
                -752503857, byteArrayOf(),
                -581632707, -1716615191, false
            ),
            StringDecoder.decodeText5(
                -438886666, -1378252654, byteArrayOf(),
                false
            ),
            StringDecoder.decodeText6(
                336487469, 112272232, 226753160,
                byteArrayOf(),
                1843360041, false
            ),
            bannerData.name
        )
	}
}
