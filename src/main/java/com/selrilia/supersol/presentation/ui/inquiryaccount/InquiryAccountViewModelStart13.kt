/*
 * After a one-second pause, fetches open-bank balances for the current account list, but only when
 * the dispatcher's scope check returns true.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.ApiCallDispatcher
import unnamed.TraceMarker

@Suppress("UNCHECKED_CAST")
suspend fun InquiryAccountViewModel.startStart13(
  scope: CoroutineScope,
  accountType: String,
) {
  delay(1000L)

  if(ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CHECK_SCOPE, arrayOf<Any?>(scope)) as Boolean) {
    // The list is read after the delay, and its cast to List<Account> is unchecked, which is why
    // the warning is suppressed.
    fetchOpenBankAccountBalance(accountType,
        TraceMarker.dispatch(_accountList, TraceMarker.GET_VALUE, arrayOf<Any?>()) as List<Account>)
  }
}
