/*
 * Holds the home screen's state, pager state, tab pages, arguments, modifier and event callback,
 * and passes them unchanged to HomePagerScreen when Content is composed.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage
import unnamed.HomeScreenState
import unnamed.InBoxEvent

class HomePagerScreenContent(
    private val homeState: HomeScreenState,
    private val pagerState: PagerState,
    private val pages: Array<TabPage>,
    private val args: InboxArgs,
    private val modifier: Modifier,
    private val onEvent: (InBoxEvent) -> Unit
) {
    /**
     * args is passed as tabArgs and onEvent as action. The PagerState object is shared with the
     * caller.
     */
    @Composable
    fun Content() = HomePagerScreen(
            state = homeState,
            pagerState = pagerState,
            pages = pages,
            tabArgs = args,
            modifier = modifier,
            action = onEvent
        )
}
