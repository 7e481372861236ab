/*
 * Switches the main screen to the Finance tab and passes a decoded argument name with it. While
 * the data state is UNAVAILABLE, tapping does nothing.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import unnamed.StringDecoder

/**
 * 데이터 상태가 UNAVAILABLE이 아니면 Finance 탭으로 이동
 */
class NavigateFinanceTabAction(
    private val state: SHPMainViewModel.MainDataState,
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
        // Any state other than UNAVAILABLE lets the navigation go ahead, not only a fully loaded
        // one.
        if (state != SHPMainViewModel.MainDataState.UNAVAILABLE) {
            activity.mainTabNavigate(
                MainTabItem.Finance,
                argName = StringDecoder.decodeText9(
                    byteArrayOf(), -730231451, -1669502269,
                    false
                )
            )
        }
	}
}
