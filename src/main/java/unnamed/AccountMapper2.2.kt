package unnamed

import com.selrilia.domain.model.InquiryLoanAccountResModel
import com.selrilia.domain.model.InquiryTrustAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import kotlin.random.Random
import kotlin.ranges.CharRange

object AccountMapper2 {

  @JvmStatic
  fun toTrustTransactionModel(trustTransactionModel: InquiryTrustAccountResModel.History): AccountUiItemModel {
    return AccountUiItemModel.TrustTransaction(
      base = AccountUiItemBase(
        id = trustTransactionModel.date + trustTransactionModel.time,
        title = StringDecoder.decodeWithFourKeys(byteArrayOf(), -47625860, -865364891, 718514819, -1226675934, false),
        date = trustTransactionModel.date,
        time = trustTransactionModel.time,
        isDeposit = trustTransactionModel.trxType == StringDecoder.decodeWithTwoKeys(byteArrayOf(), 834451726, -488895453, false)
      ),
      transactionType = trustTransactionModel.trxType,
      transactionAmount = trustTransactionModel.trxPrice,
      transactionAmountMask = trustTransactionModel.trxPriceMask,
      currency = trustTransactionModel.currency,
      balance = trustTransactionModel.balance,
      balanceMask = trustTransactionModel.balanceMask,
      unitPrice = trustTransactionModel.desc,
      unitPriceDesc = trustTransactionModel.desc1
    )
  }

  @JvmStatic
  fun toLoanAccountUiModel(
    inquiryLoanAccountResModel: InquiryLoanAccountResModel,
    requestAccountInfo: Account,
    filterDataInfo: SearchConditions.FilterDataInfo?
  ): AccountUiModel {
    val startDate = filterDataInfo?.date?.toStartDateString()
      ?: StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
    val endDate = filterDataInfo?.date?.toEndDateString()
      ?: StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
    val transactions = inquiryLoanAccountResModel.history.map { toLoanTransactionModel(it) }
    return AccountUiModel.LoanUiModel(
      AccountInfo(
        name = inquiryLoanAccountResModel.accountName,
        accountType = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1982157776, -2005390786, -709590701, -696001539, false),
        accountNumber = requestAccountInfo.acNo,
        productName = inquiryLoanAccountResModel.accountName,
        interestRate = inquiryLoanAccountResModel.interestRate,
        owner = requestAccountInfo.realName,
        isRealOwner = requestAccountInfo.bankingAcYn,
        expiryDate = inquiryLoanAccountResModel.expiryDate,
        balanceAmount = inquiryLoanAccountResModel.balance,
        balanceAmountMask = BalanceFormatter.format(inquiryLoanAccountResModel.balance),
      ),
      filterLoanItems(
        transactionList = transactions,
        filterData = filterDataInfo
      ),
      AccountFilter(
        startDate = startDate,
        endDate = endDate
      ),
      inquiryLoanAccountResModel.totalPayInterate,
      transactions,
      null
    )
  }

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun filterLoanItems(
    transactionList: List<AccountUiItemModel>,
    filterData: SearchConditions.FilterDataInfo?
  ): List<AccountUiItemModel.LoanTransaction> {
    if (transactionList.isNullOrEmpty()) {
      return emptyList()
    }
    var filteredList = transactionList as List<AccountUiItemModel.LoanTransaction>
    if (filterData != null) {
      // Filtering by type
      filteredList = when (filterData.categoryCode) {
        StringDecoder.decodeWithLeadingKeys(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false) -> {
          filteredList.filter { it.base.isDeposit }
        }

        StringDecoder.decodeWithOuterKeys(-61089873, byteArrayOf(97), -871807323, false) -> {
          filteredList.filterNot { it.base.isDeposit }
        }

        else -> filteredList
      }
      // Sorting by date
      filteredList = if (filterData.sortCode == StringDecoder.decodeWithLeadingKeys(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
        filteredList.sortedByDescending { it.base.id }
      } else {
        filteredList.sortedBy { it.base.id }
      }
    }
    return filteredList
  }

  @JvmStatic
  fun toLoanTransactionModel(loanTransactionModel: InquiryLoanAccountResModel.History): AccountUiItemModel {
    // A transaction without a time gets six random digits appended instead
    val time: String = if (loanTransactionModel.time.isEmpty()) {
      var randomTime = StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
      repeat(times = 6) {
        randomTime += CharRange('0', '9').random(Random)
      }
      randomTime
    } else {
      loanTransactionModel.time
    }
    return AccountUiItemModel.LoanTransaction(
      base = AccountUiItemBase(
        id = loanTransactionModel.date + loanTransactionModel.time,
        title = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1982157776, -2005390786, -709590701, -696001539, false),
        date = loanTransactionModel.date,
        time = time,
        isDeposit = loanTransactionModel.trxType == StringDecoder.decodeWithTwoKeys(byteArrayOf(), 834451726, -488895453, false)
      ),
      transactionType = loanTransactionModel.trxType,
      transactionAmount = loanTransactionModel.trxPrice,
      balance = loanTransactionModel.balance,
      principal = loanTransactionModel.principal,
      remainingPrincipal = loanTransactionModel.interest,
      interestPayment = loanTransactionModel.desc,
      interestDeduction = loanTransactionModel.memo,
      loanType = loanTransactionModel.interestType,
      paymentDate = loanTransactionModel.inqrSjdt,
      loanEndDate = loanTransactionModel.endDt,
      applicableInterestRatePercentage = loanTransactionModel.ttrxInterate
    )
  }
}
