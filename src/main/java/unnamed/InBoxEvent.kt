package unnamed

/** What the message box screen sends to `InBoxViewModel` (the tab actions are answered by the activity itself). */
sealed interface InBoxEvent {
    /** The screen opened: the first chunk of messages is fetched. */
    data object Init : InBoxEvent

    /** Pull to refresh: the messages are fetched anew. */
    data object CheckRefresh : InBoxEvent

    /** The pager moved from one tab page to another. */
    data class PageChanged(val currentPage: Int, val targetPage: Int) : InBoxEvent

    /** A row was confirmed in its alert: it is marked read and its detail is opened. */
    data class HomeActionClick(val item: InboxItem) : InBoxEvent

    /** A row was tapped: it is marked read and its detail is opened. */
    data class OpenItemEvent(val item: InboxItem) : InBoxEvent

    /** Go to one of the message box's lists. */
    data class NavigateTo(val state: Navigation.InboxState) : InBoxEvent

    sealed interface Navigate : InBoxEvent {
        /** The "more" button under the latest messages. */
        data object More : Navigate
    }

    sealed interface Clicked : InBoxEvent {
        /** The button of the empty list. */
        data object Default : Clicked
    }

    /** The title of the top bar (closes the message box). */
    data object FirstTabAction : InBoxEvent

    /** The counter of the top bar (opens the S+ notices). */
    data object SecondTabAction : InBoxEvent

    enum class TabSelectionType : InBoxEvent { SELECTED }
}
