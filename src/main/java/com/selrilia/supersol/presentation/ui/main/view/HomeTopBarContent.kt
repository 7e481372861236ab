/*
 * Supplies the top bar slot and draws the activity's TopBar only while the current back stack
 * entry's route equals the Home tab title. invoke converts the incoming int through
 * Dispatcher.dispatch, and renderTopBarIfHome uses that value for the skip check and the trace
 * events. The route is checked on each pass that is not skipped, so a change of destination
 * decides at the next recomposition whether the bar appears.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import unnamed.Dispatcher
import unnamed.StringDecoder

/**
 * TopBar 슬롯 composable — Home 탭일 때만 TopBar 렌더.
 *
 * `currentEntry?.destination?.route` 가 MainTabItem.Home.title 과 같을 때만 [SHPMainActivity.TopBar] 호출.
 */
class HomeTopBarContent(
    private val activity: SHPMainActivity,
    private val state: State<NavBackStackEntry?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) =
        renderTopBarIfHome(composer, Dispatcher.dispatch(i, Dispatcher.dispatchId, arrayOfNulls<Any>(StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(-118), -827324406, 159996581, -232134775, -573283822, false).toInt()
                .let { if (it <= 1) 0 else 1 })) as Int)

    fun renderTopBarIfHome(composer: Composer, i: Int) {
        // Uses the same skip rule as the bottom bar: i is masked with 11 and compared to 2 or 1,
        // picked from the decoded value, and composer.skipping must also be true.
        if ((i and 11) == StringDecoder.decodeBytesFifthFourKeys(1773297077, -605250856, -663849013, -279004587, byteArrayOf(-70), false)
                .toInt()
                .let { if (it > 1) 2 else 1 } && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace section opens only while tracing is active. The traceEventEnd below is
                // guarded by the same check.
                traceEventStart(
                    StringDecoder.decodeBytesFourthFourKeys(-1821184861, 331760453, -84946305, byteArrayOf(), 1829726837, false)
                        .toInt().let { if (it > 433287229) 433287229 else 433287228 }, i,
                    StringDecoder.decodeBytesThirdThreeKeys(1327668630, 1016312967, byteArrayOf(-61, 72), 791222862, false)
                        .toInt().let { if (it > -2) -1 else -2 },
                    StringDecoder.decodeBytesSecondFourKeys(-1993810969, byteArrayOf(), -53468038, 2042987272, 398337526, false)
                )
            }
            // The safe calls turn a null entry or destination into a null route. In that case the
            // TopBar is drawn only if the Home title is null too.
            if (InitViewHelper.currentEntry(state)?.destination?.route == MainTabItem.Home.title) {
                activity.TopBar(composer, 8)
            }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
