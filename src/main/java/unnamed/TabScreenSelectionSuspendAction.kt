/*
 * Each invocation sends InBoxEvent.TabSelectionType.SELECTED to onEvent and does not use the
 * supplied coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TabScreenSelectionSuspendAction(
    private val onEvent: (InBoxEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(
            InBoxEvent.TabSelectionType.SELECTED
        )
    }
}
