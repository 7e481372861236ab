package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.BannerData
import unnamed.StringDecoder

internal class BannerPagerCountProvider(
    private val banners: List<BannerData>,
) : () -> Int {
    override fun invoke(): Int {
        val bannerCount = banners.size
        val threshold = if (Integer.parseInt(StringDecoder.decode(
                410098247, 1099951353, 1070831129, byteArrayOf(-103), false)) > 0) 1 else 0
        // A large page count lets the banners keep scrolling in a loop.
        return if (bannerCount > threshold) 1000 else banners.size
    }
}
