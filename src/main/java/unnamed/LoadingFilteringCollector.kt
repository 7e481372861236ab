/*
 * Wraps a downstream collector as a type filter: each upstream value is checked, and anything that
 * is not a login-complete event, null included, is dropped.
 */
package unnamed


import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
// Forwards only ShinhanCertGlobalEvent.NotifyCompleteLogin values to the downstream collector
class LoadingFilteringCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ShinhanCertGlobalEvent.NotifyCompleteLogin) {
            // Suspends until the downstream collector handles the value.
            downstream.emit(value)
        }
    }
}
