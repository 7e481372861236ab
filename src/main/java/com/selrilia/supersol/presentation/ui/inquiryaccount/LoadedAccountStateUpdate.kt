/*
 * Reducer used once an account has loaded: it stores the source account with its UI model and
 * moves the loading state to Loaded.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel

class LoadedAccountStateUpdate(
  private val originAccount: Account,
  private val uiModel: AccountUiModel,
) : (AccountStateContract.State) -> AccountStateContract.State {
  override fun invoke(it: AccountStateContract.State): AccountStateContract.State {
    // Setting all three fields in one copy keeps them consistent within the returned state.
    return it.copy(
              account = originAccount,
              accountItem = uiModel,
              loadingState = AccountStateContract.LoadingState.Loaded,
            )
  }
}
