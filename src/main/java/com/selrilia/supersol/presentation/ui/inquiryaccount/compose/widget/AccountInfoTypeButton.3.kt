package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import unnamed.CallDispatcher
import unnamed.StringDecoder
import unnamed.TextFormatter

/**
 * 오픈뱅킹 출금 버튼 데이터 생성
 */
private fun getOpenBankWithdrawalButtonTitle(
    account: Account?,
    state: AccountStateContract.State
): String {
    val withdrawAgreed = if (account != null) {
        if (account.withdrawAgreeYn == (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0)) {
            Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
        } else {
            Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
        }
    } else {
        Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
    }
    if (withdrawAgreed) {
        val openBankingExpired = state.accountItem.base.isOpenBankingExpired
        val expiredValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
        val expiredCallId = CallDispatcher.matchCallId
        val expiredArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
        expiredArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = openBankingExpired
        expiredArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = expiredValue
        if (!(CallDispatcher.dispatch(null, expiredCallId, expiredArgs) as Boolean)) {
            val acType = account?.acType
            val acTypeValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val acTypeCallId = CallDispatcher.matchCallId
            val acTypeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
            acTypeArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = acType
            acTypeArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) <= 0) 0 else 1] = acTypeValue
            if (CallDispatcher.dispatch(null, acTypeCallId, acTypeArgs) as Boolean && !state.accountItem.base.isError) {
                return StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
            }
        }
    }
    return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
}

/**
 * 적금 납입 버튼 생성
 */
private fun getSavingButtonTitle(account: Account?, order: Int): String {
    if (order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
        if (isVanAccount(account)) {
            return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
        }
        val availInputYn = account?.availInputYn
        val availInputValue = StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)
        val availInputCallId = CallDispatcher.matchCallId
        val availInputArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
        availInputArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = availInputYn
        availInputArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = availInputValue
        if (CallDispatcher.dispatch(null, availInputCallId, availInputArgs) as Boolean) {
            return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
        }
        val expireDtMask = account?.expireDtMask
        val hasExpireDate = if (expireDtMask != null) {
            val notEmpty = if ((CallDispatcher.dispatch(expireDtMask, CallDispatcher.lengthCallId, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0)) as Int) > 0) {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
            }
            if ((if (notEmpty) 1 else 0) == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1
            }
        } else {
            false
        }
        if (hasExpireDate) {
            val formattedExpireDate = TextFormatter.shared.format(account?.expireDtMask)
            val emptyTitle = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(formattedExpireDate, emptyTitle)) as Boolean) {
                return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            }
        }
    }
    if (order == 2) {
        return StringDecoder.decodeTwoKeysBytesSecond(514182840, byteArrayOf(), -1985440783, false)
    }
    // 계좌번호에서 뽑은 코드 구간별 타이틀
    if (account != null) {
        val acNo = account.acNo
        if (acNo != null) {
            val codeText = CallDispatcher.dispatch(null, CallDispatcher.prefixCallId, arrayOf<Any?>(acNo, 3)) as String?
            if (codeText != null) {
                val code = CallDispatcher.dispatch(null, CallDispatcher.parseIntCallId, arrayOf<Any?>(codeText)) as Int?
                if (code != null) {
                    val key = CallDispatcher.dispatch(code, CallDispatcher.intValueCallId, arrayOfNulls<Any>(0)) as Int
                    return when (key) {
                        in 200 until 210 -> handle200SeriesAccount(account)
                        in 150 until 160 -> {
                            if (order == 1) StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                            else StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }

                        223 -> handle223Account(account, order)
                        in 230 until 241 -> handle230SeriesAccount(
                            account,
                            order
                        )

                        else -> StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                    }
                }
            }
        }
    }
    return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
}

/**
 * 적금 버튼 세 개의 타이틀
 */
private fun getSavingButtonTitles(account: Account?): Triple<String, String, String> {
    val firstTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)
    val secondTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
    val thirdTitle = getSavingButtonTitle(account, if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesSecond(1772201955, byteArrayOf(), -2119023332, -1102225403, false)) > 2) 3 else 2)
    return Triple(
        firstTitle,
        secondTitle,
        thirdTitle
    )
}

/**
 * 출금 관련 버튼 타이틀
 */
private fun getWithdrawalButtonTitle(account: Account?, order: Int): String {
    if (isVanAccount(account) && order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
        return StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
    }
    val productCode = account?.productCode
    val excludedProductCode = StringDecoder.decodeTwoKeysBytesSecond(-1792778452, byteArrayOf(), -492502234, false)
    val excludedCallId = CallDispatcher.matchCallId
    val excludedArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
    excludedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = productCode
    excludedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = excludedProductCode
    val title: String
    if (CallDispatcher.dispatch(null, excludedCallId, excludedArgs) as Boolean) {
        title = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
    } else {
        val firstProductCode = account?.productCode
        val firstExpectedCode = StringDecoder.decodeTwoKeysBytesLast(948159433, 1718292466, byteArrayOf(), false)
        val firstCallId = CallDispatcher.matchCallId
        val firstArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 3) 3 else 2)
        firstArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = firstProductCode
        firstArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0] = firstExpectedCode
        if (CallDispatcher.dispatch(null, firstCallId, firstArgs) as Boolean && order == (if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)) > 0) 1 else 0)) {
            val bankingAcYn = account?.bankingAcYn
            val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
            val agreedCallId = CallDispatcher.matchCallId
            val agreedArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(-10), 2136026706, -603160566, 1726149345, false)) > 1) 2 else 1)
            agreedArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysBytesFirst(byteArrayOf(56), 1703092043, -1530033253, -1885112735, false)) > 1) 1 else 0] = bankingAcYn
            agreedArgs[1] = agreedValue
            title = if (CallDispatcher.dispatch(null, agreedCallId, agreedArgs) as Boolean) {
                StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
            } else {
                StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
            }
        } else {
            val secondProductCode = account?.productCode
            val secondExpectedCode = StringDecoder.decodeThreeKeysBytesLast(1318122086, -303082311, 739699022, byteArrayOf(), false)
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(secondProductCode, secondExpectedCode)) as Boolean) {
                val acNo = account?.acNo
                val acNoPattern = StringDecoder.decodeFourKeysBytesThird(-522760414, 1723051141, byteArrayOf(), 1611730733, -1414266497, false)
                if (CallDispatcher.dispatch(null, CallDispatcher.textMatchCallId, arrayOf<Any?>(acNo, acNoPattern, false, 2, null)) as Boolean && order == 1) {
                    return StringDecoder.decodeFourKeysBytesFourth(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
                }
            }
            val thirdProductCode = account?.productCode
            val thirdExpectedCode = StringDecoder.decodeThreeKeysBytesLast(-1623150940, -1739043840, 2146737928, byteArrayOf(), false)
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(thirdProductCode, thirdExpectedCode)) as Boolean) {
                val realName = account?.realName
                val realNameValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(realName, realNameValue)) as Boolean) {
                    val bankingAcYn = account?.bankingAcYn
                    val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                        return if (order == 1) {
                            StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                        } else {
                            StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }
                    }
                }
            }
            val fourthProductCode = account?.productCode
            val fourthExpectedCode = StringDecoder.decodeTwoKeysBytesSecond(1583155500, byteArrayOf(), -1893291530, false)
            if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(fourthProductCode, fourthExpectedCode)) as Boolean) {
                if (order != 1) {
                    if (order != 3) {
                        title = StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                    } else {
                        val bankingAcYn = account?.bankingAcYn
                        val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                        title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                            StringDecoder.decodeThreeKeysBytesSecond(227867971, byteArrayOf(), 554653336, 574286700, false)
                        } else {
                            StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                        }
                    }
                } else {
                    val bankingAcYn = account?.bankingAcYn
                    val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                    title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean) {
                        StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                    } else {
                        StringDecoder.decodeThreeKeysBytesSecond(227867971, byteArrayOf(), 554653336, 574286700, false)
                    }
                }
            } else {
                val bankingAcYn = account?.bankingAcYn
                val agreedValue = StringDecoder.decodeThreeKeysBytesLast(1371839125, 540858875, -1901889131, byteArrayOf(), false)
                title = if (CallDispatcher.dispatch(null, CallDispatcher.matchCallId, arrayOf<Any?>(bankingAcYn, agreedValue)) as Boolean && order == 1) {
                    StringDecoder.decodeThreeKeysBytesSecond(1551545112, byteArrayOf(), 600828400, 1486651867, false)
                } else {
                    StringDecoder.decodeTwoKeysBytesFirst(ByteArray(0), -1416235130, -1185342784, false)
                }
            }
        }
    }
    return title
}
