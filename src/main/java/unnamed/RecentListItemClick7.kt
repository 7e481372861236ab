/*
 * Binds one inbox item to a handler; invoking calls onClick(item).
 */
package unnamed

class RecentListItemClick7(
    private val onClick: (InboxItem) -> Unit, private val item: InboxItem
) : (() -> Unit) {

    override fun invoke() {
        onClick(item)
    }
}
