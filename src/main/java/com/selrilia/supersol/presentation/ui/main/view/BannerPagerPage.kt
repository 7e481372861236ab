/*
 * Chooses the banner for each pager page by taking the page number modulo the item count, so page
 * 7 with 3 items shows item 1. Input banners and image banners are drawn by different activity
 * composables.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.main.model.BannerData

class BannerPagerPage(private val items: List<BannerData>, private val activity: SHPMainActivity) {

    @Composable
    operator fun PagerScope.invoke(int: Int) { val item = items[int % items.size]

                  if (item.isInput) activity.BannerInputContentItem(item)
                  else activity.BannerImageContent(item)
    }
}
