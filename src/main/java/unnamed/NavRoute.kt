/*
 * Defines the app's navigation destinations as a sealed set of singleton routes, each holding a
 * route string and its argument list. Route strings, argument names and toString results all come
 * from STLnwi calls.
 */
package unnamed

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * navArguments defaults to an empty list, so destinations without arguments pass only route.
 */
sealed class NavRoute(
    val route: String,
    val navArguments: List<NamedNavArgument> = emptyList(),
) {

    data object NoArgRoute:NavRoute(route = STLnwi.STLnxa(-1899099147, 1493771832, byteArrayOf(), -1677824171, false)){
        override fun toString(): String {
            return STLnwi.STLnwz(-964082365, byteArrayOf(), -482858025, -347098724, false)
        }
    }


    data object InBoxDetailRoute:NavRoute(
        route = STLnwi.STLnwx(1046795699, 1870274331, byteArrayOf(), false),
        navArguments = listOf(
            navArgument(STLnwi.STLnxc(byteArrayOf(), -1269058124, -563868330, 1576347793, 2089631146, false)) { type = NavType.StringType }
        )
    ){
        override fun toString(): String {
            return STLnwi.STLnww(2079934637, byteArrayOf(), 612258844, false)
        }

        // Builds a concrete path by plain string templating, e.g. id "42" gives "inBoxDetail/42".
        fun buildInBoxDetailRoute(id: String) : String {
            return "inBoxDetail/$id"
        }

    }
}
