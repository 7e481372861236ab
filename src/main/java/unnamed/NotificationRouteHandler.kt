/*
 * Routes bridge commands by action name to one of three private helpers, each of which works on
 * the shared ActivityTracker.tracker: clearing the session, removing the current activity, or
 * resetting app state. A matched action returns null after its helper runs. Any action that
 * matches no branch gets defaultResponse() instead.
 */
package unnamed

import timber.log.Timber

class NotificationRouteHandler : BridgeHandler() {
    companion object {
        private val LOG_TAG = STLnwi.STLnxc(byteArrayOf(), 837428354, -1757812811, 1383323017, -606722266, false)
        private const val FLAG_NONE = 0
    }

    override fun handle(command: BridgeCommand): HashMap<String, Any>? {
        // Each branch compares the action to a string built by STLnwi when handle runs. The first
        // equal branch wins.
        when (command.action) {
            STLnwi.STLnwy(byteArrayOf(), -1480605042, -734238099, 847948781, false) -> {
                clearSessionData(command.params)
                return null
            }
            STLnwi.STLnxb(1407735997, 41868373, -1565655709, byteArrayOf(), false) -> {
                removeActivity(command.params)
                return null
            }
            STLnwi.STLnwv(byteArrayOf(), 317081973, -737071404, false) -> {
                resetAppState(command.params)
                return null
            }
        }
        return defaultResponse()
    }

    private fun clearSessionData(@Suppress("unused") params: Map<String, Any?>) {
        // The debug message comes from the same STLnwi call that matched this action in handle.
        Timber.tag(STLnwi.STLnwz(1722701579, byteArrayOf(), -498041596, -1216011702, false))
            .d(STLnwi.STLnwy(byteArrayOf(), -1480605042, -734238099, 847948781, false))
        ActivityTracker.tracker.clearSession()
    }

    private fun removeActivity(@Suppress("unused") params: Map<String, Any?>) {
        // When the tracker reports no current activity, nothing is logged and nothing is removed.
        ActivityTracker.tracker.currentActivity()?.let { a ->
            Timber.tag(STLnwi.STLnwz(1722701579, byteArrayOf(), -498041596, -1216011702, false))
                .d("removeActivity $a")

            ActivityTracker.tracker.removeActivity(a)
        }
    }

    private fun resetAppState(@Suppress("unused") params: Map<String, Any?>) {
        // The debug message reuses the STLnwi call that selects this action in handle.
        Timber.tag(STLnwi.STLnwz(1722701579, byteArrayOf(), -498041596, -1216011702, false))
            .d(STLnwi.STLnwv(byteArrayOf(), 317081973, -737071404, false))

        ActivityTracker.tracker.resetState()
    }
}
