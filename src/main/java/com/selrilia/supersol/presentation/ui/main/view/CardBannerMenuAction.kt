/*
 * Click handler for a home banner. It passes the banner's link to activity.gotoAppMenu, then logs
 * the banner id through sendSplunkMintLog and sends the banner name to analyticsTrigger, each
 * under decoded string keys.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

class CardBannerMenuAction(
    private val activity: SHPMainActivity,
    private val banner: BannerData
) : () -> Unit {
    override fun invoke() {
        activity.gotoAppMenu(banner.link)
        activity.sendSplunkMintLog(StringDecoder.decode(-643593326, byteArrayOf(), -180552866, false), banner.id)
        activity.analyticsTrigger(StringDecoder.decode(-1263521672, byteArrayOf(), -1056530701, 849670792, false), StringDecoder.decode(-292634600, 1107766414, byteArrayOf(), -1336488113, false), StringDecoder.decode(-119782739, 1142717204, 1144337170, -99216295, byteArrayOf(), false),
            banner.name)
    }

}
