package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.ItemKeyProvider

sealed class AccountUiItemModel(
    open val base: AccountUiItemBase,
) {
    val key: String get() = ItemKeyProvider.instance.createKey()

    data class ForeignTransaction(
        override val base: AccountUiItemBase,
        val wdr: String,
        val timeMask: String,
        val desc: String,
        val dptMask: String,
        val wdrMask: String,
        val trn: String,
        val interestPerTrn: String,
        val exchangeRateMask: String,
        val trxWonMask: String,
        val cancelType: String,
        val benefitByCase: String,
        val currency: String,
        val balance: String,
        val balanceMask: String,
        val name: String,
        val message: String,
    ) : AccountUiItemModel(base)

    data class CheckingTransaction(
        override val base: AccountUiItemBase,
        val depositAmount: String,
        val withdrawAmount: String,
        val content: String,
        val balance: String,
        val balanceMask: String,
        val branchName: String,
        val typeNum: String,
        val typeName: String,
    ) : AccountUiItemModel(base)
}
