/*
 * Click action for an image banner: it opens the app menu at the banner's link, then sends a log
 * entry tagged with the banner id, then fires an analytics event that carries the banner name, in
 * that order.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

class BannerImageContentClickAction(private val activity: SHPMainActivity, private val banner: BannerData) : () -> Unit {

    override fun invoke() {
        activity.gotoAppMenu(banner.link)
        activity.sendSplunkMintLog(StringDecoder.decodeKeyBytesThreeKeys(-294078945, byteArrayOf(), 1393616533, 1490141129, -965881873, false), banner.id)
        activity.analyticsTrigger(
            StringDecoder.decodeThreeKeysBytes(1578462683, -1939947689, -1339240477, byteArrayOf(), false),
            StringDecoder.decodeTwoKeysBytes(-1645136985, 86554469, byteArrayOf(), false),
            StringDecoder.decodeTwoKeysBytes(-984541297, 576583416, byteArrayOf(), false),
            banner.name
        )
    }
}
