/*
 * Click handler that switches the main screen to the Finance tab through mainTabNavigate, passing
 * a decoded string with it.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

import unnamed.StringDecoder

class CardContentFinanceNavigation(
    private val state: SHPMainViewModel.MainDataState,
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
        // Only UNAVAILABLE blocks the navigation and makes the click a no-op; every other state,
        // LOADING included, lets it through.
        if (state != SHPMainViewModel.MainDataState.UNAVAILABLE) {
            activity.mainTabNavigate(MainTabItem.Finance, StringDecoder.decode(byteArrayOf(), 180845599, 605166460, 1445293291, -1252286905, false))
        }
    }
}
