package com.selrilia.supersol.presentation.ui.inbox

import unnamed.Navigation.InboxFilter
import unnamed.HomeScreenState

/**
 * Copies the view model's current inboxes into the screen state and clears the sort layout.
 */
class InboxesUpdateState(
    private val model: InBoxViewModel,
) : (HomeScreenState) -> HomeScreenState {
    override operator fun invoke(prev: HomeScreenState): HomeScreenState =
        prev.copy(
            items = model._inboxes.value,
            layoutMode = InboxFilter.InboxListSortNone,
        )
}
