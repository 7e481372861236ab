/*
 * Draws the tab screen as only its top app bar, sending back clicks as FirstTabAction and action
 * clicks as SecondTabAction.
 */
package unnamed

import androidx.compose.runtime.Composable

import unnamed.HomeScreenState
import unnamed.InBoxEvent
import unnamed.InBoxEvent.FirstTabAction
import unnamed.InBoxEvent.SecondTabAction

@Composable
fun TabScreenContent(state: HomeScreenState, onEvent: (InBoxEvent) -> Unit) {
    showTopAppBar(
        state = state,
        onBackClick = { onEvent(FirstTabAction) },
        onActionClick = { onEvent(SecondTabAction) })
}
