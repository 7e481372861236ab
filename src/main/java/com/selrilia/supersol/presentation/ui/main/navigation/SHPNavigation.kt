/*
 * Builds a Compose navigation graph from five screen lambdas passed in by the caller, each
 * registered under the title of a MainTabItem entry, so navigating the given controller to a title
 * shows that lambda. The lambdas are noinline because they are captured inside each destination's
 * content lambda instead of being called in place.
 */
package com.selrilia.supersol.presentation.ui.main.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

// Hosts the main tabs, one destination per tab title, starting at Home.
@Composable
inline fun MainTabNavigation(
    navHostController: NavHostController,
    paddingValues: PaddingValues,
    noinline homeContent: @Composable (NavBackStackEntry) -> Unit,
    noinline financeContent: @Composable (NavBackStackEntry) -> Unit,
    noinline benefitContent: @Composable (NavBackStackEntry) -> Unit,
    noinline stockContent: @Composable (NavBackStackEntry) -> Unit,
    noinline menuContent: @Composable (NavBackStackEntry) -> Unit,
) {
    // Home's title is the start route, which works only because Home is also registered below.
    NavHost(
        navController = navHostController,
        startDestination = MainTabItem.Home.title,
        modifier = Modifier.padding(paddingValues)
    ) {
        // The lambda receives the back stack entry, so the screen can read its arguments and scope
        // ViewModels to this destination.
        composable(MainTabItem.Home.title) {
            homeContent(it)
        }
        composable(MainTabItem.Finance.title) {
            financeContent(it)
        }
        composable(MainTabItem.Benefit.title) {
            benefitContent(it)
        }
        composable(MainTabItem.Stock.title) {
            stockContent(it)
        }
        // Titles serve as routes, so each tab's title must differ from the others for every tab to
        // reach its own screen.
        composable(MainTabItem.Menu.title) {
            menuContent(it)
        }
    }
}
