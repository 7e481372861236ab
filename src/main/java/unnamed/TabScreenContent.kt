package unnamed

import androidx.compose.runtime.Composable

import unnamed.TabContract.HomeScreenState
import unnamed.TabContract.InBoxEvent
import unnamed.TabContract.InBoxEvent.FirstTabAction
import unnamed.TabContract.InBoxEvent.SecondTabAction

@Composable
fun TabScreenContent(state: HomeScreenState, onEvent: (InBoxEvent) -> Unit) {
    showTopAppBar(
        state = state,
        onTabLabelClick = { onEvent(FirstTabAction) },
        onCounterClick = { onEvent(SecondTabAction) })
}
