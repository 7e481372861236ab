package unnamed

/** The message box screen's state, held by `InBoxViewModel`: the rows, how they are laid out, the menu's badges. */
data class HomeScreenState(
    val items: List<InboxItem> = emptyList(),
    val layoutMode: HomeContract.HomeLayoutModeEntry = HomeContract.HomeLayoutModeEntry.DEFAULT,
    val inboxMenuBadgeItem: HomeContract.InboxMenuBadgeItem = HomeContract.InboxMenuBadgeItem(),
)
