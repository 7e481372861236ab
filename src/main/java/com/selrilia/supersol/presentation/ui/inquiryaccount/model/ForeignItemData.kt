/*
 * Pairs a foreign transaction item with its account number, product code and whether the balance
 * is shown.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class ForeignItemData(
    val item: AccountUiItemModel.ForeignTransaction,
    val accNo: String,
    val productCode: String,
    val isShowBalance: Boolean
)
