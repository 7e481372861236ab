/*
 * Click handler that asks the view model to switch the card ownership type, passing whether
 * SHSPUser reports a card pay user for this activity.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.MutableState

import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

class CardContentSwitchOwnership(
    private val state: SHPMainViewModel.MainDataState,
    private val activity: SHPMainActivity,
    private val switchingState: MutableState<Boolean>,
    private val refreshingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The two MutableStates are read live at each click, while state is the value captured
        // when the handler was built. A switch or refresh already in progress, or a captured
        // LOADING or SWITCHING state, makes the tap a no-op.
        if (!switchingState.value &&
            !refreshingState.value &&
            state != SHPMainViewModel.MainDataState.LOADING &&
            state != SHPMainViewModel.MainDataState.SWITCHING
        ) {
            activity.viewModel.switchingCardOwnershipType(
                SHSPUser.instance().isCardPay(activity)
            )

        }
    }
}
