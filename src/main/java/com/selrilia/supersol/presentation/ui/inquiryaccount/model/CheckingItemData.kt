/*
 * Pairs one checking transaction item with two flags, one for showing the balance and one for open
 * banking.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class CheckingItemData(
    val item: AccountUiItemModel.CheckingTransaction,
    val isShowBalance: Boolean,
    val isOpenBanking: Boolean,
)
