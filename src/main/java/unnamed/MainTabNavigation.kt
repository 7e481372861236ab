/*
 * Hosts the five main tabs in one Compose navigation graph, using each tab's title string as its
 * route and drawing the screen the caller passes for it. The caller owns the NavHostController and
 * switches tabs by navigating it to a tab title.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem

@Composable
fun MainTabNavigation(
    controller: NavHostController,
    paddingValues: PaddingValues,
    homeContent: @Composable (NavBackStackEntry) -> Unit,
    financeContent: @Composable (NavBackStackEntry) -> Unit,
    benefitContent: @Composable (NavBackStackEntry) -> Unit,
    stockContent: @Composable (NavBackStackEntry) -> Unit,
    menuContent: @Composable (NavBackStackEntry) -> Unit
) {
    // The graph opens on the Home route, and the padding keeps every tab's content inside the
    // insets the caller passes in.
    NavHost(
        navController = controller,
        startDestination = MainTabItem.Home.title,
        modifier = Modifier.padding(paddingValues)
    ) {
        // Each route hands its NavBackStackEntry to the caller's content, which can use it to read
        // that destination's state.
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
        composable(MainTabItem.Menu.title) {
            menuContent(it)
        }
    }
}
