package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.model.BankData
import java.sql.Date
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches other bank account data for each bank in the list.
 * The open banking registration date (valid for one year) is fetched until a date is known.
 * If expired, sets message for the remaining other banks without further API calls.
 * Otherwise calls the external account balance API for each account.
 */
suspend fun SHPMainViewModel.loadOtherBankBalances(otherBankList: List<BankData>) {
    // Null means the registration date is not known yet, so it is fetched again for each other
    // bank until a non-empty date comes back.
    var isValid: Boolean? = null

    for (otherBank in otherBankList) {
        if (!otherBank.isOtherBank) continue

        if (isValid == null) {
            val date = fetchOpenBankingRegisterDate()
            isValid = if (date.isNotEmpty()) {
                // The date is read as yyyyMMdd and one year is added to the year part to get the
                // expiry day.
                val reference = Date.valueOf(
                    "${(date.substring(0..3).toInt() + 1)}-${date.substring(4..5)}-${date.substring(6..7)}"
                )
                // The check compares against midnight of the expiry day, so it already counts as
                // expired on that day.
                reference.after(Calendar.getInstance().time)
            } else null
        }

        // A null result (no date known) does not block the balance call.
        if (isValid == false) {
            otherBank.messageBalance = "오픈뱅킹 만료"
            otherBank.isTransfer = false
            continue
        }

        val (success, data) = fetchOtherBankData(otherBank.companyCode, otherBank.accountNumber)

        if (success) {
            // An empty value on success keeps the previous balance.
            otherBank.accountBalance = data.ifEmpty { otherBank.accountBalance }
            otherBank.messageBalance = ""
        } else {
            // On failure, the returned text is shown in place of the balance.
            otherBank.messageBalance = data
            otherBank.isTransfer = false
        }
    }

    Timber.d("오픈뱅킹 조회 완료: ${otherBankList.size}")
    withContext(Dispatchers.Main) { emitOtherBankList(otherBankList) }
}
