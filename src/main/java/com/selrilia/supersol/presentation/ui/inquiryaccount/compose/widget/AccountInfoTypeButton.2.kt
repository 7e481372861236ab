package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel

import kotlin.Pair
import kotlin.ranges.IntRange
import org.json.JSONObject

import unnamed.DateUtils2
import unnamed.CallDispatcher
import unnamed.STLnwi
import unnamed.AccountFormatter

/**
 * 해외 계좌 버튼 제목 생성
 */
private fun getForeignButtonTitle(foreignUiModel: AccountUiModel.ForeignUiModel, account: Account): Map<String, JSONObject> {
    val maskedNo = foreignUiModel.base.accountNo.substring(
        IntRange(
            if (STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0,
            if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
        )
    )
    val productCode = foreignUiModel.base.productCode
    val buttonTitles = mutableListOf<String>()

    if (maskedNo == STLnwi.STLnxa(-1638017637, 1607711678, byteArrayOf(), 364031053, false)) {
        if (productCode == STLnwi.STLnwy(byteArrayOf(), 449398192, 1861811313, 937556537, false)) {
            buttonTitles.add(STLnwi.STLnxb(-50031283, 1024249667, -873079681, byteArrayOf(), false))
            if (foreignUiModel.base.bankingAcYn == STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false)) {
                buttonTitles.add(STLnwi.STLnxd(-196044351, byteArrayOf(), -980706592, -55807719, 813176430, false))
            }
        } else {
            buttonTitles.add(STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false))
        }
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    } else if (maskedNo == STLnwi.STLnxe(-1448601001, -337016457, byteArrayOf(), 1606078625, 1396320867, false)) {
        val nowDate = DateUtils2.formatCurrentDate(STLnwi.STLnwx(-1296186462, -114153124, byteArrayOf(), false)).toIntOrNull() ?: 0
        val expireDate = foreignUiModel.commExpireDt.toIntOrNull() ?: 0

        if (expireDate == 0 || nowDate < expireDate) buttonTitles.add(STLnwi.STLnxg(-1546514027, 308515236, 531130376, 645567699, byteArrayOf(), false))
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    } else {
        buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    }
    return buttonTitles.associateWith { title ->
        makeForeignParams(foreignUiModel, account, title)
    }
}

/**
 * 펀드 계좌 버튼 제목 생성
 */
private fun getFundButtonTitle(account: Account, order: Int): String {
    if (!AccountFormatter.isValidBankCode(account.bankCode)) {
        return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
    }
    if (order == (if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 3) 3 else 2)) {
        return STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
    }

    // 마스킹 계좌번호 가공
    (CallDispatcher.dispatch(
        null,
        CallDispatcher.FORMAT_ACCOUNT_NUMBER,
        arrayOf<Any?>(
            account.acNoMask,
            if (STLnwi.STLnwz(1772201955, byteArrayOf(113), -2119023332, -1102225403, false).toInt() > 2) 3 else 2
        )
    ) as String).let { maskedAcNo ->
        val maskedAcNoSubject = account.subjectName.substring(
            account.subjectName.length - (if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1)
        )
        when (AccountFormatter.matchFund(maskedAcNo, maskedAcNoSubject, account.fundType)) {
            STLnwi.STLnxb(-541734514, 1210041309, 2007950401, byteArrayOf(), false) -> {
            }
            STLnwi.STLnxb(1724337055, -805313582, 759421242, byteArrayOf(), false) -> {
                if (account.productCode == STLnwi.STLnwx(-136007947, 1350039891, byteArrayOf(), false)) return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
            }
            else -> return STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)
        }
        return STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false)
    }
}

/**
 * 펀드 계좌 버튼 제목 목록 얻기
 */
private fun getFundButtonTitles(account: Account): Pair<String, String> {
    val first = getFundButtonTitle(account, if (STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0) 1 else 0)
    val second = getFundButtonTitle(account, if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() <= 3) 2 else 3)
    return Pair(first, second)
}

/**
 * 금 계좌 버튼 제목 생성
 */
private fun getGoldButtonTitle(goldUiModel: AccountUiModel.GoldUiModel): List<String> {
    val maskedAcNo = goldUiModel.base.accountNo.substring(
        IntRange(
            if (STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1) 1 else 0,
            if (STLnwi.STLnwy(byteArrayOf(), 2136026706, -603160566, 1726149345, false).toInt() > 1) 2 else 1
        )
    )
    val buttonTitles = mutableListOf<String>()

    if (maskedAcNo != STLnwi.STLnxd(236816850, byteArrayOf(), 985274075, -1239340409, 2097952350, false)) {
        buttonTitles.add(STLnwi.STLnxf(1380526985, -42438385, -878352114, byteArrayOf(), -74443799, false))
    }
    buttonTitles.add(STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false))
    return buttonTitles
}

/**
 * 대출 계좌 버튼 제목 생성
 */
private fun getLoanButtonTitle(account: Account): Pair<String, String> {
    val hasExpireDate = if (account.expireDtMask.length > 0) {
        STLnwi.STLnxb(1371839125, 540858875, -1901889131, byteArrayOf(), false).toInt() > 0
    } else {
        STLnwi.STLnwy(byteArrayOf(), 1703092043, -1530033253, -1885112735, false).toInt() > 1
    }

    if (hasExpireDate) {
        val expireDateText = AccountFormatter.expireDateText(account.expireDtMask)
        if (expireDateText == STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false)) {
            return Pair(
                STLnwi.STLnwv(ByteArray(0), -1416235130, -1185342784, false),
                STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
            )
        }
    }
    return Pair(
        STLnwi.STLnxe(1170733503, -1500174324, byteArrayOf(), -1746790787, -1982054127, false),
        STLnwi.STLnww(514182840, byteArrayOf(), -1985440783, false)
    )
}
