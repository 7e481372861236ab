package unnamed

/**
 * Parts of the message box screen's state ([HomeScreenState]); its events are [InBoxEvent].
 */
object HomeContract {

    /** The badges of the message box menu. */
    data class InboxMenuBadgeItem(val showCardBadge: Boolean = false)
}

/** The menu's unread badges, as `RecentScreen`'s previews name them. */
typealias UnReadItem = HomeContract.InboxMenuBadgeItem
