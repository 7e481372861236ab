/*
 * Click action that, when invoked, starts the sheet call in the given scope, clears the view
 * model's openBankingExpiredNear and opens the transaction detail for the bank data. launch
 * returns without waiting, so the clearing and the navigation happen before the sheet call
 * finishes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.selrilia.supersol.presentation.ui.main.model.BankData

class OpenBankingExpiredNearNoticeAction(
    private val scope: CoroutineScope,
    private val activity: SHPMainActivity,
    private val bankData: BankData,
    private val state: SheetState,
) : () -> Unit {
    override fun invoke() {
        dismissAndOpenDetail()
    }

    fun dismissAndOpenDetail() {
        scope.launch {
            ExpiredNearNoticeResume(state).resume()
        }

        activity.viewModel.openBankingExpiredNear = null

        activity.openAccountTransactionDetail(bankData)
    }
}
