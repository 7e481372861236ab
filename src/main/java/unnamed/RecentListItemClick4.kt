/*
 * Zero-argument click callback that forwards its captured item to onClick.
 */
package unnamed

class RecentListItemClick4(
    private val onClick: (InboxItem) -> Unit, private val item: InboxItem
) : (() -> Unit) {

    override fun invoke() {
        onClick(item)
    }
}
