/*
 * A no-op item click callback, so clicks in previews are ignored.
 */
package unnamed

object HomePagerPreviewEventHandler : (InboxItem) -> Unit {
    override operator fun invoke(it: InboxItem) {}
}
