/*
 * Defines the state, tab layout, events and loading flag for an account bottom sheet, nested in
 * one container class. State combines the tab info, account list and loading flag, while Event
 * values carry start data or a tab change.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountBottomSheetArgs
import unnamed.Tag
import unnamed.UiMarker

class AccountBottomSheetStateContract {
    data class State(
        val accountTabInfo: TabInfos,
        val accountList: List<Account>,
        val loadingState: LoadingState,
    ) : Tag

    sealed class TabInfos {
        data class Single(val index: Int) : TabInfos()
        /**
         * Unlike Single, holds a tab page paired with an index.
         */
        data class Multiple(val infos: Pair<BankAccountTabPage, Int>) : TabInfos()
    }

    sealed class Event : UiMarker {
        /**
         * accArgs may be null, but items is never null.
         */
        data class Start(
            val accArgs: AccountBottomSheetArgs?,
            val items: List<Account>,
        ) : Event()
        data class ChangeTab(val pageIndex: Int) : Event()
    }

    sealed class LoadingState {
        data object Idle : LoadingState()
        data object Loading : LoadingState()
    }
}
