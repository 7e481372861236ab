package com.selrilia.supersol.presentation.ui.inquiryaccount.model

sealed class AccountUiItemModel(open val base: AccountUiItemBase) {
    // One savings transaction's amounts and details.
    data class SavingsTransaction(
        override val base: AccountUiItemBase,
        val depositAmount: String,      // 예금금액
        val withdrawAmount: String,     // 지급금액
        val content: String,
        val balance: String,            // 잔액
        val typeNum: String,
        val typeName: String,
        val additionalInterestRate: String, // 가산적용금리
    ) : AccountUiItemModel(base)
}
