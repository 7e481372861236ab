/*
 * Navigation step for a bottom-bar tab. It first tells the activity to navigate to the item, then
 * sends an analytics event built from three decoded strings plus the tab title. Logging therefore
 * always follows navigation.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import unnamed.StringDecoder

internal class BottomBarTabNavigateAction(
    private val activity: SHPMainActivity,
    private val item: MainTabItem,
) : () -> Unit {
    override fun invoke() {
        activity.mainTabNavigate(item)
        activity.analyticsTrigger(
            StringDecoder.decode(
                -1486076014, -777606168, byteArrayOf(), false),
            StringDecoder.decode(
                2110132870, 227695077, byteArrayOf(), -1764404632, false),
            StringDecoder.decode(
                -1637856573, byteArrayOf(), -1251563222, false),
            item.title,
        )
    }
}
