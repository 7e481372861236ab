/*
 * Stores every argument of a HomeScreen call and replays that call when invoked with a Composer
 * and an int. invoke only forwards to content. content passes the stored values back to HomeScreen
 * unchanged, except that it sets a low bit in flags before updateChangedFlags; flags2 is passed
 * through as is.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage

// Recomposes HomeScreen with the arguments it was first called with.
class HomeScreenContent(
    val modifier: Modifier,
    val state: HomeUiModels.HomeUiState,
    val pagerState: PagerState,
    val pages: Array<TabPage>,
    val tabSelection: TabSelection?,
    val pullRefreshState: PullToRefreshState,
    val onItemClick: (InboxItem) -> Unit,
    val onEvent: (HomeUiModels.HomeEvent) -> Unit,
    val skipLogging: Boolean,
    val flags: Int,
    val flags2: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The int argument is never read. Bit 0 of flags is set only when the string from
     * STLnwi.STLnxa parses to a positive integer, and Integer.parseInt throws
     * NumberFormatException if that string is not numeric.
     */
    fun content(composer: Composer, i: Int) {
        HomeScreen(
            modifier,
            state,
            pagerState,
            pages,
            tabSelection,
            pullRefreshState,
            onItemClick,
            onEvent,
            skipLogging,
            composer,
            updateChangedFlags(
                flags or (if (Integer.parseInt(
                        STLnwi.STLnxa(-1457218134, -1136079608, byteArrayOf(-66), 661078239, false)
                    ) > 0
                ) 1 else 0)
            ),
            flags2
        )
    }

    override fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
