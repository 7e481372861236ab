/*
 * Effect body that sends InBoxEvent.Init through onEvent once per call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.InBoxEvent

internal suspend fun CoroutineScope.homePagerInitEffect(
    onEvent: (InBoxEvent) -> Unit,
) {
    onEvent(InBoxEvent.Init)
}
