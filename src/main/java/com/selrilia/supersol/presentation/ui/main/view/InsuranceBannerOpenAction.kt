/*
 * On a banner tap, opens the banner's link through the activity's app menu, then logs the banner
 * id through sendSplunkMintLog and fires an analytics trigger carrying the banner name.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

private class InsuranceBannerOpenAction(
    private val activity: SHPMainActivity,
    private val bannerData: BannerData
) : () -> Unit {
    override fun invoke() {
        activity.gotoAppMenu(bannerData.link)
        // Both logging calls follow navigation, so if gotoAppMenu throws, neither log is sent.
        activity.sendSplunkMintLog(
            StringDecoder.decodeTwoKeysBytes(-1667379299, -395149637, byteArrayOf(), false),
            bannerData.id
        )
        activity.analyticsTrigger(
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1573685829, 31183183, false),
            StringDecoder.decodeBytesFourKeys(byteArrayOf(), -840067722, 104561097, 426503476, 809866180, false),
            StringDecoder.decodeKeyBytesThreeKeys(475081205, byteArrayOf(), -702941694, -315229859, 939501601, false),
            bannerData.name
        )
    }
}
