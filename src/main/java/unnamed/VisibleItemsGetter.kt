/*
 * Supplies the tracker's current visible items afresh on each call.
 */
package unnamed

class VisibleItemsGetter(val tracker: VisibleItemsTracker) : () -> List<Any> {
    override fun invoke(): List<Any> = tracker.visibleItems()
}
