/*
 * Holds the home screen state, inbox effect flow, event callback, inbox args and tab pages, and
 * passes them unchanged to TabScreen when content is composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage
import com.selrilia.supersol.presentation.ui.inbox.InBoxEffect
import kotlinx.coroutines.flow.Flow

/**
 * Every value is fixed at construction, so new state needs a new instance.
 */
class TabScreenContent5(
    private val homeState: HomeScreenState,
    private val flow: Flow<InBoxEffect>,
    private val onEvent: (InBoxEvent) -> Unit,
    private val tabArgs: InboxArgs,
    private val pages: Array<TabPage>,
) {
    @Composable
    fun content(){
        TabScreen(
            state = homeState,
            sideEffect = flow,
            onEvent = onEvent,
            tabArgs = tabArgs,
            pages = pages
        )
    }
}
