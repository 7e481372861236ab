package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.InBoxEvent as HomeEvent

internal suspend fun CoroutineScope.homePagerTabSelectedEffect(
    pagerState: PagerState,
    onEvent: (HomeEvent) -> Unit,
) {
    Timber.d("Tab Selected init ${pagerState.currentPage}. ${pagerState.targetPage}")
    onEvent(HomeEvent.PageChanged(pagerState.currentPage, pagerState.targetPage))
}
