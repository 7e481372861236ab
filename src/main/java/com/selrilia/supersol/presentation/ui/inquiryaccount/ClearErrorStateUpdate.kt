/*
 * Reducer that returns a copy of the account screen state with errState reset to NoError; every
 * other field is carried over unchanged.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

internal object ClearErrorStateUpdate : (AccountStateContract.State) -> AccountStateContract.State {
  override fun invoke(state: AccountStateContract.State): AccountStateContract.State = state.copy(
    errState = AccountStateContract.ErrorState.NoError,
  )
}
