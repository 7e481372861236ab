package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation.InboxFilter
import unnamed.HomeScreenState

/**
 * Puts the screen state back into the default layout mode.
 */
object InboxLayoutResetState : (HomeScreenState) -> HomeScreenState {
    override operator fun invoke(prev: HomeScreenState): HomeScreenState =
        prev.copy(
            layoutMode = InboxFilter.InboxListSortNone,
        )
}
