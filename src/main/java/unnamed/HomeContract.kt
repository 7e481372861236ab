package unnamed

/**
 * Parts of the message box screen's state ([HomeScreenState]); its events are [InBoxEvent].
 */
object HomeContract {

    /** How the list is laid out: as it comes, or sorted without a filter after a refresh. */
    enum class HomeLayoutModeEntry { DEFAULT, InboxListSortNone }

    /** The badges of the message box menu. */
    data class InboxMenuBadgeItem(val showCardBadge: Boolean = false)
}
