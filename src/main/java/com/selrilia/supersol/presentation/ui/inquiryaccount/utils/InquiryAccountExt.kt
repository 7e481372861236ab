/*
 * Extension functions that wrap each account transaction UI model in its matching item data, with
 * extra fields read from an AccountStateContract.State. Each one copies values from the state at
 * call time, so the state passed in decides what the item shows. When state.account or the field
 * read from it is null, the value comes from the same STLnwi.STLnxf call instead.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.utils

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.ForeignItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.GoldItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.LoanItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SavingsItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.TrustItemData

import unnamed.STLnwi

/**
 * The only mapper that reads isOpenBanking, and it takes it from state.accountItem.base rather
 * than state.account, so it needs no null fallback.
 */
fun AccountUiItemModel.CheckingTransaction.toCheckingItemData(
    state: AccountStateContract.State,
) = CheckingItemData(
    item = this,
    isShowBalance = state.isShowBalance,
    isOpenBanking = state.accountItem.base.isOpenBanking,
)

fun AccountUiItemModel.ForeignTransaction.toForeignItemData(
    state: AccountStateContract.State,
) = ForeignItemData(
    item = this,
    accNo = state.account?.acNo
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    productCode = state.account?.productCode
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    isShowBalance = state.isShowBalance,
)

/**
 * Unlike the other mappers that take an account number, this one passes no isShowBalance to
 * GoldItemData.
 */
fun AccountUiItemModel.GoldTransaction.toGoldItemData(
    state: AccountStateContract.State,
) = GoldItemData(
    item = this,
    accNo = state.account?.acNo
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
)

fun AccountUiItemModel.LoanTransaction.toLoanItemData(
    state: AccountStateContract.State,
) = LoanItemData(
    item = this,
    accNo = state.account?.acNo
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    isShowBalance = state.isShowBalance,
)

/**
 * The three account fields fall back one by one: a state whose account has a null subjectName
 * still takes acNo and productCode from that account.
 */
fun AccountUiItemModel.SavingsTransaction.toSavingsItemData(
    state: AccountStateContract.State,
) = SavingsItemData(
    item = this,
    accNo = state.account?.acNo
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    subjectName = state.account?.subjectName
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    productCode = state.account?.productCode
        ?: STLnwi.STLnxf(-1705158339, -1516991469, 1389493414, ByteArray(0), -852473195, false),
    isShowBalance = state.isShowBalance,
)

/**
 * productCode comes from state.accountItem.base, not state.account, so TrustItemData gets no
 * fallback value for it.
 */
fun AccountUiItemModel.TrustTransaction.toTrustItemData(
    state: AccountStateContract.State,
) = TrustItemData(
    item = this,
    productCode = state.accountItem.base.productCode,
    isShowBalance = state.isShowBalance,
)
