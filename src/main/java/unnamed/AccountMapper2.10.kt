package unnamed

import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions

object AccountMapper2 {

    @JvmStatic
    fun createFundUiModel(
        model: InquiryFundAccountResModel,
        account: Account,
        info: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val subjectName = account.subjectName
        val fundType = account.fundType
        val amount = FundCallRouter.call(
            model, FundCallRouter.TITLE_AMOUNT,
            arrayOfNulls<Any>(if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)
        ) as String
        val digits = if (StringDecoder.decodeE(byteArrayOf(), 1344274020, -1523511854, 329432765, -392930815, false).toInt() > 4) 4 else 3
        val formatArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeB(-61089873, byteArrayOf(), -871807323, false).toInt() > 1) 2 else 1
        )
        formatArgs[if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0] = amount
        formatArgs[1] = digits
        val formattedAmount = CallRouter.call(null, CallRouter.FORMAT_AMOUNT, formatArgs) as String
        // 과목명의 마지막 두 글자
        val subjectSuffix = subjectName.substring(subjectName.length - 2)
        val title = AccountTextFormatter.formatFundTitle(formattedAmount, subjectSuffix, fundType)

        val accountType = StringDecoder.decodeE(byteArrayOf(), 968024396, 72346908, -109401297, -626956062, false)
        val accountNumber = FundCallRouter.call(model, FundCallRouter.ACCOUNT_NUMBER, arrayOfNulls<Any>(0)) as String
        val accountName = FundCallRouter.call(model, FundCallRouter.ACCOUNT_NAME, arrayOfNulls<Any>(0)) as String
        val subjectName1 = account.subjectName
        val productCode = account.productCode
        val balance = FundCallRouter.call(model, FundCallRouter.BALANCE, arrayOfNulls<Any>(0)) as String
        val realName = account.realName
        val bankingAcYn = account.bankingAcYn
        val openBankingExpired = account.openBankRegInfo?.isOpenBankingExpired
            ?: StringDecoder.decodeF(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingDDay = account.openBankRegInfo?.openBankingDDay
            ?: StringDecoder.decodeF(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingRegDate = account.openBankRegInfo?.openBankingRegDate
            ?: StringDecoder.decodeF(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val infoItem = AccountInfo(
            accountType = accountType,
            acNo = accountNumber,
            acName = accountName,
            subjectName = subjectName1,
            productCode = productCode,
            balance = balance,
            realName = realName,
            bankingAcYn = bankingAcYn,
            isOpenBankingExpired = openBankingExpired,
            openBankingDDay = openBankingDDay,
            openBankingRegDate = openBankingRegDate
        )

        val filter = AccountFilter()
        val headerText = FundCallRouter.call(model, FundCallRouter.HEADER_TEXT, arrayOfNulls<Any>(0)) as String
        val currentFundType = account.fundType
        val fundCode = FundCallRouter.call(model, FundCallRouter.FUND_CODE, arrayOfNulls<Any>(0)) as String
        val fundName = FundCallRouter.call(model, FundCallRouter.FUND_NAME, arrayOfNulls<Any>(0)) as String
        val status = account.reservationStatus
        // 거래내역 리스트
        val items = filterFundItems(
            FundCallRouter.call(model, FundCallRouter.HISTORY, arrayOfNulls<Any>(0)) as List<InquiryFundAccountResModel.History>,
            info
        ).map { item ->
            toFundItemModel(item, FundCallRouter.call(model, FundCallRouter.FUND_NAME, arrayOfNulls<Any>(0)) as String)
        }
        return AccountUiModel.FundUiModel(
            infoItem,
            items,
            filter,
            headerText,
            title,
            currentFundType,
            fundName,
            status,
            fundCode,
            null
        )
    }

    private fun filterFundItems(
        list: List<InquiryFundAccountResModel.History>,
        filterInfo: SearchConditions.FilterDataInfo?
    ): List<InquiryFundAccountResModel.History> {
        return filterInfo?.let { info ->
            StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
            val filteredList = if (info.categoryCode == StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) {
                list
            } else {
                StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                // 분류 코드가 일치하는 내역만 남긴다
                list.filter { item ->
                    StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                    AccountTextFormatter.formatCode(
                        HistoryCallRouter.call(item, HistoryCallRouter.INCOME, arrayOfNulls<Any>(0)) as String
                    ) == info.categoryCode
                }
            }

            // 정렬 코드에 따라 내림차순 또는 오름차순 정렬
            if (info.sortCode == StringDecoder.decodeG(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                filteredList.sortedByDescending {
                    HistoryCallRouter.call(it, HistoryCallRouter.TRANSACTION_DATE, arrayOfNulls<Any>(0)) as String?
                }
            } else {
                filteredList.sortedBy {
                    HistoryCallRouter.call(it, HistoryCallRouter.TRANSACTION_DATE, arrayOfNulls<Any>(0)) as String?
                }
            }
        } ?: list
    }

    @JvmStatic
    fun toFundItemModel(history: InquiryFundAccountResModel.History, fundName: String): AccountUiItemModel {
        val transactionDate = HistoryCallRouter.call(
            history, HistoryCallRouter.TRANSACTION_DATE,
            arrayOfNulls<Any>(if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)
        ) as String
        val transactionName = HistoryCallRouter.call(
            history, HistoryCallRouter.TRANSACTION_NAME,
            arrayOfNulls<Any>(if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)
        ) as String
        val amount = HistoryCallRouter.call(
            history, HistoryCallRouter.AMOUNT,
            arrayOfNulls<Any>(if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)
        ) as String
        val isLast = StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1
        val base = AccountUiItemBase(
            date = transactionDate,
            title = transactionName,
            amount = amount,
            isLast = isLast
        )
        val income = HistoryCallRouter.call(history, HistoryCallRouter.INCOME, arrayOfNulls<Any>(0)) as String
        val incomeKind = HistoryCallRouter.call(history, HistoryCallRouter.INCOME_KIND, arrayOfNulls<Any>(0)) as String
        val isCancelled = HistoryCallRouter.call(history, HistoryCallRouter.IS_CANCELLED, arrayOfNulls<Any>(0)) as Boolean
        val method = HistoryCallRouter.call(history, HistoryCallRouter.METHOD, arrayOfNulls<Any>(0)) as String
        val rate = HistoryCallRouter.call(history, HistoryCallRouter.RATE, arrayOfNulls<Any>(0)) as String
        val inputDate = HistoryCallRouter.call(history, HistoryCallRouter.INPUT_DATE, arrayOfNulls<Any>(0)) as String
        val inputTime = HistoryCallRouter.call(history, HistoryCallRouter.INPUT_TIME, arrayOfNulls<Any>(0)) as String
        return AccountUiItemModel.FundTransaction(
            base,
            income,
            incomeKind,
            isCancelled,
            method,
            rate,
            inputDate,
            fundName,
            inputTime
        )
    }

    // ===== 연금저축 =====

    @JvmStatic
    fun createPensionUiModel(
        model: InquiryPensionAccountResModel,
        account: Account,
        info: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val acNo = account.acNo
        val acNoMask = account.acNoMask
        val subjectName = account.subjectName
        val balance = account.balance
        val valueAmt = account.valueAmt
        val realName = account.realName
        val bankingAcYn = account.bankingAcYn
        val dateOfPensionInquiryMask = account.dateOfPensionInquiryMask
        val infoItem = AccountInfo(
            accountType = StringDecoder.decodeD(1454673772, -1914626237, byteArrayOf(), 1585761909, false),
            acNo = acNo,
            acNoMask = acNoMask,
            subjectName = subjectName,
            balance = balance,
            valueAmt = valueAmt,
            dateOfPensionInquiryMask = dateOfPensionInquiryMask,
            realName = realName,
            bankingAcYn = bankingAcYn
        )

        val filter = AccountFilter()
        val dateOfPensionSubscribeMask = account.dateOfPensionSubscribeMask
        val pensionSubscribeManageNo = account.pensionSubscribeManageNo
        val pensionPolicyType = account.pensionPolicyType
        // 거래내역 리스트
        val items = filterPensionItems(
            HistoryCallRouter.call(
                model, HistoryCallRouter.PENSION_HISTORY,
                arrayOfNulls<Any>(if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)
            ) as List<InquiryPensionAccountResModel.History>,
            info
        ).map { item ->
            toPensionItemModel(item)
        }
        return AccountUiModel.PensionUiModel(
            infoItem,
            items,
            filter,
            dateOfPensionSubscribeMask,
            pensionSubscribeManageNo,
            pensionPolicyType
        )
    }
}
