/*
 * Reducer built with a message and a force-finish flag; it returns a copy of the account screen
 * state whose errState becomes Error carrying both values.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

internal class SetErrorStateUpdate(private val errMessage: String, private val doForceFinish: Boolean) : (AccountStateContract.State) -> AccountStateContract.State {
  override fun invoke(state: AccountStateContract.State): AccountStateContract.State =
    state.copy(
      errState = AccountStateContract.ErrorState.Error(errMessage = errMessage, doForceFinish = doForceFinish),
    )
}
