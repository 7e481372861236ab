/*
 * Bundles a trust transaction item with its product code and a flag for showing balance.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class TrustItemData(
    val item: AccountUiItemModel.TrustTransaction,
    val productCode: String, val isShowBalance: Boolean
)
