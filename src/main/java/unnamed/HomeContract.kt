package unnamed

/**
 * The message box screen's contract: the events the screen sends to `InBoxViewModel` and the one state it shows.
 */
object HomeContract {

    sealed class HomeEvent {
        /** The screen opened: the first chunk of messages is fetched. */
        data object Init : HomeEvent()

        /** The pager moved from one tab page to another. */
        data class PageChanged(val currentPage: Int, val targetPage: Int) : HomeEvent()

        /** A row was confirmed: it is marked read and its detail is opened. */
        data class HomeActionClick(val item: InboxItem) : HomeEvent()
    }

    /** How the list is laid out: as it comes, or sorted without a filter after a refresh. */
    enum class HomeLayoutModeEntry { DEFAULT, InboxListSortNone }

    /** The badges of the message box menu. */
    data class InboxMenuBadgeItem(val showCardBadge: Boolean = false)

    data class HomeScreenState(
        val inboxes: List<InboxItem> = emptyList(),
        val layoutMode: HomeLayoutModeEntry = HomeLayoutModeEntry.DEFAULT,
        val inboxMenuBadgeItem: InboxMenuBadgeItem = InboxMenuBadgeItem(),
    )
}
