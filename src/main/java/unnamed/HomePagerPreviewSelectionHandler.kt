/*
 * A no-op event sink for previews, which discards every InBoxEvent.
 */
package unnamed

import unnamed.InBoxEvent

object HomePagerPreviewSelectionHandler : (InBoxEvent) -> Unit {
    override operator fun invoke(event: InBoxEvent) {}
}
