/*
 * Registers five navigation routes, one for each of the MainTabItem titles Home, Finance, Benefit,
 * Stock and Menu, each with content wrapped by composableLambdaInstance. Home, Finance and Benefit
 * hand their content to separate function objects built from the tab index and the activity. Stock
 * and Menu are written inline as Compose lambdas that take the composer and changed mask
 * explicitly and bracket their body with trace start and end calls. Invoking the object with a
 * NavGraphBuilder adds all routes in a fixed order, so it can serve as a graph builder block.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import org.json.JSONObject
import unnamed.StringDecoder

// Adds one composable destination per main tab to the navigation graph.
internal class MainTabDestinations(private val index: Int, private val activity: SHPMainActivity) : Function1<NavGraphBuilder, Unit> {
    fun addTabDestinations(navGraphBuilder: NavGraphBuilder) {
        // composableLambdaInstance takes a key, a tracking flag and the content. Here the key is
        // picked by comparing a parsed number with a threshold, and the flag is true when another
        // parsed number is positive. The cast gives the result the content type that composable
        // expects.
        navGraphBuilder.composable(
            route = MainTabItem.Home.title,
            content = composableLambdaInstance(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 205382708, 1442803681, -843917064, false)) > 48695613) 48695614 else 48695613,
                Integer.parseInt(StringDecoder.decode(1486378514, 2045995665, 2083308055, byteArrayOf(-36), -918276425, false)) > 0,
                MainTabHomeContent(index, activity)
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Finance is backed by MainTabSubWebViewFirst, built with the same index and activity.
        navGraphBuilder.composable(
            route = MainTabItem.Finance.title,
            content = composableLambdaInstance(
                if (Integer.parseInt(StringDecoder.decode(-2014027933, byteArrayOf(), 1029454474, false)) <= 197613544) 197613543 else 197613544,
                Integer.parseInt(StringDecoder.decode(1486378514, 2045995665, 2083308055, byteArrayOf(-36), -918276425, false)) > 0,
                MainTabSubWebViewFirst(index, activity)
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Benefit is backed by MainTabSubWebViewSecond, built with the same index and activity.
        navGraphBuilder.composable(
            route = MainTabItem.Benefit.title,
            content = composableLambdaInstance(
                if (Integer.parseInt(StringDecoder.decode(333965968, 458339664, byteArrayOf(), -1943727946, false)) <= -770347385) -770347386 else -770347385,
                Integer.parseInt(StringDecoder.decode(1486378514, 2045995665, 2083308055, byteArrayOf(-36), -918276425, false)) > 0,
                MainTabSubWebViewSecond(index, activity)
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // The Stock lambda receives the content scope and back-stack entry, plus the composer and
        // changed bitmask that the Compose runtime passes to every composable body.
        navGraphBuilder.composable(
            route = MainTabItem.Stock.title,
            content = composableLambdaInstance(
                if (Integer.parseInt(StringDecoder.decode(-1527446066, 1603939286, byteArrayOf(), -1051355947, false)) > -1738308316) -1738308315 else -1738308316,
                Integer.parseInt(StringDecoder.decode(1486378514, 2045995665, 2083308055, byteArrayOf(-36), -918276425, false)) > 0,
                { scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int ->
                    if (isTraceInProgress()) {
                        // This takes a key, the changed mask, a second dirty value of -1 or -2,
                        // and a label. It runs only while a trace is recording, and the matching
                        // traceEventEnd below must run under the same check.
                        traceEventStart(
                            if (Integer.parseInt(StringDecoder.decode(-135974315, byteArrayOf(), -639959257, false)) > -1738308316) -1738308315 else -1738308316,
                            changed,
                            if (Integer.parseInt(StringDecoder.decode(618952713, 1004673361, -1399913913, byteArrayOf(-66, 96), false)) > -2) -1 else -2,
                            StringDecoder.decode(-1841667097, 846016437, byteArrayOf(), -956178812, -1740985168, false)
                        )
                    }
                    Integer.parseInt(StringDecoder.decode(byteArrayOf(-70), -607088274, 2113043605, 747668540, 1879431462, false))
                    // The tab id is 3 when the parsed value exceeds 2 and 2 otherwise; for
                    // example, a parsed 5 gives 3 and a parsed 1 gives 2.
                    val selectedTabId = if (Integer.parseInt(StringDecoder.decode(-774573332, 1326032205, 876909504, byteArrayOf(114), false)) > 2) 3 else 2
                    val path = StringDecoder.decode(-77226932, -1945576416, byteArrayOf(), false)
                    // The web view's parameter is a JSON object holding a single key/value pair.
                    val param = JSONObject().put(
                        StringDecoder.decode(-1497240147, 71205789, byteArrayOf(), false),
                        StringDecoder.decode(-1183227684, byteArrayOf(-91), 1337326501, 1882667267, false)
                    )
                    // The composer and a fixed changed mask of 4662 are passed by hand because
                    // LoadHybridWebView is called directly as a composable function.
                    activity.LoadHybridWebView(selectedTabId, path, param, composer, 4662)
                    // This closes the trace section opened above under the same condition, so
                    // start and end stay balanced.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // Menu follows the same inline pattern as Stock but renders the activity's menu instead of
        // a web view.
        navGraphBuilder.composable(
            route = MainTabItem.Menu.title,
            content = composableLambdaInstance(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -468146541, 115701497, false)) > 1588698051) 1588698052 else 1588698051,
                Integer.parseInt(StringDecoder.decode(1486378514, 2045995665, 2083308055, byteArrayOf(-36), -918276425, false)) > 0,
                { scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int ->
                    if (isTraceInProgress()) {
                        traceEventStart(
                            if (Integer.parseInt(StringDecoder.decode(1278827071, 1655320315, byteArrayOf(), 164824007, false)) > 1588698051) 1588698052 else 1588698051,
                            changed,
                            if (Integer.parseInt(StringDecoder.decode(13154260, byteArrayOf(), 1278027174, false)) > -2) -1 else -2,
                            StringDecoder.decode(1427246865, -1454584868, byteArrayOf(), 1819053005, false)
                        )
                    }
                    Integer.parseInt(StringDecoder.decode(-884691896, -300709319, byteArrayOf(32), false))
                    // MenuContent is given the composer and a changed mask of 8.
                    activity.MenuContent(composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }

    /**
     * Makes the object usable wherever a NavGraphBuilder function is expected, delegating to
     * addTabDestinations.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        addTabDestinations(navGraphBuilder)
    }
}
