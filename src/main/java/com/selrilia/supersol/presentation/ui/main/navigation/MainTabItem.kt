/*
 * Lists the five main tabs, each pairing a Korean title with an active icon from raw resources and
 * an inactive icon from drawables.
 */
package com.selrilia.supersol.presentation.ui.main.navigation

import com.selrilia.supersol.presentation.R

enum class MainTabItem(
    val title: String,
    val iconActiveId : Int,
    val iconInactiveId : Int
) {
    /**
     * Declaration order sets each ordinal, so Home is 0 and Menu is 4.
     */
    Home("홈", R.raw.shpmain_home, R.drawable.shpmain_ic_home_inactive),
    Finance("금융", R.raw.shpmain_finance, R.drawable.shpmain_ic_finance_inactive),
    Benefit("혜택", R.raw.shpmain_benefit, R.drawable.shpmain_ic_benefit_inactive),
    Stock("주식", R.raw.shpmain_stock, R.drawable.shpmain_ic_stock_inactive),
    Menu("전체메뉴", R.raw.shpmain_menu, R.drawable.shpmain_ic_menu_inactive)
}
