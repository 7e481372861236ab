package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toCheckingItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toForeignItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toGoldItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toLoanItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toSavingsItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.utils.toTrustItemData

/**
 * 계좌 거래내역 목록을 렌더링하는 LazyList 확장 함수
 *
 * @param state 현재 계좌 조회 화면 상태 (거래내역 목록과 유형별 데이터 포맷팅에 사용)
 *
 * 처리되는 거래 유형:
 * - CheckingTransaction: 요구불예금 계좌 거래내역
 * - SavingsTransaction: 저축예금 계좌 거래내역
 * - FundTransaction: 펀드 거래내역
 * - PensionTransaction: 연금 거래내역
 * - TrustTransaction: 신탁 거래내역
 * - LoanTransaction: 대출 거래내역
 * - ForeignTransaction: 외환 거래내역
 * - GoldTransaction: 골드 거래내역
 * - IsaTransaction: ISA 거래내역
 */
fun LazyListScope.bodyItems(state: AccountStateContract.State) {
    val items = state.accountItem.items
    itemsIndexed(
        items = items,
        key = { _, item -> item.key },
    ) { idx, item ->
        if (item is AccountUiItemModel.FundTransaction) {
            EveryDateItem(item)
        } else if (idx == 0 || items[idx].base.date != items[idx - 1].base.date) {
            // 날짜가 바뀌는 첫 거래에만 날짜 헤더 표시
            DateItem(item)
        }
        when (item) {
            is AccountUiItemModel.CheckingTransaction -> CheckingItem(item.toCheckingItemData(state))
            is AccountUiItemModel.SavingsTransaction -> SavingsItem(item.toSavingsItemData(state))
            is AccountUiItemModel.FundTransaction -> FundItem(item)
            is AccountUiItemModel.PensionTransaction -> PensionItem(item)
            is AccountUiItemModel.TrustTransaction -> TrustItem(item.toTrustItemData(state))
            is AccountUiItemModel.LoanTransaction -> LoanItem(item.toLoanItemData(state))
            is AccountUiItemModel.ForeignTransaction -> ForeignItem(item.toForeignItemData(state))
            is AccountUiItemModel.GoldTransaction -> GoldItem(item.toGoldItemData(state))
            is AccountUiItemModel.IsaTransaction -> IsaItem(item)
            else -> {}
        }
    }
}
