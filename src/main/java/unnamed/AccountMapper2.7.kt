package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.main.model.AccountType

object AccountMapper2 {

    /** Maps an [Account] to the [AccountUiModel] matching its account type. */
    fun toAccountUiModel(account: Account): AccountUiModel {
        val balanceText = AccountFormatter.formatBalance(account)
        val balance = if (account.openBankRegInfo?.isOpenBankingExpired() == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) else account.balance
        val balanceMask = if (account.openBankRegInfo?.isOpenBankingExpired() == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) else account.balanceMask
        val expireDtText = AccountFormatter.formatExpireDate(account.expireDtMask)
        val openBankingExpired = account.openBankRegInfo?.isOpenBankingExpired() ?: STLnwi.STLnwy(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)
        val openBankingDDay = account.openBankRegInfo?.openBankingDDay ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingRegDate = account.openBankRegInfo?.openBankingRegDate ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val hasError = (account.openBankRegInfo?.openBankingErrorMessage?.length ?: 0) > 0
        val openBankingErrorMessage = account.openBankRegInfo?.openBankingErrorMessage ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)

        val info = AccountInfo(
            productName = account.productName, balanceText = balanceText,
            acNo = account.acNo, acNoMask = account.acNoMask,
            bankCode = account.bankG, gubun = account.guAcno,
            productNameRaw = account.productName, productCode = account.productCode,
            displayAmt = balance, displayAmtMask = balanceMask,
            etcBalanceMask = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            blockAcYn = account.blockAccYn,
            expireDtMask = account.expireDtMask, expireDtText = expireDtText,
            etc = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            realName = account.realName,
            openBankingAcYn = account.bankingAcYn,
            subjectName = account.subjectName,
            isBankCodeOk = !AccountFormatter.isBlankBankCode(account.bankCode) &&
                STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0,
            openBankingExpired = openBankingExpired,
            openBankingDDay = openBankingDDay,
            openBankingRegDate = openBankingRegDate,
            hasError = hasError,
            openBankingErrorMessage = openBankingErrorMessage,
        )
        val filter = AccountFilter()

        return when (account.acType) {

            AccountType.CHECKING.solType ->
                AccountUiModel.CheckingUiModel(
                    info = info.copy(
                        etcBalanceMask = account.availOutPrice,
                    ),
                    cardList = mutableListOf(),
                    filter = filter
                )

            AccountType.DEPOSIT_SAVING.solType ->
                AccountUiModel.SavingsUiModel(
                    info = info, cardList = mutableListOf(),
                    filter = filter, interest = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    rawJson = account.bodyRawJson, savingsByCurrencyList = mutableListOf(),
                )

            AccountType.FUND.solType -> {
                val subjectName = account.subjectName
                val acNoMask = account.acNoMask
                val fundCode = acNoMask.takeLast(3)
                // last two characters of the subject name
                val subjectSuffix = subjectName.substring(subjectName.length - 2)
                val fundTypeName = AccountFormatter.formatFund(fundCode, subjectSuffix, account.fundType)

                AccountUiModel.FundUiModel(
                    info = info.copy(displayAmt = account.displayAmt),
                    cardList = mutableListOf(), filter = filter,
                    balance = account.balance, fundName = fundTypeName,
                    fundType = account.fundType, currency = account.currency,
                    reservationType = account.reservationStatus,
                    rawJson = account.bodyRawJson
                )
            }

            AccountType.PENSION.solType ->
                AccountUiModel.PensionUiModel(
                    info = info, cardList = mutableListOf(),
                    filter = filter,
                    dateOfPensionSubscribeMask = account.dateOfPensionSubscribeMask,
                    pensionSubscribeManageNo = account.pensionSubscribeManageNo,
                    pensionPolicyType = account.pensionPolicyType
                )

            AccountType.LOAN.solType ->
                AccountUiModel.LoanUiModel(
                    info = info, cardList = mutableListOf(),
                    filter = filter, rawJson = account.bodyRawJson,
                    agreementList = mutableListOf()
                )

            AccountType.FOREIGN_CURRENCY.solType ->
                AccountUiModel.ForeignUiModel(
                    info = info.copy(
                        displayAmt = account.foreignCurBalance,
                        displayAmtMask = account.foreignCurBalanceMask,
                        etcBalanceMask = account.availOutPrice,
                    ),
                    cardList = mutableListOf(), holdings = mutableListOf(),
                    filter = filter,
                    currency = account.currency,
                    isRiskyCondition = false,
                    foreignCurrencyDetailKeysStatsJson = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
                )

            AccountType.GOLD_SILVER.solType ->
                AccountUiModel.GoldUiModel(
                    info = info.copy(
                        displayAmt = account.displayAmt,
                        displayAmtMask = account.displayAmtMask
                    ),
                    cardList = mutableListOf(), filter = filter,
                    isGoldMasked = false, isGoldPalladium = false,
                    valueAmt = account.valueAmt, valueAmtCurrency = account.currency,
                    goldSubjectList = mutableListOf(),
                )

            AccountType.ISA.solType ->
                AccountUiModel.IsaUiModel(
                    info = info.copy(
                        displayAmt = account.valueAmt,
                        etcBalanceMask = account.balance
                    ),
                    cardList = mutableListOf(),
                    filter = filter,
                    principalAmt = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    clsDtl = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    interest = account.accuRevenueRate?.toDoubleOrNull()?.let {
                        if (it > 0.0) it.toString() else STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
                    } ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    reservationTypeList = mutableListOf(),
                    isaCloseReasonList = mutableListOf()
                )

            AccountType.TRUST.solType -> {
                val productCodeCheck =
                    account.productCode.length > 2 && "${account.productCode.substring(0..2)}" == STLnwi.STLnwz(1798404103, byteArrayOf(), 183139163, -1299452022, false)

                val filter = AccountFilter()
                AccountUiModel.TrustUiModel(
                    info = info.copy(
                        displayAmt = if (productCodeCheck) account.foreignCurBalance else account.displayAmt,
                        displayAmtMask = if (productCodeCheck) account.foreignCurBalanceMask else account.displayAmtMask
                    ),
                    cardList = mutableListOf(),
                    filter = filter,
                    valueAmt = account.valueAmt, valueAmtMask = account.valueAmtMask,
                    valueAmtInqrType = if (account.valueAmtInqrYn) STLnwi.STLnxf(1878982430, -1771575043, 736254514, byteArrayOf(69), -1602560642, false) else STLnwi.STLnxc(byteArrayOf(17), 214455091, -967898190, -692886260, -972294800, false),
                    rawJson = account.bodyRawJson
                )
            }
            else -> AccountUiModel.Empty
        }
    }
}
