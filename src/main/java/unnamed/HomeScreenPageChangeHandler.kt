/*
 * Returns a tab-selection callback. For a page index, it launches a coroutine in the given scope
 * that scrolls the pager, records the selection, logs it and reports a PageChanged event.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.InBoxEvent

fun HomeScreenPageChangeHandler(
    scope: CoroutineScope,
    pagerState: PagerState,
    onEvent: (InBoxEvent) -> Unit,
    selectedPage: MutableState<Int>
): (Int) -> Unit = { page: Int ->
    scope.launch {
        // This call suspends until the scroll animation finishes, so selectedPage and the event
        // are updated only afterwards. If the scroll is cancelled, the lines below do not run.
        pagerState.animateScrollToPage(page)
        selectedPage.value = page
        // Any page other than 0, 1 or 2 matches no branch and adds no tagged log.
        when (page) {
            0 -> {
                Timber.tag(STLnwi.STLnwv(byteArrayOf(), -1788765768, -522621819, false))
                    .d(STLnwi.STLnwv(byteArrayOf(), 1610323274, -926906228, false))
            }
            1 -> {
                Timber.tag(STLnwi.STLnwv(byteArrayOf(), -1788765768, -522621819, false))
                    .d(STLnwi.STLnxg(-1315675967, -731201667, -1185438821, -182961334, byteArrayOf(), false))
            }
            2 -> {
                Timber.tag(STLnwi.STLnwv(byteArrayOf(), -1788765768, -522621819, false))
                    .d(STLnwi.STLnww(-836865532, byteArrayOf(), -2005785480, false))
            }
        }
        Timber.d("Tab Selected ${pagerState.currentPage}")
        // Both values are read after the scroll. For example, tapping page 2 normally reports 2
        // for both currentPage and targetPage.
        onEvent(InBoxEvent.PageChanged(pagerState.currentPage, pagerState.targetPage))
    }
}
