/*
 * Groups a loan transaction item with an account number and an isShowBalance flag.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class LoanItemData(
    val item: AccountUiItemModel.LoanTransaction,
    val accNo: String,
    val isShowBalance: Boolean
)
