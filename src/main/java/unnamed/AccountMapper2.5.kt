package unnamed

import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountErrorModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import com.selrilia.supersol.presentation.ui.main.model.AccountType

fun buildAccountUiModel(
    history: InquiryOpenBankAccountResModel,
    inputAccountModel: Account,
    balance: String,
    accountNum: String,
    filterDataInfo: SearchConditions.FilterDataInfo?,
    errorResponse: AccountErrorModel? = null
): AccountUiModel {
    val acType = inputAccountModel.acType

    return when {
        // 요구불
        acType == AccountType.CHECKING.solType -> {
            val acNum = inputAccountModel.acNo
            val guAcNum = inputAccountModel.guAcno
            val guName = inputAccountModel.subjectName
            val balanceAmt = errorResponse?.additionInfo?.balance ?: balance
            val isError = errorResponse != null
            val errorMessage = errorResponse?.errorMsg
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingExpired = inputAccountModel.openBankRegInfo?.isOpenBankingExpired
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingDDay = inputAccountModel.openBankRegInfo?.openBankingDDay
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingRegDate = inputAccountModel.openBankRegInfo?.openBankingRegDate
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

            val accountNumType = STLnwi.STLnxf(676893022, -1938127866, -120400707, byteArrayOf(), -253717806, false)
            AccountInfo(
                accountNumType = accountNumType,
                acNo = acNum,
                guAcNo = guAcNum,
                guName = guName,
                balanceAmt = balanceAmt,
                accountNum = accountNum,
                errorMsg = errorMessage,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate,
                isError = isError
            ).let { accountInfo ->
                AccountUiModel.CheckingUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { toAccountUiItemModel(it) },
                    AccountFilter()
                )
            }
        }

        // 예적금
        acType == AccountType.DEPOSIT_SAVING.solType -> {
            val acNum = inputAccountModel.acNo
            val guAcNum = inputAccountModel.guAcno
            val guName = inputAccountModel.subjectName
            val productNumber = inputAccountModel.realName
            val virtualYn = inputAccountModel.bankingAcYn
            val expiredDate = inputAccountModel.expireDtMask
            val expiredDateDp = AccountFormatUtil.formatExpireDate(inputAccountModel.expireDtMask)
            val openBankingExpired = inputAccountModel.openBankRegInfo?.isOpenBankingExpired
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingDDay = inputAccountModel.openBankRegInfo?.openBankingDDay
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingRegDate = inputAccountModel.openBankRegInfo?.openBankingRegDate
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

            val accountNumType = STLnwi.STLnxd(-1602169183, byteArrayOf(), -151992271, -1777093817, -840130331, false)
            AccountInfo(
                accountNumType = accountNumType,
                acNo = acNum,
                guAcNo = guAcNum,
                guName = guName,
                balanceAmt = balance,
                expireDate = expiredDate,
                expireDateDp = expiredDateDp,
                productNumber = productNumber,
                virtualYn = virtualYn,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate
            ).let { accountInfo ->
                AccountUiModel.SavingsUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { toAccountUiItemModel(it) },
                    AccountFilter(),
                    STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
                    history.filteredBalance,
                    emptyList(),
                    null
                )
            }
        }

        // 신탁
        acType == AccountType.FUND.solType -> {
            val guName = inputAccountModel.subjectName
            val fundType = inputAccountModel.fundType
            // 마스킹 계좌번호 앞 3자리, 고객명 뒤 2자리
            val acNumMasked = inputAccountModel.acNoMask.take(3)
            val guNameMasked = guName.substring(guName.length - 2)

            val startPeriod = AccountFormatUtil.buildFundName(acNumMasked, guNameMasked, fundType)

            val acNum = inputAccountModel.acNo
            val guAcNum = inputAccountModel.guAcno
            val productNumber = inputAccountModel.realName
            val virtualYn = inputAccountModel.bankingAcYn
            val openBankingExpired = inputAccountModel.openBankRegInfo?.isOpenBankingExpired
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingDDay = inputAccountModel.openBankRegInfo?.openBankingDDay
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingRegDate = inputAccountModel.openBankRegInfo?.openBankingRegDate
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

            val accountNumType = STLnwi.STLnxd(-2035284585, byteArrayOf(), 417372601, 522712756, -343124055, false)
            AccountInfo(
                accountNumType = accountNumType,
                acNo = acNum,
                guAcNo = guAcNum,
                guName = guName,
                balanceAmt = balance,
                productNumber = productNumber,
                virtualYn = virtualYn,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate
            ).let { accountInfo ->
                AccountUiModel.FundUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { toAccountUiItemModel(it) },
                    AccountFilter(),
                    accountNum,
                    startPeriod,
                    inputAccountModel.fundType,
                    inputAccountModel.currency,
                    inputAccountModel.reservationStatus,
                    history.filteredBalance,
                    null
                )
            }
        }

        else -> AccountUiModel.Empty
    }
}

// 금액으로 필터링 된 거래 내역 반환
private fun List<InquiryOpenBankAccountResModel.History>.filterByMoney(filterDataInfo: SearchConditions.FilterDataInfo?): List<InquiryOpenBankAccountResModel.History> {
    return filterDataInfo?.let {
        if (!it.isNotEmptyMinMaxMoney()) return@let this
        this.filter { model ->
            (model.amount.toIntOrNull() ?: 0)
                .let { money ->
                    val minAmount = filterDataInfo.minMoney.toIntOrNull() ?: Int.MIN_VALUE
                    val maxAmount = filterDataInfo.maxMoney.toIntOrNull() ?: Int.MAX_VALUE
                    money in minAmount..maxAmount
                }
        }
    } ?: this
}
