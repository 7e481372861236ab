package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.HomeContract.HomeEvent

internal suspend fun CoroutineScope.homePagerInitEffect(
    onEvent: (HomeEvent) -> Unit,
) {
    onEvent(HomeEvent.Init)
}
