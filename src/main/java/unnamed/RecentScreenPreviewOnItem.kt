/*
 * A callback that ignores every InboxItem it receives, so item selection does nothing.
 */
package unnamed

private object RecentScreenPreviewOnItem : (InboxItem) -> Unit {
    override fun invoke(item: InboxItem) {

    }
}
