/*
 * Captures the generic type List<Account> at runtime, so Gson can turn a JSON array into a list of
 * Account objects instead of losing the element type.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.google.gson.reflect.TypeToken
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account

class FetchOpenBankAccountBalanceTypeToken : TypeToken<List<Account>>()
