package unnamed

import kotlinx.coroutines.CoroutineScope

class TabScreenSelectionSuspendAction(
    private val onEvent: (Navigation.InBoxEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(
            Navigation.InBoxEvent.TabSelectionType.SELECTED
        )
    }
}
