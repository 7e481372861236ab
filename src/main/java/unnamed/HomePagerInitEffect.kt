package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.InBoxEvent as HomeEvent

internal suspend fun CoroutineScope.homePagerInitEffect(
    onEvent: (HomeEvent) -> Unit,
) {
    onEvent(HomeEvent.Init)
}
