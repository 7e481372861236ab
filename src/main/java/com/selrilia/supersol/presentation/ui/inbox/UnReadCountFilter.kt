package com.selrilia.supersol.presentation.ui.inbox

import unnamed.HomeScreenState

// Copies the state with only the badge item's card flag replaced; all other fields keep their values.
internal class UnReadCountFilter(private val isCardSelected: Boolean) : Function1<HomeScreenState, HomeScreenState> {
    override fun invoke(state: HomeScreenState): HomeScreenState {
        return state.copy(inboxMenuBadgeItem = state.inboxMenuBadgeItem.copy(showCardBadge = isCardSelected))
    }

}
