package com.selrilia.supersol.presentation.ui.inquiryaccount.model

sealed class AccountUiItemModel(open val base: AccountUiItemBase) {

    data class GoldTransaction(
        override val base: AccountUiItemBase,
        val currency: String,
        val wdr: String,
        val wdrMask: String,
        val dpt: String,
        val dptMask: String,
        val replaceAmt: String,
        val exchangeRateMask: String,
        val balance: String
    ) : AccountUiItemModel(base) {

        // wdr, wdrMask, dpt and dptMask are appended without their own labels
        override fun toString(): String =
            "GoldTransaction(base=" + base + ", currency=" + currency + "" + wdr + "" + wdrMask +
                "" + dpt + "" + dptMask + ", replaceAmt=" + replaceAmt + ", exchangeRateMask=" +
                exchangeRateMask + ", balance=" + balance + ")"
    }

    data class IsaTransaction(
        override val base: AccountUiItemBase,
        val cusNo: String,
        val cusName: String,
        val trxNo: String,
        val trxPrice: String,
        val trxPriceMask: String,
        val trxRequestDt: String,
        val trxRequestDtMask: String,
        val trxCompleteDt: String,
        val trxCompleteDtMask: String,
        val pensionCancelYn: Boolean,
        val productName: String,
        val trxDetailType: String
    ) : AccountUiItemModel(base)

}
