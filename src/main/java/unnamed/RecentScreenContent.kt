/*
 * Holds the screen state, both callbacks, the modifier and the pull-to-refresh state so content()
 * can compose RecentScreen with them. It opts into the experimental Material 3 API because
 * PullToRefreshState requires it.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
internal class RecentScreenContent(
    private val screenState: HomeScreenState,
    private val onEvent: (InBoxEvent) -> Unit,
    private val onItem: (InboxItem) -> Unit,
    private val modifier: Modifier,
    private val pullState: PullToRefreshState
) {
    @Composable
    fun content() =
        RecentScreen(screenState, onEvent, onItem, modifier, pullState)

}
