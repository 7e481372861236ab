package unnamed

/**
 * The message box screen's state, held by `InBoxViewModel`: the rows, the menu's badges, two flags, how the list is
 * laid out (loading, empty, or limited: [Navigation.InboxFilter]) and why it shows less ([Navigation.InboxListEmpty]).
 * Its shape is the one that `RecentScreen`'s previews build; the code names neither flag and nothing reads them.
 */
data class HomeScreenState(
    val items: List<InboxItem> = emptyList(),
    val inboxMenuBadgeItem: UnReadItem = UnReadItem(),
    val flagA: Boolean = false,
    val flagB: Boolean = false,
    val layoutMode: Navigation.InboxFilter = Navigation.InboxFilter.Loading,
    val style: Navigation.InboxListEmpty = Navigation.InboxListEmpty.None,
)
