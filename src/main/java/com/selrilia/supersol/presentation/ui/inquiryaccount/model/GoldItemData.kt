/*
 * Pairs a gold transaction item with an account number string as one value.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class GoldItemData(
    val item: AccountUiItemModel.GoldTransaction,
    val accNo: String
)
