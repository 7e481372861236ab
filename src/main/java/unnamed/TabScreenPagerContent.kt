/*
 * Holds the home state, pager state, tab pages, inbox args and event callback, and passes them to
 * HomePagerScreen when content is composed with the padding it is given.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage

class TabScreenPagerContent(
    private val homeState: HomeScreenState,
    private val pagerState: PagerState,
    private val pages: Array<TabPage>,
    private val tabArgs: InboxArgs,
    private val onEvent: (InBoxEvent) -> Unit,
) {
    @Composable
    fun content(paddingValue: PaddingValues){
        // Only the top of paddingValue is applied; its bottom and side values are ignored.
        HomePagerScreen(
            modifier = Modifier.padding( top = paddingValue.calculateTopPadding() ),
            action = onEvent,
            pagerState = pagerState,
            state = homeState,
            tabArgs = tabArgs,
            pages = pages,
        )
    }
}
