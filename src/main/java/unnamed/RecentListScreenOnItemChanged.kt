package unnamed

// Default item handler of the recent list screen; does nothing.
object RecentListScreenOnItemChanged : (InboxItem) -> Unit {

    override fun invoke(inbox: InboxItem) {
    }
}
