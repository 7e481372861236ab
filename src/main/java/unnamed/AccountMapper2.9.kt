package unnamed

import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.OpenBankingAccount
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions

object AccountMapper2 {

    fun InquiryAllAccountModelResModel.Account.toAccount(): Account {
        val formatter = AccountTextFormatter
        val arg3Text = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_3_TEXT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val arg3Source = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_4,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val count = if (Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(32), 1344274020, -1523511854,
                329432765, -392930815, false)) > 2) 3 else 2
        val callId = LibraryCalls.STRING_WITH_COUNT
        val callArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesBetweenKeys(-61089873,
                byteArrayOf(97), -871807323, false)) > 1) 2 else 1)
        callArgs[if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415,
                1925814931, false)) > 1) 1 else 0] = arg3Source
        callArgs[if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(161686882, 2097488481, -1587637084,
                -918331523, byteArrayOf(), false)) > 0) 1 else 0] = count
        val arg3 = formatter.format(arg3Text, LibraryCalls.call(null, callId, callArgs) as String?)
        val arg4 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_4,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val arg5 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_5, arrayOfNulls<Any>(0)) as String?
        val arg6 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_6, arrayOfNulls<Any>(0)) as String?
        val arg7 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_7, arrayOfNulls<Any>(0)) as String?
        val arg8 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_8, arrayOfNulls<Any>(0)) as String?
        val arg9 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_9, arrayOfNulls<Any>(0)) as String?
        val arg10 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_10, arrayOfNulls<Any>(0)) as String?
        val arg11 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_11, arrayOfNulls<Any>(0)) as String?
        val arg12 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_12, arrayOfNulls<Any>(0)) as String?
        val arg13 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_13, arrayOfNulls<Any>(0)) as String?
        val arg14 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_14, arrayOfNulls<Any>(0)) as String?
        val arg15 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_15, arrayOfNulls<Any>(0)) as String?
        val arg16 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_16, arrayOfNulls<Any>(0)) as String?
        val arg17 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_17, arrayOfNulls<Any>(0)) as String?
        val arg18 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_18, arrayOfNulls<Any>(0)) as String?
        val arg19Code = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_19_CODE, arrayOfNulls<Any>(0)) as String?
        val arg19Expected = StringDecoder.decodeBytesAfterThreeKeys(1878982430, -1771575043, 736254514, byteArrayOf(),
            -1602560642, false)
        val arg19 = LibraryCalls.call(null, LibraryCalls.EQUALS, arrayOf<Any?>(arg19Code, arg19Expected)) as Boolean
        val arg20 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_20, arrayOfNulls<Any>(0)) as String?
        val arg21 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_21, arrayOfNulls<Any>(0)) as String?
        val arg22 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_22, arrayOfNulls<Any>(0)) as String?
        val arg23 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_23, arrayOfNulls<Any>(0)) as String?
        val arg24 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_24, arrayOfNulls<Any>(0)) as String?
        val arg25 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_25, arrayOfNulls<Any>(0)) as String?
        val arg26 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_26, arrayOfNulls<Any>(0)) as Boolean
        val arg27 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_27, arrayOfNulls<Any>(0)) as String?
        val arg28 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_28, arrayOfNulls<Any>(0)) as String?
        val arg29 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_6, arrayOfNulls<Any>(0)) as String?
        val arg30 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_30, arrayOfNulls<Any>(0)) as Boolean
        val arg31 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_31, arrayOfNulls<Any>(0)) as String?
        val arg32 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_32, arrayOfNulls<Any>(0)) as String?
        val arg33 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_33, arrayOfNulls<Any>(0)) as String?
        val arg34 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_34, arrayOfNulls<Any>(0)) as String?
        val arg35 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_35, arrayOfNulls<Any>(0)) as String?
        val arg36 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_36, arrayOfNulls<Any>(0)) as String?
        val arg37 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_37, arrayOfNulls<Any>(0)) as String?
        val arg38 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_38, arrayOfNulls<Any>(0)) as String?
        val arg39 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_39, arrayOfNulls<Any>(0)) as String?
        val arg43 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_43, arrayOfNulls<Any>(0)) as String?
        val arg40 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_40, arrayOfNulls<Any>(0)) as String?
        val arg41 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_41, arrayOfNulls<Any>(0)) as String?
        val arg53 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_53, arrayOfNulls<Any>(0)) as String?
        return Account(
            StringDecoder.decodeTwoKeys(-1012946576, -1369832923, byteArrayOf(), false),
            StringDecoder.decodeBytesAfterTwoKeys(-155953238, 1917123682, byteArrayOf(), 219199949, -1428219878, false),
            arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18,
            arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32,
            arg33, arg34, arg35, arg36, arg37, arg38, arg39, arg40, arg41, false, arg43, true, false, null,
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            null, arg53, null
        )
    }

    fun toOpenBankingAccount(bankData: BankData) = OpenBankingAccount(
        bankData.accountNumberAlt,
        bankData.accountType,
        bankData.accountTypeName
    )

    fun toCheckingUiModel(
        rawData: InquiryCheckingAccountResModel,
        account: Account,
        filterOptions: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val infoArg5 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_5,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val infoArg6 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_6,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val infoArg10 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_10,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val infoArg11 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_11,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
        val infoArg13 = DisplayFormatter.format(
            ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_13_SOURCE, arrayOfNulls<Any>(0)) as String?)
        val acNo = account.acNo
        val productName = account.productName
        val infoArg9 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_9, arrayOfNulls<Any>(0)) as String?
        val realName = account.realName
        val bankingAcYn = account.bankingAcYn
        val subjectName = account.subjectName
        val infoArg4 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_4, arrayOfNulls<Any>(0)) as String?
        val openBankingExpired = account.openBankRegInfo?.isOpenBankingExpired
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingDDay = account.openBankRegInfo?.openBankingDDay
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingRegDate = account.openBankRegInfo?.openBankingRegDate
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val info = AccountInfo(
            null,
            StringDecoder.decodeBytesAfterThreeKeys(1230349810, 357491970, 155691265, byteArrayOf(), 819091578, false),
            acNo, infoArg4, infoArg5, infoArg6,
            productName, null, infoArg9, infoArg10, infoArg11, null, infoArg13, null,
            StringDecoder.decodeTwoKeys(-506142704, -82932285, byteArrayOf(), false),
            realName, bankingAcYn, subjectName, false, openBankingExpired, openBankingDDay, openBankingRegDate, false,
            null
        )

        val filters = AccountFilter()

        @Suppress("UNCHECKED_CAST")
        val histories = filterHistoriesByMoney(
            ModelCalls.call(rawData, ModelCalls.CHECKING_HISTORIES, arrayOfNulls<Any>(0))
                as List<InquiryCheckingAccountResModel.History>,
            filterOptions
        )
        val items = ArrayList<AccountUiItemModel>(
            ModelCalls.call(null, ModelCalls.SIZE_OR_DEFAULT, arrayOf<Any?>(histories, 10)) as Int)
        val iterator = LibraryCalls.call(histories, LibraryCalls.ITERATOR, arrayOfNulls<Any>(0)) as Iterator<*>
        while (LibraryCalls.call(iterator, LibraryCalls.HAS_NEXT, arrayOfNulls<Any>(0)) as Boolean) {
            val history = LibraryCalls.call(iterator, LibraryCalls.NEXT, arrayOfNulls<Any>(0))
            val item: AccountUiItemModel = toCheckingTransactionItem(history as InquiryCheckingAccountResModel.History)
            LibraryCalls.call(items, LibraryCalls.ADD, arrayOf<Any?>(item)) as Boolean
        }

        return AccountUiModel.CheckingUiModel(info, items, filters)
    }

    private fun filterHistoriesByMoney(
        list: List<InquiryCheckingAccountResModel.History>,
        filterOptions: SearchConditions.FilterDataInfo?
    ): List<InquiryCheckingAccountResModel.History> {
        if (filterOptions == null) {
            return list
        }
        Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931,
            false))
        if (!filterOptions.isNotEmptyMinMaxMoney) {
            return list
        }
        Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931,
            false))
        val filtered = ArrayList<InquiryCheckingAccountResModel.History>()
        Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931,
            false))
        val iterator = LibraryCalls.call(list, LibraryCalls.ITERATOR,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as Iterator<*>
        while (LibraryCalls.call(iterator, LibraryCalls.HAS_NEXT,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62),
                        294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)) as Boolean) {
            val element = LibraryCalls.call(iterator, LibraryCalls.NEXT,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62),
                        294465935, 1918499415, 1925814931, false)) > 1) 1 else 0))
            val history = element as InquiryCheckingAccountResModel.History
            Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415,
                1925814931, false))
            val historyCode = ModelCalls.call(history, ModelCalls.HISTORY_CODE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62),
                        294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)) as String?
            val expectedCode = StringDecoder.decodeFourKeysThenBytes(161686882, 2097488481, -1587637084, -918331523,
                byteArrayOf(), false)
            val callId = LibraryCalls.EQUALS
            val callArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesBetweenKeys(-61089873,
                    byteArrayOf(97), -871807323, false)) > 1) 2 else 1)
            callArgs[if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0] = historyCode
            callArgs[1] = expectedCode

            val targetMoney: Int
            if (LibraryCalls.call(null, callId, callArgs) as Boolean) {
                val amountText = ModelCalls.call(history, ModelCalls.HISTORY_MATCHED_AMOUNT,
                    arrayOfNulls<Any>(0)) as String?
                val amount = LibraryCalls.call(null, LibraryCalls.TO_INT_OR_NULL, arrayOf<Any?>(amountText)) as Int?
                targetMoney = if (amount == null) {
                    0
                } else {
                    LibraryCalls.call(amount, LibraryCalls.INT_VALUE, arrayOfNulls<Any>(0)) as Int
                }
            } else {
                val amountText = ModelCalls.call(history, ModelCalls.HISTORY_OTHER_AMOUNT,
                    arrayOfNulls<Any>(0)) as String?
                val amount = LibraryCalls.call(null, LibraryCalls.TO_INT_OR_NULL, arrayOf<Any?>(amountText)) as Int?
                targetMoney = if (amount == null) {
                    0
                } else {
                    LibraryCalls.call(amount, LibraryCalls.INT_VALUE, arrayOfNulls<Any>(0)) as Int
                }
            }

            val minMoneyText = filterOptions.minMoney
            val minMoneyValue = LibraryCalls.call(null, LibraryCalls.TO_INT_OR_NULL,
                arrayOf<Any?>(minMoneyText)) as Int?
            val minMoney = if (minMoneyValue != null) {
                LibraryCalls.call(minMoneyValue, LibraryCalls.INT_VALUE, arrayOfNulls<Any>(0)) as Int
            } else {
                Int.MIN_VALUE
            }
            val maxMoneyText = filterOptions.maxMoney
            val maxMoneyValue = LibraryCalls.call(null, LibraryCalls.TO_INT_OR_NULL,
                arrayOf<Any?>(maxMoneyText)) as Int?
            val maxMoney = if (maxMoneyValue != null) {
                LibraryCalls.call(maxMoneyValue, LibraryCalls.INT_VALUE, arrayOfNulls<Any>(0)) as Int
            } else {
                Int.MAX_VALUE
            }

            // 필터링 로직
            if (minMoney <= targetMoney && targetMoney <= maxMoney) {
                LibraryCalls.call(filtered, LibraryCalls.ADD, arrayOf<Any?>(element)) as Boolean
            }
        }
        return filtered
    }
}
