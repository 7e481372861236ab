/*
 * Navigates to the Finance main tab, with a decoded second argument, unless the main data state is
 * UNAVAILABLE, in which case the action does nothing.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import unnamed.StringDecoder

private class InsuranceFinanceTabAction(
    private val dataState: SHPMainViewModel.MainDataState,
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
        // dataState is fixed at construction, so this checks the state the action was built with,
        // not the current one.
        if (dataState != SHPMainViewModel.MainDataState.UNAVAILABLE) {
            activity.mainTabNavigate(
                MainTabItem.Finance,
                StringDecoder.decodeTwoKeysBytesTwoKeys(1460212567, 668067709, byteArrayOf(), 807020, -2115107799, false)
            )
        }
    }
}
