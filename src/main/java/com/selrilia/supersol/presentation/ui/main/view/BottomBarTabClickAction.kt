/*
 * Bottom-bar tab click handler: it wraps its tab in a BottomBarTabNavigateAction and hands that
 * action to the activity's clickNotEditMode.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem

internal class BottomBarTabClickAction(
    private val activity: SHPMainActivity,
    private val item: MainTabItem,
) : () -> Unit {
    override fun invoke() {
        activity.clickNotEditMode(BottomBarTabNavigateAction(activity, item))
    }
}
