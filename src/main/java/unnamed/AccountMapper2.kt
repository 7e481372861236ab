package unnamed

import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.domain.model.InquiryTrustAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions

object AccountMapper2 {
    private fun filterPensionItems(
        list: List<InquiryPensionAccountResModel.History>,
        info: SearchConditions.FilterDataInfo?
    ): List<InquiryPensionAccountResModel.History> {
        info?.let { filterInfo ->
            val categoryCode = filterInfo.pensionCategoryCode
            val sortCode = filterInfo.sortCode

            // ✅ 1. 거래 분류 필터
            val filtered = list.filter { item ->
                if (categoryCode.isNotEmpty() && categoryCode != STLnwi.STLnwy(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) {
                    // categoryCode 가 지정된 경우, 분류 코드가 같은 항목만
                    item.gaebalGcd == categoryCode
                } else {
                    // 그 외에는 모두 통과
                    true
                }
            }

            // ✅ 2. 정렬 필터
            val sorted = if (sortCode != STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                filtered.sortedBy { it.date }  // 오름차순
            } else {
                filtered.sortedByDescending { it.date } // 내림차순
            }

            return sorted
        }

        return list
    }



    @JvmStatic
    fun toPensionTransactionModel(history: InquiryPensionAccountResModel.History): AccountUiItemModel {
        val uniqueSuffix = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) +
                (1..6).map { ('0'..'9').random() }.joinToString("")

        val base = AccountUiItemBase(
            uniqueKey = history.date + uniqueSuffix,
            title = STLnwi.STLnxe(1270958201, 1554595868, byteArrayOf(), 2139717810, -51746821, false),
            description = history.trxCompleteDt,
            date = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            showDot = false,
        )

        return AccountUiItemModel.PensionTransaction(
            base = base,
            trxType = history.trxType,
            trxTypeDisplay = history.trxTypeDisplay,
            status = history.status,
            desc = history.desc,
            descDisplay = history.descDisplay,
            price = history.price,
            amountText = history.trxChannel
        )
    }

    @JvmStatic
    fun toTrustAccountUiModel(
        model: InquiryTrustAccountResModel,
        account: Account,
        info: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val amountText = model.getBalanceText()
        val isForeignCurrency = amountText.length > 2 &&
                amountText.substring(0..2) == STLnwi.STLnwz(1798404103, byteArrayOf(), 183139163, -1299452022, false)

        return AccountUiModel.TrustUiModel(
            accountInfo = AccountInfo(
                displayAmt = if (isForeignCurrency) {
                    account.foreignCurBalance
                } else account.displayAmt,
                bankCode = STLnwi.STLnxc(byteArrayOf(), -47625860, -865364891, 718514819, -1226675934, false),
                accountName = model.getAccountName(),
                accountNumber = model.getAccountNo(),
                realName = account.subjectName,
                amountText = model.getBalanceText(),
                displayAmtMask = if(isForeignCurrency){
                    account.foreignCurBalanceMask
                }
                else{
                    account.displayAmtMask
                },
                subjectName = account.realName,
                bankingAcYn = account.bankingAcYn
            ),
            appliedFilter = AccountFilter(),
            total = account.valueAmt,
            valueAmtMask = account.valueAmtMask,
            isShowValueAmt = if(account.valueAmtInqrYn) STLnwi.STLnxf(1878982430, -1771575043, 736254514, byteArrayOf(69), -1602560642, false) else STLnwi.STLnxc(byteArrayOf(), 214455091, -967898190, -692886260, -972294800, false),
            errorMessage = model.getErrorMessage(),
            items = model.getItems().let { items ->
                if(!isEligibleAccount(account.acNo))
                    items
                else
                filterTrustItems(items, info)
            }.map { it.toTrustTransactionModel() }
        )
    }

    // 계좌번호 앞 세 자리 코드로 필터 적용 대상 여부를 판별
    private fun isEligibleAccount(acNo: String): Boolean {
        val prefix = acNo.substring(0..2)
        return when(prefix.toInt()) {
            291, 293, 295, 297 -> true
            else -> false
        }
    }

    private fun filterTrustItems(list: List<InquiryTrustAccountResModel.History>, info: SearchConditions.FilterDataInfo?): List<InquiryTrustAccountResModel.History> {
        return info?.let {
            val sortCode = it.sortCode
            if (sortCode != STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                list.sortedBy { history -> history.date }
            } else {
                list.sortedByDescending { history -> history.date }
            }
        } ?: list
    }
}
