/*
 * Turns a stream of navigation actions into effects on the activity and pager: Back finishes the
 * activity, two actions animate to fixed pages, and the others open other screens. Collecting
 * suspends until the flow completes or the coroutine is cancelled, and a null flow returns at
 * once.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

import com.selrilia.supersol.presentation.base.app.BaseActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

import unnamed.TabContract.NavAction
import unnamed.TabContract.NavAction.Go.Back
import unnamed.TabContract.NavAction.Go.GoMain
import unnamed.TabContract.NavAction.Go.GoTransaction

suspend fun tabScreenCollector(
    actionFlow: Flow<NavAction>?,
    activity: BaseActivity<*>,
    state: PagerState
) {
    val flow = actionFlow ?: return
    flow.onEach { action ->
        when {
            // Back is matched by equality, while the other cases are type checks.
            action == Back -> {
                activity.finish()
            }
            action is GoTransaction -> {
                val tabIndex = 1
                // This call suspends until the animation ends, so later actions wait behind it.
                state.animateScrollToPage(tabIndex)
            }
            action is NavAction.Go.GoInfo -> {
                state.animateScrollToPage(2)
            }
            action is GoMain -> {
                val j = JSONObject()
                j.putNullableString(STLnwi.STLnxb(-123198631, 442296806, 1871981093, byteArrayOf(), false), action.toolbarValue)
                j.putNullableString(STLnwi.STLnxd(-1650129943, byteArrayOf(), 315601735, -972319787, 270096526, false), action.subTabValue)
                activity.navigateToNative(STLnwi.STLnxb(-481698581, 1891418224, 1837575079, byteArrayOf(), false), j)
            }
            // An empty menuId is skipped, so such a GoPage does nothing.
            action is NavAction.Go.GoPage ->
                if (action.menuId.length > 0) activity.navigateToSPlus(action.menuId, action.params)
        }
    }.collect()
}
