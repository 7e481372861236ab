/*
 * Loads an account inquiry screen. It can fetch account detail first, then resolves the requested
 * account, reloading the list once if the account is absent, and then fetches that account's data.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AccountArgs
import unnamed.StringDecoder

internal suspend fun InquiryAccountViewModel.startLoad(doInit: Boolean, args: AccountArgs, accountType: String, coroutineScope: CoroutineScope) {
  if (doInit) {
    val accountDetailAsync = coroutineScope.async {
      ApiCall {
        // accountType must be a key of paramAcctypeMap, or the !! throws before any request
        // starts.
        GetAccountDetailUseCase.invoke(mapOf("acctype" to GetAccountDetailUseCase.paramAcctypeMap[accountType]!!))
      }.execute { oldState, newState ->
        reduce { copy(accountDetailAsync = newState) }
      }
    }
    // Awaiting here makes the detail result land in state before the account lookup below.
    accountDetailAsync.await()
  }
  var account = getAccountFromList(args.accNo, args.accountType)
  if (account == null) {
    // Reload the full account list once before giving up on the requested account
    fetchAllAccount(accountType, true)
    account = getAccountFromList(args.accNo, args.accountType) ?: run {
      // If the account is still missing after the reload, this sets the decoded error message and
      // skips the fetch.
      updateErrorState(StringDecoder.decode(1626732601, byteArrayOf(), 2117609037, false), true)
      return
    }
  }
  fetch(args.screenId, account, SearchConditions.FilterDataEmpty)
  if (doInit) {
    when (accountType) {
      AccountType.CHECKING.solType, AccountType.DEPOSIT_SAVING.solType, AccountType.FUND.solType -> {
        // This launch is not joined, so startLoad returns while it runs; only these three account
        // types start it.
        coroutineScope.launch {
          execute(fetchAccountStateTask(accountType), coroutineScope = coroutineScope)
        }
      }
    }
  }
}
