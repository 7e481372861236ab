/*
 * Renders one navigation bar item per MainTabItem entry inside the caller's RowScope and marks
 * each item selected by comparing its title with the stored selectedTitle. Each item builds its
 * own click handler with BottomBarTabClickAction, which gets the activity and that tab. Each item
 * also builds its own icon with BottomBarTabIcon, which gets the tab and its selected flag. All
 * items use a white indicator color and are aligned to the top of the row.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem

import unnamed.ColorPalette

class BottomBarItemsContent(
    private val selectedTitle: String?,
    private val activity: SHPMainActivity
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        with(scope) {

            MainTabItem.entries.forEach {
                var selected: Boolean
                // This checks containment, not equality, so any tab whose title appears inside
                // selectedTitle counts as selected, and more than one tab can be selected at once.
                // A null selectedTitle selects no tab.
                selected = selectedTitle?.contains(it.title) ?: false
                val onClick: () -> Unit = BottomBarTabClickAction(activity, it)
                var icon: @Composable () -> Unit = { BottomBarTabIcon(it, selected) }
                var modifier = Modifier.Companion.align(Alignment.Companion.Top)
                var colors =
                    NavigationBarItemDefaults.colors(
                        indicatorColor = ColorPalette.white
                    )
                var alwaysShowLabel: Boolean = false
                NavigationBarItem(
                    selected = selected,
                    onClick = onClick,
                    icon = icon,
                    modifier = modifier,
                    alwaysShowLabel = alwaysShowLabel,
                    colors = colors
                )
            }

        }
    }
}
