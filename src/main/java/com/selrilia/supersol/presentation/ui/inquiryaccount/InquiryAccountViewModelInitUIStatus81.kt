/*
 * Reducer that returns the given state with its account set to the one held by this instance.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

class InquiryAccountViewModelInitUIStatus81(
  private val account: Account,
) : (AccountStateContract.State) -> AccountStateContract.State {
  override fun invoke(it: AccountStateContract.State): AccountStateContract.State {
    // The remaining fields are copied unchanged, and the caller must use the returned value.
    return it.copy(
              account = account,
            )
  }
}
