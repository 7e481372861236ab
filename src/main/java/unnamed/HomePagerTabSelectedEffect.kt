/*
 * Effect body that logs the pager's current and target pages, then reports both in a PageChanged
 * event.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.InBoxEvent

internal suspend fun CoroutineScope.homePagerTabSelectedEffect(
    pagerState: PagerState,
    onEvent: (InBoxEvent) -> Unit,
) {
    Timber.d("Tab Selected init ${pagerState.currentPage}. ${pagerState.targetPage}")
    // Both pages are read when the call runs, and during a swipe currentPage and targetPage can
    // differ.
    onEvent(InBoxEvent.PageChanged(pagerState.currentPage, pagerState.targetPage))
}
