package com.selrilia.supersol.presentation.ui.inquiryaccount.model

sealed class AccountUiItemModel(open val base: AccountUiItemBase) {

    // Pension transaction row: a base item plus transaction details and a completion flag.
    data class PensionTransaction(
        override val base: AccountUiItemBase,
        val trxType: String,
        val trxTypeDisplay: String,
        val status: String,
        val desc: String,
        val descDisplay: String,
        val price: String,
        val channel: String,
        val completeYn : Boolean = true
    ) : AccountUiItemModel(base)
}
