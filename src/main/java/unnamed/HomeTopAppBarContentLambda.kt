/*
 * Captures the screen state and both click callbacks so the top app bar can be emitted later with
 * no arguments, passing them on to showTopAppBar.
 */
package unnamed

import androidx.compose.runtime.Composable

class HomeTopAppBarContentLambda(
    private val state: HomeScreenState,
    private val onBackClick: () -> Unit,
    private val onActionClick: () -> Unit
) {
    @Composable
    fun homeTopAppBarContent() {
        showTopAppBar(
            state = state,
            onBackClick = onBackClick,
            onActionClick = onActionClick
        )
    }
}
