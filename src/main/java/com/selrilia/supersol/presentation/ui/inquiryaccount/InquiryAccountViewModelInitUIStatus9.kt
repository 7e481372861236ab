/*
 * Stateless reducer that marks the state as loaded, and as an object it is one shared instance.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

object InquiryAccountViewModelInitUIStatus9 : (AccountStateContract.State) ->
    AccountStateContract.State {
  override fun invoke(it: AccountStateContract.State): AccountStateContract.State {
    // Only loadingState changes, and the account and all other fields are kept.
    return it.copy(
              loadingState = AccountStateContract.LoadingState.Loaded,
            )
  }
}
