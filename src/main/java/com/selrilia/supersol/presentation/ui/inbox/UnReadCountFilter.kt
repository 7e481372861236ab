package com.selrilia.supersol.presentation.ui.inbox

import unnamed.HomeContract

// Copies the state with only the badge item's card flag replaced; all other fields keep their values.
internal class UnReadCountFilter(private val isCardSelected: Boolean) : Function1<HomeContract.HomeScreenState, HomeContract.HomeScreenState> {
    override fun invoke(state: HomeContract.HomeScreenState): HomeContract.HomeScreenState {
        return state.copy(inboxMenuBadgeItem = state.inboxMenuBadgeItem.copy(showCardBadge = isCardSelected))
    }

}
