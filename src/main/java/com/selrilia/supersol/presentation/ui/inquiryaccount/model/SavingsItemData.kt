/*
 * Pairs one savings transaction with its account details and a flag deciding whether its balance
 * appears.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class SavingsItemData(
    val item: AccountUiItemModel.SavingsTransaction,
    val accNo: String,
    val subjectName: String,
    val productCode: String,
    val isShowBalance: Boolean  // 잔액표시 여부
)
