/*
 * Composable that passes the home UI state, tab pages, selected index and selection callback
 * unchanged to CustomTabRow.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage
import unnamed.HomeContract.HomeUiState

@Composable
internal fun CustomTabRowContent(
    state: HomeUiState,
    pages: Array<TabPage>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // selectedIndex is not checked against pages.size here.
    CustomTabRow(
        state = state,
        pages = pages,
        selectedIndex = selectedIndex,
        onTabSelected = onTabSelected,
    )
}
