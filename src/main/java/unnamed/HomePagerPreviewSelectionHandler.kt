package unnamed

import unnamed.InboxContract.InBoxEvent

object HomePagerPreviewSelectionHandler : (InBoxEvent) -> Unit {
    override operator fun invoke(event: InBoxEvent) {}
}
