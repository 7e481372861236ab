/*
 * Turns inquiry responses and stored accounts into the account UI models shown on the inquiry
 * screens. For each account kind the data takes the same path: history rows are mapped one by one
 * into an AccountUiItemModel subtype, an optional SearchConditions.FilterDataInfo narrows or
 * reorders them, and the result is wrapped with an AccountInfo header in the matching
 * AccountUiModel subtype. Several builders pass the unfiltered rows alongside the filtered ones.
 * Mapping the all-accounts response into Account reads fields through dispatcher calls keyed by
 * call ids, and many fields take decoded default strings. No state is shared between calls, but
 * several item ids carry random digits, so output is not repeatable.
 */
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
import com.selrilia.domain.model.InquiryLoanAccountResModel
import kotlin.random.Random
import kotlin.ranges.CharRange
import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.model.InquiryGoldAccountResModel
import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.OpenBankingAccount
import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquiryIsaAccountResModel
import com.selrilia.domain.model.InquiryIsaDetailAccountInfoResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountIsaDetail
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.DepositInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountErrorModel
import com.selrilia.supersol.presentation.ui.main.model.BankData

object InquiryAccountMapper {
    /**
     * Narrows pension history rows by transaction category and orders them by date string. A null
     * filter returns the input list unchanged, in its original order.
     */
    private fun filterPensionItems(
        list: List<InquiryPensionAccountResModel.History>,
        info: SearchConditions.FilterDataInfo?
    ): List<InquiryPensionAccountResModel.History> {
        // Everything inside this block runs only when a filter is present. Its return leaves the
        // function, so the final return below is reached only for a null filter.
        info?.let { filterInfo ->
            val categoryCode = filterInfo.getPensionCategoryCode()
            val sortCode = filterInfo.getSortCode()

            // ✅ 1. 거래 분류 필터
            val filtered = list.filter { item ->
                if (categoryCode.isNotEmpty() && categoryCode != STLnwi.STLnwy(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) {
                    // categoryCode 가 지정된 경우, 분류 코드가 같은 항목만
                    item.trxType == categoryCode
                } else {
                    // 그 외에는 모두 통과
                    true
                }
            }

            // ✅ 2. 정렬 필터
            val sorted = if (sortCode != STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                // A sort code that differs from the decoded constant gives ascending order. Only
                // an equal code gives descending order, so an empty or unknown sort code also
                // sorts ascending. Dates are compared as strings, which matches chronological
                // order only when every row uses the same fixed-width digit format.
                filtered.sortedBy { it.date }  // 오름차순
            } else {
                filtered.sortedByDescending { it.date } // 내림차순
            }

            return sorted
        }

        // Reached only when no filter was given.
        return list
    }



    /**
     * Builds a pension UI row. The response carries no time, so the id is the date plus a suffix,
     * and isDeposit is always false for these rows.
     */
    @JvmStatic
    fun toPensionTransactionModel(history: InquiryPensionAccountResModel.History): AccountUiItemModel {
        // Six random digits follow the decoded prefix. Two rows with the same date therefore get
        // different ids in all but about one case in a million per pair. The ids also change on
        // every mapping, so they cannot be used to match rows across calls.
        val uniqueSuffix = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) +
                (1..6).map { ('0'..'9').random() }.joinToString("")

        // The displayed date comes from trxCompleteDt, while the id is built from history.date.
        // The two fields can differ, so the id's date part need not match the shown date.
        val base = AccountUiItemBase(
            id = history.date + uniqueSuffix,
            category = STLnwi.STLnxe(1270958201, 1554595868, byteArrayOf(), 2139717810, -51746821, false),
            date = history.trxCompleteDt,
            time = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            isDeposit = false,
        )

        return AccountUiItemModel.PensionTransaction(
            base = base,
            trxType = history.trxType,
            trxTypeDisplay = history.trxTypeDisplay,
            status = history.status,
            desc = history.desc,
            descDisplay = history.descDisplay,
            price = history.price,
            channel = history.trxChannel
        )
    }

    /**
     * Builds the trust screen model. The balance fields come from the stored Account, the account
     * numbers come from the response, and the rows are sorted only for accounts that pass
     * isEligibleAccount.
     */
    @JvmStatic
    fun toTrustAccountUiModel(
        model: InquiryTrustAccountResModel,
        account: Account,
        info: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val amountText = model.productCode
        // The length check must come first, because substring(0..2) needs at least three
        // characters. For example, a productCode of "ABCD" gives "ABC", and that is compared with
        // the decoded constant. A match switches both balance and balanceMask to the
        // foreign-currency fields.
        val isForeignCurrency = amountText.length > 2 &&
                amountText.substring(0..2) == STLnwi.STLnwz(1798404103, byteArrayOf(), 183139163, -1299452022, false)

        return AccountUiModel.TrustUiModel(
            base = AccountInfo(
                balance = if (isForeignCurrency) {
                    account.foreignCurBalance
                } else account.displayAmt,
                bankG = STLnwi.STLnxc(byteArrayOf(), -47625860, -865364891, 718514819, -1226675934, false),
                accountNoMask = model.acNoMask,
                accountNo = model.acNo,
                realName = account.subjectName,
                productCode = model.productCode,
                balanceMask = if(isForeignCurrency){
                    account.foreignCurBalanceMask
                }
                else{
                    account.displayAmtMask
                },
                subjectName = account.realName,
                bankingAcYn = account.bankingAcYn
            ),
            filter = AccountFilter(),
            valueAmt = account.valueAmt,
            valueAmtMask = account.valueAmtMask,
            valueAmtInqrYn = if(account.valueAmtInqrYn) STLnwi.STLnxf(1878982430, -1771575043, 736254514, byteArrayOf(69), -1602560642, false) else STLnwi.STLnxc(byteArrayOf(), 214455091, -967898190, -692886260, -972294800, false),
            bodyRawJson = model.rawJson.json,
            items = model.items.let { items ->
                if(!isEligibleAccount(account.acNo))
                    // Rows of accounts outside the eligible prefixes keep the order the server
                    // sent, whatever sort code the filter holds.
                    items
                else
                filterTrustItems(items, info)
            }.map { toTrustTransactionModel(it) }
        )
    }

    // 계좌번호 앞 세 자리 코드로 필터 적용 대상 여부를 판별
    private fun isEligibleAccount(acNo: String): Boolean {
        // acNo must have at least three characters and a numeric prefix. A shorter number throws
        // StringIndexOutOfBoundsException, and a non-digit prefix throws NumberFormatException
        // from toInt(). Example: "2931234…" gives prefix "293", which maps to true. "1101234…"
        // gives 110, which maps to false.
        val prefix = acNo.substring(0..2)
        return when(prefix.toInt()) {
            291, 293, 295, 297 -> true
            else -> false
        }
    }

    /**
     * Trust rows are only reordered, never removed. The sort rule matches filterPensionItems: a
     * code equal to the decoded constant sorts descending, and any other code sorts ascending. A
     * null filter returns the list as is.
     */
    private fun filterTrustItems(list: List<InquiryTrustAccountResModel.History>, info: SearchConditions.FilterDataInfo?): List<InquiryTrustAccountResModel.History> {
        return info?.let {
            val sortCode = it.getSortCode()
            if (sortCode != STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                list.sortedBy { history -> history.date }
            } else {
                list.sortedByDescending { history -> history.date }
            }
        } ?: list
    }


  /**
   * The id joins date and time strings. isDeposit is true only when trxType equals the decoded
   * constant built from the 834451726 key pair, which is the same key pair the loan and
   * open-banking deposit checks use.
   */
  @JvmStatic
  fun toTrustTransactionModel(trustTransactionModel: InquiryTrustAccountResModel.History): AccountUiItemModel {
    return AccountUiItemModel.TrustTransaction(
      base = AccountUiItemBase(
        id = trustTransactionModel.date + trustTransactionModel.time,
        category = StringDecoder.decodeWithFourKeys(byteArrayOf(), -47625860, -865364891, 718514819, -1226675934, false),
        date = trustTransactionModel.date,
        time = trustTransactionModel.time,
        isDeposit = trustTransactionModel.trxType == StringDecoder.decodeWithTwoKeys(byteArrayOf(), 834451726, -488895453, false)
      ),
      trxType = trustTransactionModel.trxType,
      trxPrice = trustTransactionModel.trxPrice,
      trxPriceMask = trustTransactionModel.trxPriceMask,
      currency = trustTransactionModel.currency,
      balance = trustTransactionModel.balance,
      balanceMask = trustTransactionModel.balanceMask,
      desc = trustTransactionModel.desc,
      desc1 = trustTransactionModel.desc1
    )
  }

  /**
   * Builds the loan screen model. The rows are mapped once, then passed both through
   * filterLoanItems and unfiltered as the last argument, so the model holds both lists. The
   * filter's first and last dates become the AccountFilter's start and end dates.
   */
  @JvmStatic
  fun toLoanAccountUiModel(
    inquiryLoanAccountResModel: InquiryLoanAccountResModel,
    requestAccountInfo: Account,
    filterDataInfo: SearchConditions.FilterDataInfo?
  ): AccountUiModel {
    // With no filter, or with an empty date list, the helpers or the elvis fallback supply the
    // decoded default string. A filter holding a single date gives the same value for both start
    // and end.
    val startDate = filterDataInfo?.date?.toStartDateString()
      ?: StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
    val endDate = filterDataInfo?.date?.toEndDateString()
      ?: StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
    // Every element is a LoanTransaction, because toLoanTransactionModel only builds that type.
    // filterLoanItems relies on this when it casts the list.
    val transactions = inquiryLoanAccountResModel.items.map { toLoanTransactionModel(it) }
    // The arguments are positional, so their order must follow the LoanUiModel constructor.
    // Swapping the filtered list and the full list compiles without error, because both have list
    // types.
    return AccountUiModel.LoanUiModel(
      AccountInfo(
        acName = inquiryLoanAccountResModel.product,
        category = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1982157776, -2005390786, -709590701, -696001539, false),
        accountNo = requestAccountInfo.acNo,
        product = inquiryLoanAccountResModel.product,
        realName = requestAccountInfo.realName,
        bankingAcYn = requestAccountInfo.bankingAcYn,
        dueDate = inquiryLoanAccountResModel.expireDtMask,
        balance = inquiryLoanAccountResModel.balance,
        balanceMask = inquiryLoanAccountResModel.balanceMask,
      ),
      filterLoanItems(
        transactionList = transactions,
        filterData = filterDataInfo
      ),
      AccountFilter(
        startDate = startDate,
        endDate = endDate
      ),
      inquiryLoanAccountResModel.rawJson.json,
      transactions,
    )
  }

  /**
   * Applies the loan category filter and then sorts by id. With no filter the list is returned as
   * given, unsorted. The category and sort codes are compared against decoded constants.
   */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun filterLoanItems(
    transactionList: List<AccountUiItemModel>,
    filterData: SearchConditions.FilterDataInfo?
  ): List<AccountUiItemModel.LoanTransaction> {
    // An empty input returns a new empty list before the cast. isNullOrEmpty also accepts null,
    // but the parameter type is non-null here.
    if (transactionList.isNullOrEmpty()) {
      return emptyList()
    }
    // The cast is unchecked because generic types are erased. A non-LoanTransaction element only
    // fails with ClassCastException when a later line reads it as LoanTransaction, such as it.base
    // inside a lambda.
    var filteredList = transactionList as List<AccountUiItemModel.LoanTransaction>
    if (filterData != null) {
      // Filtering by type
      filteredList = when (filterData.getCategoryCode()) {
        // One category constant keeps only deposits, a second keeps only withdrawals, and any
        // other code, including an empty one, keeps every row.
        StringDecoder.decodeWithLeadingKeys(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false) -> {
          filteredList.filter { it.base.isDeposit }
        }

        StringDecoder.decodeWithOuterKeys(-61089873, byteArrayOf(97), -871807323, false) -> {
          filteredList.filterNot { it.base.isDeposit }
        }

        else -> filteredList
      }
      // Sorting by date
      filteredList = if (filterData.getSortCode() == StringDecoder.decodeWithLeadingKeys(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
        // Rows are ordered by id, which is date plus raw time. This is string order, so "0900"
        // sorts before "1000" only because both times have the same width.
        filteredList.sortedByDescending { it.base.id }
      } else {
        filteredList.sortedBy { it.base.id }
      }
    }
    return filteredList
  }

  /**
   * Maps a loan history row. When time is empty, six random digits are appended to the decoded
   * default, and the result is used as both base.time and the item's own time.
   */
  @JvmStatic
  fun toLoanTransactionModel(loanTransactionModel: InquiryLoanAccountResModel.History): AccountUiItemModel {
    // A transaction without a time gets six random digits appended instead
    val time: String = if (loanTransactionModel.time.isEmpty()) {
      // Example: an empty time with digits 4, 0, 7, 1, 2, 9 gives the default followed by
      // "407129". A non-empty time is used unchanged.
      var randomTime = StringDecoder.decodeWithSplitKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
      repeat(times = 6) {
        randomTime += CharRange('0', '9').random(Random)
      }
      randomTime
    } else {
      loanTransactionModel.time
    }
    // The id is built from the response's raw time, not from the generated value. Rows with an
    // empty time therefore have ids made from the date alone, and filterLoanItems sorts on that
    // id.
    return AccountUiItemModel.LoanTransaction(
      base = AccountUiItemBase(
        id = loanTransactionModel.date + loanTransactionModel.time,
        category = StringDecoder.decodeWithFourKeys(byteArrayOf(), 1982157776, -2005390786, -709590701, -696001539, false),
        date = loanTransactionModel.date,
        time = time,
        isDeposit = loanTransactionModel.trxType == StringDecoder.decodeWithTwoKeys(byteArrayOf(), 834451726, -488895453, false)
      ),
      time = time,
      trxType = loanTransactionModel.trxType,
      trxPrice = loanTransactionModel.trxPrice,
      balance = loanTransactionModel.balance,
      principal = loanTransactionModel.principal,
      interest = loanTransactionModel.interest,
      desc = loanTransactionModel.desc,
      memo = loanTransactionModel.memo,
      interestType = loanTransactionModel.interestType,
      inqrSjdt = loanTransactionModel.inqrSjdt,
      endDt = loanTransactionModel.endDt,
      ttrxInterate = loanTransactionModel.ttrxInterate
    )
  }

    /**
     * Maps a gold history row. The id is the date, the decoded prefix and six random digits. A row
     * counts as a deposit whenever dpt is non-empty, whatever wdr holds. replaceAmt takes the won
     * amount trxWon.
     */
    fun toGoldTransaction(item: InquiryGoldAccountResModel.History): AccountUiItemModel {
        // 날짜 뒤에 임의의 숫자 6자리를 붙여 항목 id로 사용
        val uniqueId =
            item.date + STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) +
                (1..6).map { ('0'..'9').random() }.joinToString("")

        return AccountUiItemModel.GoldTransaction(
            base = AccountUiItemBase(
                id = uniqueId,
                date = item.date,
                time = STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
                isDeposit = item.dpt.isNotEmpty(),
            ),
            currency = item.currency,
            wdr = item.wdr,
            wdrMask = item.wdrMask,
            dpt = item.dpt,
            dptMask = item.dptMask,
            replaceAmt = item.trxWon,
            exchangeRateMask = item.exchangeRateMask,
            balance = item.balance
        )
    }

    /**
     * Builds the gold screen model from the response rows and the stored Account. The header uses
     * a decoded product label, and securityAcYn becomes true only when the response flag equals
     * the decoded constant.
     */
    fun toGoldUiModel(
        item: InquiryGoldAccountResModel,
        account: Account,
        filterDataInfo: SearchConditions.FilterDataInfo?,
    ): AccountUiModel {
        val source = STLnwi.STLnww(-1723680982, byteArrayOf(), 669650451, false)
        val goldItems: List<AccountUiItemModel> = item.items
            .map { toGoldTransaction(it) }

        // AcInfo 구성
        val accountInfo = AccountInfo(
            acName = source,
            accountNo = account.acNo,
            guAccountNo = account.guAcno,
            subjectName = account.subjectName,
            withdrawalPossibleAmount = account.availOutPrice,
        )

        // Only filteredItems is shown as items. goldItems, the mapped but unfiltered rows, is kept
        // as originItems.
        val filteredItems: List<AccountUiItemModel.GoldTransaction> = filterGoldItems(goldItems, filterDataInfo)
        // 필터 정보 생성
        val filterMetadata = AccountFilter()
        
        return AccountUiModel.GoldUiModel(
            base = accountInfo,
            items = filteredItems,
            filter = filterMetadata,
            securityAcYn = item.securityAcYn == STLnwi.STLnxf(1878982430, -1771575043, 736254514,
                byteArrayOf(69), -1602560642, false),
            internetExceptYn = item.internetExceptYn,
            valueAmt = account.valueAmt,
            currency = account.currency,     //통화코드
            originItems = goldItems,
        )
    }

    /**
     * Filters gold rows by a date range and a deposit or withdrawal choice, then sorts them by
     * date. Every element must be a GoldTransaction; otherwise the casts throw ClassCastException.
     */
    fun filterGoldItems(
        items: List<AccountUiItemModel>?,
        filterData: SearchConditions.FilterDataInfo?
    ): List<AccountUiItemModel.GoldTransaction> {
        // A null list gives an empty list, whether or not a filter is present.
        if (items == null) {
            return emptyList()
        }

        if (filterData != null) {
            // With a filter present, an empty list returns early. Without a filter, an empty list
            // reaches the final return and also comes back empty.
            if (items.isEmpty()) return emptyList()
            val goldTransactionItem = items.map { it as AccountUiItemModel.GoldTransaction }
            // The first date in the filter list is the start and the last is the end, each
            // converted between two decoded formats. An empty date list falls back to the decoded
            // default for both.
            val startDate = filterData.date.firstOrNull()?.convertDateFormat(
                STLnwi.STLnxe(-401802104, -1223002469, byteArrayOf(), 1361227565, 1671226967, false),
                STLnwi.STLnxg(1294367731, 905063313, -1476596569, -2102663076, byteArrayOf(), false)
            ) ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) // 시작일
            val endDate = filterData.date.lastOrNull()?.convertDateFormat(
                STLnwi.STLnxe(-401802104, -1223002469, byteArrayOf(), 1361227565, 1671226967, false),
                STLnwi.STLnxg(1294367731, 905063313, -1476596569, -2102663076, byteArrayOf(), false)
            ) ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) // 종료일

            //1. 입출금 타입 필터
            val isAllCategory = filterData.getGoldCategoryCode().isEmpty()


            return goldTransactionItem.filter { it ->
                val transactionDate: String = it.base.date

                // Both bounds are inclusive and compared as strings. For equal-width digit
                // strings, string order matches numeric order: "123" falls within "120".."130",
                // while "1234" compares below "130" because the comparison goes character by
                // character.
                val isDateInRange = transactionDate.compareTo(startDate) >= 0 &&
                        transactionDate.compareTo(endDate) <= 0
                //1. 입출금 타입 필터 분기
                if (isAllCategory) {
                    isDateInRange
                } else {
                    // With a category code set, the row's isDeposit must equal whether that code
                    // is the decoded deposit constant. Any other non-empty code keeps only the
                    // rows that are not deposits.
                    isDateInRange && it.base.isDeposit == (filterData.getGoldCategoryCode() == STLnwi.STLnxg(161686882,
                        2097488481, -1587637084, -918331523, byteArrayOf(), false))
                }


            }.let { filteredList ->
                if (filterData.getSortCode() == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523,
                        byteArrayOf(), false)) {
                    filteredList.sortedByDescending { it.base.date }
                } else {
                    filteredList.sortedBy { it.base.date }
                }
            }
        }

        // With no filter, every row is kept and sorted by date in descending order, which differs
        // from filterLoanItems, where no filter means no sorting.
        return items.map { it  as AccountUiItemModel.GoldTransaction}
            .sortedByDescending { it.base.date }
    }

    /**
     * Builds a gold model for the dollar-and-gold response. It reuses GoldUiModel and
     * filterGoldItems, but takes withdrawalPossibleAmount, balance and valueAmt from the response
     * rather than from the stored Account, and sets both response flags to false.
     */
    fun toDollarAndGoldUiModel(
        item: InquiryDollarAndGoldAccountResModel,
        account: Account,
        filterDataInfo: SearchConditions.FilterDataInfo?,
    ): AccountUiModel {
        val source = STLnwi.STLnxg(1327353294, 1577834436, 661359479, 2145571711, byteArrayOf(), false)
        val goldItems: List<AccountUiItemModel> = item.items
            .map { toGoldTransactionItem(it) }

        // AcInfo 구성
        val accountInfo = AccountInfo(
            acName = source,
            accountNo = account.acNo,
            guAccountNo = account.guAcno,
            subjectName = account.subjectName,
            withdrawalPossibleAmount = item.balance,
            balance = item.valueAmt,
            )

        // 필터 정보 생성
        val filterMetadata = AccountFilter()


        // GoldUiModel 생성
        return AccountUiModel.GoldUiModel(
            base = accountInfo,
            items = filterGoldItems(goldItems, filterDataInfo),
            filter = filterMetadata,
            securityAcYn = false,
            internetExceptYn = false,
            valueAmt = item.investAmt,
            currency = account.currency,
            originItems = goldItems,
        )
    }

    // Maps an inquiry history entry to a checking-transaction UI item and a stored account to an AccountInfo.

    @JvmStatic
    fun InquiryOpenBankAccountResModel.History.toCheckingItem(): AccountUiItemModel {
        // Maps an open-banking row into a checking item. The id joins two strings returned by
        // ApiCallDispatcher for this entry, and those casts throw if a call returns anything other
        // than a String. isDeposit uses the same decoded deposit constant as the trust and loan
        // mappers. The eighth argument is chosen by inoutType: the deposit constant, a second
        // constant, or otherwise the decoded default.
        return AccountUiItemModel.CheckingTransaction(
            AccountUiItemBase(
                (this as InquiryOpenBankAccountResModel.History).let { entry -> ApiCallDispatcher.dispatch(entry, ApiCallDispatcher.DispatchCodeFirst, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as String } +
                        (this as InquiryOpenBankAccountResModel.History).let { entry -> ApiCallDispatcher.dispatch(entry, ApiCallDispatcher.DispatchCode060, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as String },
                StringDecoder.decodeLabel(1114812700, byteArrayOf(), 1325428748, -669713688, -1571949109, false),
                this.date,
                this.time,
                isDeposit = (this as InquiryOpenBankAccountResModel.History).inoutType == StringDecoder.decodeType(byteArrayOf(), 834451726, -488895453, false)
            ),
            trxPrice,
            trxPrice,
            memo,
            balance,
            StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            branchName,
            if (inoutType == StringDecoder.decodeType(byteArrayOf(), 834451726, -488895453, false)) StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false) else if (inoutType == StringDecoder.decodeLabel(1439205428, byteArrayOf(), -1098721532, -224120036, -1995806619, false)) StringDecoder.decodeCount(-61089873, byteArrayOf(97), -871807323, false) else StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            desc
        )
    }

    /**
     * Extension on Account, declared inside the object. Outside the object it needs
     * InquiryAccountMapper in scope as a receiver, for example through with(InquiryAccountMapper).
     */
    @JvmStatic
    fun Account.toAccountInfo(): AccountInfo {
        // Fields copy straight from the Account, except category and dueDateDDay, which go through
        // AccountFormatter. The open-banking fields fall back to decoded defaults when
        // openBankRegInfo is null. isError is computed by comparing the error message length,
        // obtained through CallDispatcher, with zero, and uses a decoded default when there is no
        // message.
        return AccountInfo(
            acName = productName,
            category = AccountFormatter.formatLabel(this),
            accountNo = acNo,
            accountNoMask = acNoMask,
            bankG = bankG,
            guAccountNo = guAcno,
            product = this.productName,
            productCode = this.productCode,
            balance = balance,
            balanceMask = this.balanceMask,
            withdrawalPossibleAmount = this.availOutPrice,
            accountState = this.blockAccYn,
            dueDate = this.expireDtMask,
            dueDateDDay = AccountFormatter.formatExpireDate(this.expireDtMask),
            serviceName = this.acType,
            realName = this.realName,
            bankingAcYn = this.bankingAcYn,
            subjectName = this.subjectName,
            isOpenBanking = if (!AccountFormatter.isBlankBankCode((this as Account).bankCode)) StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0 else StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1,
            isOpenBankingExpired = openBankRegInfo?.isOpenBankingExpired ?: StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            openBankingDDay = openBankRegInfo?.openBankingDDay ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            openBankingRegDate = openBankRegInfo?.openBankingRegDate ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            isError = openBankRegInfo?.openBankingErrorMessage?.let { message ->
                if ((CallDispatcher.dispatch(message as CharSequence, CallDispatcher.LengthCode, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0)) as Int) == 0)
                    StringDecoder.decodeIndex(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0
                else
                    StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1
            } ?: (StringDecoder.decodeFlag(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1),
            errorMessage = openBankRegInfo?.openBankingErrorMessage ?: StringDecoder.decodeDefault(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        )
    }


    /** Maps an [Account] to the [AccountUiModel] matching its account type. */
    fun toAccountUiModel(account: Account): AccountUiModel {
        // Builds a header-only model for any account type. Every type gets empty item lists, an
        // AccountInfo shared by all branches, and a fresh AccountFilter. Each branch then
        // overrides only the fields that differ for its type.
        val balanceText = AccountFormatter.formatBalance(account)
        // When the expired flag equals the decoded constant, both balance and balanceMask are
        // replaced with the decoded default instead of the stored amounts. A null openBankRegInfo
        // makes the comparison false, so the stored amounts are kept.
        val balance = if (account.openBankRegInfo?.isOpenBankingExpired == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) else account.balance
        val balanceMask = if (account.openBankRegInfo?.isOpenBankingExpired == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false) else account.balanceMask
        val expireDtText = AccountFormatter.formatExpireDate(account.expireDtMask)
        val openBankingExpired = account.openBankRegInfo?.isOpenBankingExpired ?: STLnwi.STLnwy(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)
        val openBankingDDay = account.openBankRegInfo?.openBankingDDay ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingRegDate = account.openBankRegInfo?.openBankingRegDate ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        // This is true only for a non-null message with at least one character. A null
        // openBankRegInfo or a null message counts as length 0, which gives false.
        val hasError = (account.openBankRegInfo?.openBankingErrorMessage?.length ?: 0) > 0
        val openBankingErrorMessage = account.openBankRegInfo?.openBankingErrorMessage ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)

        // This is the shared header. withdrawalPossibleAmount and serviceName start as decoded
        // defaults, and only some branches replace them through copy(). isOpenBanking needs a
        // non-blank bank code.
        val info = AccountInfo(
            acName = account.productName, category = balanceText,
            accountNo = account.acNo, accountNoMask = account.acNoMask,
            bankG = account.bankG, guAccountNo = account.guAcno,
            product = account.productName, productCode = account.productCode,
            balance = balance, balanceMask = balanceMask,
            withdrawalPossibleAmount = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            accountState = account.blockAccYn,
            dueDate = account.expireDtMask, dueDateDDay = expireDtText,
            serviceName = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            realName = account.realName,
            bankingAcYn = account.bankingAcYn,
            subjectName = account.subjectName,
            isOpenBanking = !AccountFormatter.isBlankBankCode(account.bankCode) &&
                STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false).toInt() > 0,
            isOpenBankingExpired = openBankingExpired,
            openBankingDDay = openBankingDDay,
            openBankingRegDate = openBankingRegDate,
            isError = hasError,
            errorMessage = openBankingErrorMessage,
        )
        val filter = AccountFilter()

        // The branch is chosen by comparing acType with each AccountType's solType. An acType
        // matching none of them yields AccountUiModel.Empty rather than an exception.
        return when (account.acType) {

            AccountType.CHECKING.solType ->
                AccountUiModel.CheckingUiModel(
                    base = info.copy(
                        withdrawalPossibleAmount = account.availOutPrice,
                    ),
                    items = mutableListOf(),
                    filter = filter
                )

            AccountType.DEPOSIT_SAVING.solType ->
                AccountUiModel.SavingsUiModel(
                    base = info, items = mutableListOf(),
                    filter = filter, branchName = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    bodyRawJson = account.bodyRawJson, originItems = mutableListOf(),
                )

            AccountType.FUND.solType -> {
                val subjectName = account.subjectName
                val acNoMask = account.acNoMask
                // fundCode is the last three characters of the masked account number; takeLast
                // never throws on shorter strings. The next step needs subjectName to have at
                // least two characters, otherwise substring throws
                // StringIndexOutOfBoundsException.
                val fundCode = acNoMask.takeLast(3)
                // last two characters of the subject name
                val subjectSuffix = subjectName.substring(subjectName.length - 2)
                val fundTypeName = AccountFormatter.formatFund(fundCode, subjectSuffix, account.fundType)

                AccountUiModel.FundUiModel(
                    base = info.copy(balance = account.displayAmt),
                    items = mutableListOf(), filter = filter,
                    principalAmt = account.balance, fundType = fundTypeName,
                    fundCode = account.fundType, currency = account.currency,
                    reservationStatus = account.reservationStatus,
                    bodyRawJson = account.bodyRawJson
                )
            }

            AccountType.PENSION.solType ->
                AccountUiModel.PensionUiModel(
                    base = info, items = mutableListOf(),
                    filter = filter,
                    subscribeDate = account.dateOfPensionSubscribeMask,
                    subscribeManageNo = account.pensionSubscribeManageNo,
                    policyType = account.pensionPolicyType
                )

            AccountType.LOAN.solType ->
                AccountUiModel.LoanUiModel(
                    base = info, items = mutableListOf(),
                    filter = filter, bodyRawJson = account.bodyRawJson,
                    originItems = mutableListOf()
                )

            AccountType.FOREIGN_CURRENCY.solType ->
                AccountUiModel.ForeignUiModel(
                    base = info.copy(
                        balance = account.foreignCurBalance,
                        balanceMask = account.foreignCurBalanceMask,
                        withdrawalPossibleAmount = account.availOutPrice,
                    ),
                    items = mutableListOf(), originItems = mutableListOf(),
                    filter = filter,
                    currency = account.currency,
                    securityAcYn = false,
                    commExpireDt = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
                )

            AccountType.GOLD_SILVER.solType ->
                AccountUiModel.GoldUiModel(
                    base = info.copy(
                        balance = account.displayAmt,
                        balanceMask = account.displayAmtMask
                    ),
                    items = mutableListOf(), filter = filter,
                    securityAcYn = false, internetExceptYn = false,
                    valueAmt = account.valueAmt, currency = account.currency,
                    originItems = mutableListOf(),
                )

            AccountType.ISA.solType ->
                AccountUiModel.IsaUiModel(
                    base = info.copy(
                        balance = account.valueAmt,
                        withdrawalPossibleAmount = account.balance
                    ),
                    items = mutableListOf(),
                    filter = filter,
                    regDt = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    regDtMask = STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    rate = account.accuRevenueRate?.toDoubleOrNull()?.let {
                        // accuRevenueRate is parsed as a Double. Only a positive value is shown,
                        // using Double.toString: "3.5" gives "3.5" and "3" gives "3.0". Zero,
                        // negative, non-numeric and null inputs all give the decoded default.
                        if (it > 0.0) it.toString() else STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
                    } ?: STLnwi.STLnxe(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
                    yearList = mutableListOf(),
                    originItems = mutableListOf()
                )

            AccountType.TRUST.solType -> {
                // This is the same foreign-currency test as in toTrustAccountUiModel: more than
                // two characters, and the first three equal to the decoded constant. A match
                // selects foreignCurBalance and its mask.
                val productCodeCheck =
                    account.productCode.length > 2 && "${account.productCode.substring(0..2)}" == STLnwi.STLnwz(1798404103, byteArrayOf(), 183139163, -1299452022, false)

                val filter = AccountFilter()
                AccountUiModel.TrustUiModel(
                    base = info.copy(
                        balance = if (productCodeCheck) account.foreignCurBalance else account.displayAmt,
                        balanceMask = if (productCodeCheck) account.foreignCurBalanceMask else account.displayAmtMask
                    ),
                    items = mutableListOf(),
                    filter = filter,
                    valueAmt = account.valueAmt, valueAmtMask = account.valueAmtMask,
                    valueAmtInqrYn = if (account.valueAmtInqrYn) STLnwi.STLnxf(1878982430, -1771575043, 736254514, byteArrayOf(69), -1602560642, false) else STLnwi.STLnxc(byteArrayOf(17), 214455091, -967898190, -692886260, -972294800, false),
                    bodyRawJson = account.bodyRawJson
                )
            }
            else -> AccountUiModel.Empty
        }
    }


    /**
     * OtherAccount라면
     */
    @JvmStatic
    fun mapOtherAccount(account: InquiryAllAccountModelResModel.OtherAccount): Account {
        // Converts an OtherAccount from the all-accounts response into an Account. It first sends
        // a trace event, then reads each field through CallDispatcher4 call ids, builds the
        // account number through three chained text transforms, and derives three flags by
        // matching fields against decoded patterns. Each `as String` or `as Boolean` cast throws
        // if a call returns null or another type.
        val traceTag = StringDecoder.decodeWithTwoKeys(-957670211, -1174079456, byteArrayOf(), false)
        val traceId = ValueDispatcher.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        // The array has one or two slots, depending on a parsed decoded number, and the two index
        // expressions pick where the account and the tag go. Integer.parseInt throws
        // NumberFormatException if a decoded value is not a decimal integer.
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = account
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = traceTag
        // The trace call comes before any field is read. Its return value is not used.
        ValueDispatcher.dispatch(null, traceId, traceArgs)
        // The account id is the first argument of the Account built at the end.
        val id = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ID,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val lastState = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.LAST_STATE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val firstText: CharSequence = StringDecoder.decodeWithKeysAround(1804568669, byteArrayOf(), -118651319, false)
        val firstTransformId = CallDispatcher4.TEXT_TRANSFORM
        val firstTransformArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        firstTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = lastState
        firstTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = firstText
        // Each TEXT_TRANSFORM call takes the previous result together with a decoded text.
        // lastState goes into the first call and produces oid, oid goes into the second, and the
        // third call's result becomes the account number. The calls must run in this order,
        // because each one consumes the result of the one before.
        val oid = CallDispatcher4.dispatch(null, firstTransformId, firstTransformArgs) as String
        val secondText: CharSequence = StringDecoder.decodeWithKeyAfter(
            185719232,
            369466792,
            1049849105,
            byteArrayOf(),
            73506244,
            false
        )
        val secondTransformId = CallDispatcher4.TEXT_TRANSFORM
        val secondTransformArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        secondTransformArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = oid
        secondTransformArgs[1] = secondText
        val transformed = CallDispatcher4.dispatch(null, secondTransformId, secondTransformArgs) as String
        val thirdText: CharSequence = StringDecoder.decodeWithFourKeys(
            byteArrayOf(),
            -969922032,
            -2135796116,
            -2007679781,
            -813936065,
            false
        )
        val solAccountNo = CallDispatcher4.dispatch(
            null,
            CallDispatcher4.TEXT_TRANSFORM,
            arrayOf<Any?>(transformed, thirdText)
        ) as String
        val client_mapper = TextFormatter.format(
            CallDispatcher4.dispatch(account, CallDispatcher4.CLIENT_MAPPER, arrayOfNulls<Any>(0)) as String
        )
        // Both availableAmount and accountBalance are read with the AVAILABLE_AMOUNT call id, so
        // they hold the same value.
        val availableAmount = CallDispatcher4.dispatch(account, CallDispatcher4.AVAILABLE_AMOUNT, arrayOfNulls<Any>(0)) as String
        val accountBalance = CallDispatcher4.dispatch(account, CallDispatcher4.AVAILABLE_AMOUNT, arrayOfNulls<Any>(0)) as String
        val accountName = CallDispatcher4.dispatch(account, CallDispatcher4.ACCOUNT_NAME, arrayOfNulls<Any>(0)) as String
        val summary = CallDispatcher4.dispatch(account, CallDispatcher4.SUMMARY, arrayOfNulls<Any>(0)) as String
        val productCode = CallDispatcher4.dispatch(account, CallDispatcher4.PRODUCT_CODE, arrayOfNulls<Any>(0)) as String
        val interest_rate_last_mapper = CallDispatcher4.dispatch(account, CallDispatcher4.INTEREST_RATE_LAST_MAPPER, arrayOfNulls<Any>(0)) as String
        val api_return = CallDispatcher4.dispatch(account, CallDispatcher4.API_RETURN, arrayOfNulls<Any>(0)) as String
        val imageUrl = CallDispatcher4.dispatch(account, CallDispatcher4.IMAGE_URL, arrayOfNulls<Any>(0)) as String
        val imageUrlMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        // isMyAccount, thisIsOpenBanking and interest_account_yn each come from a MATCHES call on
        // a field and a decoded pattern built from the same key set. The call's result is cast to
        // Boolean.
        val isMyAccount = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(imageUrl, imageUrlMatch)
        ) as Boolean
        val otp_system_code = CallDispatcher4.dispatch(account, CallDispatcher4.OTP_SYSTEM_CODE, arrayOfNulls<Any>(0)) as String
        val otpMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        val thisIsOpenBanking = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(otp_system_code, otpMatch)
        ) as Boolean
        val profit_system_yn = CallDispatcher4.dispatch(account, CallDispatcher4.PROFIT_SYSTEM_YN, arrayOfNulls<Any>(0)) as String
        val profitMatch = StringDecoder.decodeWithKeysBefore(
            161686882,
            2097488481,
            -1587637084,
            -918331523,
            byteArrayOf(-124),
            false
        )
        val interest_account_yn = ValueDispatcher.dispatch(
            null,
            ValueDispatcher.MATCHES,
            arrayOf<Any?>(profit_system_yn, profitMatch)
        ) as Boolean
        val evaluation_amount = CallDispatcher4.dispatch(account, CallDispatcher4.EVALUATION_AMOUNT, arrayOfNulls<Any>(0)) as String
        val balance_amount = CallDispatcher4.dispatch(account, CallDispatcher4.BALANCE_AMOUNT, arrayOfNulls<Any>(0)) as String
        // The constructor is positional. Every value read from the response must stay in its slot,
        // and the remaining slots take decoded defaults or literal booleans. The last argument is
        // null.
        return Account(
            id,
            solAccountNo,
            client_mapper,
            availableAmount,
            accountBalance,
            accountName,
            summary,
            productCode,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            true,
            interest_rate_last_mapper,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            api_return,
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            isMyAccount,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            thisIsOpenBanking,
            interest_account_yn,
            evaluation_amount,
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            balance_amount,
            null
        )
    }

    /**
     * RetirementAccount 라면
     */
    @JvmStatic
    fun mapRetirementAccount(account: InquiryAllAccountModelResModel.RetirementAccount): Account {
        // Converts a RetirementAccount into an Account. It sends the same trace event as
        // mapOtherAccount, fixes the account type to the pension solType, and reads the other
        // pension fields through CallDispatcher4.
        val traceTag = StringDecoder.decodeWithTwoKeys(-957670211, -1174079456, byteArrayOf(), false)
        val traceId = ValueDispatcher.EVENT_TRACE_TAG
        val traceArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeWithKeysAround(-61089873, byteArrayOf(), -871807323, false)) > 1) 2 else 1
        )
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0] = account
        traceArgs[if (Integer.parseInt(StringDecoder.decodeWithKeysBefore(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(-124), false)) > 0) 1 else 0] = traceTag
        ValueDispatcher.dispatch(null, traceId, traceArgs)
        // The pension type is not read from the response. It is set from AccountType.PENSION, so
        // toAccountUiModel later routes these accounts to the pension branch.
        val solType = AccountType.PENSION.solType
        val summary = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_SUMMARY,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val available_amount = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_AVAILABLE_AMOUNT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val account_number_mapper = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ACCOUNT_NUMBER_MAPPER,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val solAccountNo = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.SOL_ACCOUNT_NO,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val pensionAccountNumber = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.PENSION_ACCOUNT_NUMBER,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val account_balance = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.ACCOUNT_BALANCE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val nameAbout = CallDispatcher4.dispatch(
            account,
            CallDispatcher4.NAME_ABOUT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) > 1) 1 else 0)
        ) as String
        val accountType = CallDispatcher4.dispatch(account, CallDispatcher4.ACCOUNT_TYPE, arrayOfNulls<Any>(0)) as String
        // The first two arguments are decoded constants and the type is the third. The field read
        // by accountType goes into the second-to-last slot, and the last slot is null.
        return Account(
            StringDecoder.decodeWithTwoKeys(-1012946576, -1369832923, byteArrayOf(), false),
            StringDecoder.decodeWithKeysSplit(-155953238, 1917123682, byteArrayOf(), 219199949, -1428219878, false),
            solType,
            summary,
            available_amount,
            account_number_mapper,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            solAccountNo,
            pensionAccountNumber,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            account_balance,
            nameAbout,
            true,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            true,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithKeyAfter(-1945619567, -1869090793, -287071031, byteArrayOf(), 62688611, false),
            StringDecoder.decodeWithThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false),
            StringDecoder.decodeWithKeyAfter(-434601008, 646952902, 1966024674, byteArrayOf(), -1722592480, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            false,
            false,
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decodeWithKeysSplit(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            accountType,
            null
        )
    }


    /**
     * Converts a regular Account entry by reading each field through ModelCalls and passing them
     * in order to the Account constructor. Only arg3 and arg19 are derived values; the rest are
     * copied as read. The parameter named arg43 is read before arg40 and arg41, but it is still
     * passed after them.
     */
    fun InquiryAllAccountModelResModel.Account.toAccount(): Account {
        val formatter = AccountTextFormatter
        val arg3Text = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_3_TEXT,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        // arg3Source uses the same ACCOUNT_ARG_4 call id as arg4 below, so arg3 is derived from
        // the same field that arg4 holds.
        val arg3Source = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_4,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        // count is 3 or 2, depending on a parsed decoded number. It goes into the
        // STRING_WITH_COUNT call together with arg3Source.
        val count = if (Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(byteArrayOf(32), 1344274020, -1523511854,
                329432765, -392930815, false)) > 2) 3 else 2
        val callId = LibraryCalls.STRING_WITH_COUNT
        val callArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesBetweenKeys(-61089873,
                byteArrayOf(97), -871807323, false)) > 1) 2 else 1)
        callArgs[if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415,
                1925814931, false)) > 1) 1 else 0] = arg3Source
        callArgs[if (Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(161686882, 2097488481, -1587637084,
                -918331523, byteArrayOf(), false)) > 0) 1 else 0] = count
        // arg3 is the formatter's combination of arg3Text with the result of the STRING_WITH_COUNT
        // call.
        val arg3 = formatter.format(arg3Text, LibraryCalls.call(null, callId, callArgs) as String)
        val arg4 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_4,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        val arg5 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_5, arrayOfNulls<Any>(0)) as String
        val arg6 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_6, arrayOfNulls<Any>(0)) as String
        val arg7 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_7, arrayOfNulls<Any>(0)) as String
        val arg8 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_8, arrayOfNulls<Any>(0)) as String
        val arg9 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_9, arrayOfNulls<Any>(0)) as String
        val arg10 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_10, arrayOfNulls<Any>(0)) as String
        val arg11 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_11, arrayOfNulls<Any>(0)) as String
        val arg12 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_12, arrayOfNulls<Any>(0)) as String
        val arg13 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_13, arrayOfNulls<Any>(0)) as String
        val arg14 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_14, arrayOfNulls<Any>(0)) as String
        val arg15 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_15, arrayOfNulls<Any>(0)) as String
        val arg16 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_16, arrayOfNulls<Any>(0)) as String
        val arg17 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_17, arrayOfNulls<Any>(0)) as String
        val arg18 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_18, arrayOfNulls<Any>(0)) as String
        val arg19Code = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_19_CODE, arrayOfNulls<Any>(0)) as String
        val arg19Expected = StringDecoder.decodeBytesAfterThreeKeys(1878982430, -1771575043, 736254514, byteArrayOf(),
            -1602560642, false)
        // arg19 is true only when the code field equals the decoded expected value, as tested by
        // the EQUALS call.
        val arg19 = LibraryCalls.call(null, LibraryCalls.EQUALS, arrayOf<Any?>(arg19Code, arg19Expected)) as Boolean
        val arg20 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_20, arrayOfNulls<Any>(0)) as String
        val arg21 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_21, arrayOfNulls<Any>(0)) as String
        val arg22 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_22, arrayOfNulls<Any>(0)) as String
        val arg23 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_23, arrayOfNulls<Any>(0)) as String
        val arg24 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_24, arrayOfNulls<Any>(0)) as String
        val arg25 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_25, arrayOfNulls<Any>(0)) as String
        val arg26 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_26, arrayOfNulls<Any>(0)) as Boolean
        val arg27 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_27, arrayOfNulls<Any>(0)) as String
        val arg28 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_28, arrayOfNulls<Any>(0)) as String
        val arg29 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_6, arrayOfNulls<Any>(0)) as String
        val arg30 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_30, arrayOfNulls<Any>(0)) as Boolean
        val arg31 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_31, arrayOfNulls<Any>(0)) as String
        val arg32 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_32, arrayOfNulls<Any>(0)) as String
        val arg33 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_33, arrayOfNulls<Any>(0)) as String
        val arg34 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_34, arrayOfNulls<Any>(0)) as String
        val arg35 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_35, arrayOfNulls<Any>(0)) as String
        val arg36 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_36, arrayOfNulls<Any>(0)) as String
        val arg37 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_37, arrayOfNulls<Any>(0)) as String
        val arg38 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_38, arrayOfNulls<Any>(0)) as String
        val arg39 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_39, arrayOfNulls<Any>(0)) as String
        val arg43 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_43, arrayOfNulls<Any>(0)) as String
        val arg40 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_40, arrayOfNulls<Any>(0)) as String
        val arg41 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_41, arrayOfNulls<Any>(0)) as String
        val arg53 = ModelCalls.call(this, ModelCalls.ACCOUNT_ARG_53, arrayOfNulls<Any>(0)) as String
        // The argument order follows the Account constructor. The literals false, true and false
        // sit between arg43 and the decoded defaults, and the last argument is null.
        return Account(
            StringDecoder.decodeTwoKeys(-1012946576, -1369832923, byteArrayOf(), false),
            StringDecoder.decodeBytesAfterTwoKeys(-155953238, 1917123682, byteArrayOf(), 219199949, -1428219878, false),
            arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18,
            arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32,
            arg33, arg34, arg35, arg36, arg37, arg38, arg39, arg40, arg41, false, arg43, true, false, StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false),
            StringDecoder.decode(1675728587, -1336789647, ByteArray(0), false), arg53, null
        )
    }

    /**
     * Copies three BankData fields into an OpenBankingAccount, in constructor order.
     */
    fun toOpenBankingAccount(bankData: BankData) = OpenBankingAccount(
        bankData.accountNumber,
        bankData.accountType,
        bankData.messageBalance
    )

    /**
     * Builds the checking screen model. Header fields come from both the response and the stored
     * Account, the rows are narrowed by amount through filterHistoriesByMoney, and each row is
     * mapped with toCheckingTransactionItem.
     */
    fun toCheckingUiModel(
        rawData: InquiryCheckingAccountResModel,
        account: Account,
        filterOptions: SearchConditions.FilterDataInfo?
    ): AccountUiModel {
        val infoArg5 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_5,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        val infoArg6 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_6,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        val infoArg10 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_10,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        val infoArg11 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_11,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935,
                    1918499415, 1925814931, false)) > 1) 1 else 0)) as String
        val infoArg13 = DisplayFormatter.format(
            ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_13_SOURCE, arrayOfNulls<Any>(0)) as String)
        val acNo = account.acNo
        val productName = account.productName
        val infoArg9 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_9, arrayOfNulls<Any>(0)) as String
        val realName = account.realName
        val bankingAcYn = account.bankingAcYn
        val subjectName = account.subjectName
        val infoArg4 = ModelCalls.call(rawData, ModelCalls.CHECKING_INFO_ARG_4, arrayOfNulls<Any>(0)) as String
        val openBankingExpired = account.openBankRegInfo?.isOpenBankingExpired
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingDDay = account.openBankRegInfo?.openBankingDDay
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        val openBankingRegDate = account.openBankRegInfo?.openBankingRegDate
            ?: StringDecoder.decodeBytesAfterTwoKeys(1935614757, -890686031, byteArrayOf(), 921564419, 205338455, false)
        // The constructor is positional, so the fields read from the response and the account must
        // stay in their slots. Several slots share the same decoded default, and isOpenBanking and
        // isError are both false.
        val info = AccountInfo(
            StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false),
            StringDecoder.decodeBytesAfterThreeKeys(1230349810, 357491970, 155691265, byteArrayOf(), 819091578, false),
            acNo, infoArg4, infoArg5, infoArg6,
            productName, StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), infoArg9, infoArg10, infoArg11, StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false), infoArg13, StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false),
            StringDecoder.decodeTwoKeys(-506142704, -82932285, byteArrayOf(), false),
            realName, bankingAcYn, subjectName, false, openBankingExpired, openBankingDDay, openBankingRegDate, false,
            StringDecoder.decodeFourKeys(-2105047210, byteArrayOf(), 1627691541, -1234510448, -1512131479, false)
        )

        val filters = AccountFilter()

        // The history list is read through ModelCalls and cast to a list of rows. The cast is
        // unchecked, so a wrong element type only fails later, inside filterHistoriesByMoney.
        @Suppress("UNCHECKED_CAST")
        val histories = filterHistoriesByMoney(
            ModelCalls.call(rawData, ModelCalls.CHECKING_HISTORIES, arrayOfNulls<Any>(0))
                as List<InquiryCheckingAccountResModel.History>,
            filterOptions
        )
        // The initial capacity is whatever SIZE_OR_DEFAULT returns for the histories and 10. It
        // affects only allocation, not contents.
        val items = ArrayList<AccountUiItemModel>(
            ModelCalls.call(null, ModelCalls.SIZE_OR_DEFAULT, arrayOf<Any?>(histories, 10)) as Int)
        val iterator = LibraryCalls.call(histories, LibraryCalls.ITERATOR, arrayOfNulls<Any>(0)) as Iterator<*>
        // Rows are visited in the order produced by the filter, and each one is mapped before it
        // is added. The result of the ADD call is cast to Boolean but not otherwise used.
        while (LibraryCalls.call(iterator, LibraryCalls.HAS_NEXT, arrayOfNulls<Any>(0)) as Boolean) {
            val history = LibraryCalls.call(iterator, LibraryCalls.NEXT, arrayOfNulls<Any>(0))
            val item: AccountUiItemModel = toCheckingTransactionItem(history as InquiryCheckingAccountResModel.History)
            LibraryCalls.call(items, LibraryCalls.ADD, arrayOf<Any?>(item)) as Boolean
        }

        // The filter is a fresh AccountFilter, so the active amount range is not carried into the
        // model.
        return AccountUiModel.CheckingUiModel(info, items, filters)
    }

    // A checking history row: its fields under the item's own names; deposit when it has a deposit amount.
    private fun toCheckingTransactionItem(history: InquiryCheckingAccountResModel.History): AccountUiItemModel =
        AccountUiItemModel.CheckingTransaction(
            AccountUiItemBase(id = history.date + history.time + history.trxNo, date = history.date, time = history.time,
                isDeposit = history.depositAmount.isNotEmpty()),
            history.depositAmount, history.withdrawAmount, history.content, history.balance, history.balanceMask,
            history.branchName, history.typeNum, history.typeName
        )

    /**
     * Keeps checking rows whose amount falls within the filter's inclusive min and max. Which
     * amount field is tested depends on a code on the row. The input order is preserved.
     */
    private fun filterHistoriesByMoney(
        list: List<InquiryCheckingAccountResModel.History>,
        filterOptions: SearchConditions.FilterDataInfo?
    ): List<InquiryCheckingAccountResModel.History> {
        if (filterOptions == null) {
            return list
        }
        Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(byteArrayOf(-62), 294465935, 1918499415, 1925814931,
            false))
        // Without a min or max amount, the input list is returned unchanged.
        if (!filterOptions.isNotEmptyMinMaxMoney()) {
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
            // A row whose code equals the decoded constant uses the amount from
            // HISTORY_MATCHED_AMOUNT. Every other row, including one with a null code, uses
            // HISTORY_OTHER_AMOUNT.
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
            // An amount text that TO_INT_OR_NULL cannot turn into an Int becomes 0, so such rows
            // pass only when the range includes 0.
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
                // A missing or unparsable minimum becomes Int.MIN_VALUE and a missing maximum
                // becomes Int.MAX_VALUE, leaving that side of the range unbounded.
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
                // Both bounds are inclusive. With min "1000" and max "5000", amounts 1000, 3000
                // and 5000 are kept. An amount of 999 is dropped, and so is a missing amount,
                // which counts as 0.
                LibraryCalls.call(filtered, LibraryCalls.ADD, arrayOf<Any?>(element)) as Boolean
            }
        }
        return filtered
    }


    /**
     * Builds the fund screen model. The header comes from the response's account number, name and
     * balance. A title is built from a formatted amount, the last two characters of the subject
     * name and the fund type. The rows are filtered and then mapped.
     */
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
        // digits is 4 or 3, depending on a parsed decoded number, and is passed with the amount to
        // FORMAT_AMOUNT.
        val digits = if (StringDecoder.decodeE(byteArrayOf(), 1344274020, -1523511854, 329432765, -392930815, false).toInt() > 4) 4 else 3
        val formatArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeB(-61089873, byteArrayOf(), -871807323, false).toInt() > 1) 2 else 1
        )
        formatArgs[if (StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt() > 1) 1 else 0] = amount
        formatArgs[1] = digits
        val formattedAmount = CallRouter.call(null, CallRouter.FORMAT_AMOUNT, formatArgs) as String
        // 과목명의 마지막 두 글자
        val subjectSuffix = subjectName.substring(subjectName.length - 2)
        // The subjectSuffix used here needs subjectName to have at least two characters; a shorter
        // name throws StringIndexOutOfBoundsException.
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
        // Only the listed fields are set. The other AccountInfo fields keep their constructor
        // defaults.
        val infoItem = AccountInfo(
            category = accountType,
            accountNo = accountNumber,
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
        // The fund name is fetched again through FUND_NAME for every row. The arguments are
        // positional, and fundCode is passed last.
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
        )
    }

    /**
     * Narrows fund rows by a category code compared against each row's formatted income field,
     * then sorts them by transaction date. A null filter returns the list unchanged.
     */
    private fun filterFundItems(
        list: List<InquiryFundAccountResModel.History>,
        filterInfo: SearchConditions.FilterDataInfo?
    ): List<InquiryFundAccountResModel.History> {
        return filterInfo?.let { info ->
            StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
            // A category code equal to the decoded constant keeps every row.
            val filteredList = if (info.getCategoryCode() == StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false)) {
                list
            } else {
                StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                // 분류 코드가 일치하는 내역만 남긴다
                list.filter { item ->
                    StringDecoder.decodeC(byteArrayOf(-62), 294465935, 1918499415, 1925814931, false).toInt()
                    // The INCOME value goes through AccountTextFormatter.formatCode before the
                    // comparison, so the filter code must be in the formatted form.
                    AccountTextFormatter.formatCode(
                        HistoryCallRouter.call(item, HistoryCallRouter.INCOME, arrayOfNulls<Any>(0)) as String
                    ) == info.getCategoryCode()
                }
            }

            // 정렬 코드에 따라 내림차순 또는 오름차순 정렬
            if (info.getSortCode() == StringDecoder.decodeG(161686882, 2097488481, -1587637084, -918331523, byteArrayOf(), false)) {
                // A sort code equal to the decoded constant sorts descending. A null date compares
                // as less than any string, so it sorts last in descending order and first in
                // ascending order.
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

    /**
     * Maps a fund row. The base holds transactionDate as id, transactionName as date and amount as
     * time, and isDeposit comes from a parsed decoded number. The row's other fields are read
     * through HistoryCallRouter.
     */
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
            id = transactionDate,
            date = transactionName,
            time = amount,
            isDeposit = isLast
        )
        val income = HistoryCallRouter.call(history, HistoryCallRouter.INCOME, arrayOfNulls<Any>(0)) as String
        val incomeKind = HistoryCallRouter.call(history, HistoryCallRouter.INCOME_KIND, arrayOfNulls<Any>(0)) as String
        val isCancelled = HistoryCallRouter.call(history, HistoryCallRouter.IS_CANCELLED, arrayOfNulls<Any>(0)) as Boolean
        val method = HistoryCallRouter.call(history, HistoryCallRouter.METHOD, arrayOfNulls<Any>(0)) as String
        val rate = HistoryCallRouter.call(history, HistoryCallRouter.RATE, arrayOfNulls<Any>(0)) as String
        val inputDate = HistoryCallRouter.call(history, HistoryCallRouter.INPUT_DATE, arrayOfNulls<Any>(0)) as String
        val inputTime = HistoryCallRouter.call(history, HistoryCallRouter.INPUT_TIME, arrayOfNulls<Any>(0)) as String
        // The arguments are positional. fundName comes from the caller rather than from the row.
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
        // Builds the pension model. The header takes its account number, balance and name fields
        // from the stored Account. The rows are read through HistoryCallRouter, filtered with
        // filterPensionItems and mapped with toPensionTransactionModel.
        val acNo = account.acNo
        val acNoMask = account.acNoMask
        val subjectName = account.subjectName
        val balance = account.balance
        val valueAmt = account.valueAmt
        val realName = account.realName
        val bankingAcYn = account.bankingAcYn
        val dateOfPensionInquiryMask = account.dateOfPensionInquiryMask
        // The category is a decoded label. Other AccountInfo fields keep their defaults.
        val infoItem = AccountInfo(
            category = StringDecoder.decodeD(1454673772, -1914626237, byteArrayOf(), 1585761909, false),
            accountNo = acNo,
            accountNoMask = acNoMask,
            subjectName = subjectName,
            balance = balance,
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
            toPensionTransactionModel(item)
        }
        // The subscription date, management number and policy type come from the stored Account,
        // not from the response.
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

// Mappers that turn inquiry responses into account UI models,
// plus the local sort of ISA transactions.

fun toGoldTransactionItem(history: InquiryDollarAndGoldAccountResModel.History): AccountUiItemModel {
    // deleteCd is the decoded default followed by six random digits, and it becomes the id suffix,
    // as in toGoldTransaction. Example: digits 3, 8, 0, 1, 5, 5 give the default plus "380155".
    var deleteCd = StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
    // 날짜 뒤에 붙일 6자리 난수
    repeat(6) {
        deleteCd += ('0'..'9').random(Random)
    }
    // This matches toGoldTransaction, except that replaceAmt takes dollarReplacePrice.
    return AccountUiItemModel.GoldTransaction(
        base = AccountUiItemBase(
            id = history.date + deleteCd,
            date = history.date,
            time = StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            isDeposit = history.dpt.isNotEmpty()
        ),
        currency = history.currency,
        wdr = history.wdr,
        wdrMask = history.wdrMask,
        dpt = history.dpt,
        dptMask = history.dptMask,
        replaceAmt = history.dollarReplacePrice,
        exchangeRateMask = history.exchangeRateMask,
        balance = history.balance
    )
}

/**
 * Builds the ISA detail, with six deposit entries labelled by year offsets from the opening date.
 * If anything inside runCatching throws, the failure is swallowed and the detail is returned with
 * an empty deposit list.
 */
fun accountIsaDetail(
    detailModel: InquiryIsaDetailAccountInfoResModel
): AccountIsaDetail {
    // 입금현황
    val depositInfo = arrayListOf<DepositInfo>()

    // A mkdt shorter than four characters makes substring throw, and no entry is added. A
    // four-character prefix that is not a number instead gives year 0.
    runCatching {

        val depositAmountList = listOf(
            detailModel.depositAmt1,
            detailModel.depositAmt2,
            detailModel.depositAmt3,
            detailModel.depositAmt4,
            detailModel.depositAmt5,
            detailModel.depositAmt6
        )

        // 계좌 개설일자로부터 계산하기 위해 필요
        val initialYear = detailModel.mkdt.substring(0, 4).toIntOrNull() ?: 0

        // Each of the six amounts gets its index and index plus the opening year. If the first
        // four characters parse to 10, the entries get years 10 through 15, in the order
        // depositAmt1 to depositAmt6.
        depositAmountList.forEachIndexed { index, money ->
            val calculatedIndex = index + initialYear
            depositInfo.add(
                DepositInfo(
                    index,
                    calculatedIndex,
                    money
                )
            )
        }

    }

    // mkdt and rate are passed through unchanged. yearList is not built here.
    return AccountIsaDetail(
        detailModel.mkdt,
        depositInfo,
        detailModel.rate
    )
}

/**
 * Builds the ISA model. Every row is mapped, the rows are sorted by localFilterIsaItems, and the
 * unsorted mapping is kept as originItems. The filter's first and last dates become the
 * AccountFilter's start and end dates.
 */
fun toAccountUiModel(
    isaAccountInfoResModel: InquiryIsaAccountResModel,
    base: Account,
    accountIsaDetail: AccountIsaDetail,
    filterDataInfo: SearchConditions.FilterDataInfo?
): AccountUiModel {
    // openYear is the last date in the filter list and openMonth is the first, so startDate
    // receives the first date and endDate the last.
    val openYear =
        filterDataInfo?.date?.createFilterDate()
            ?: StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
    val openMonth =
        filterDataInfo?.date?.createFilterMonth()
            ?: StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

    // 모든 아이템
    val allItems = isaAccountInfoResModel.items.map { toIsaTransactionItem(it) }

    // 필터 적용
    val filterApplyItems = localFilterIsaItems(allItems, filterDataInfo)

    // balance is the account's valueAmt and withdrawalPossibleAmount is its balance, which matches
    // the ISA branch of InquiryAccountMapper.toAccountUiModel. rate and yearList come from the
    // detail.
    return AccountUiModel.IsaUiModel(
        AccountInfo(
            category = StringDecoder.decode(
                ByteArray(0), 1636696466,
                532287373, -330852395, 113064739,
                false
            ),
            accountNo = base.acNo,
            balance = base.valueAmt,
            guAccountNo = base.guAcno,
            subjectName = base.subjectName,
            withdrawalPossibleAmount = base.balance
        ),
        items = filterApplyItems,
        filter = AccountFilter(
            startDate = openMonth,
            endDate = openYear
        ),
        regDt = isaAccountInfoResModel.regDt,
        regDtMask = isaAccountInfoResModel.regDtMask,
        rate = accountIsaDetail.rate,
        yearList = accountIsaDetail.yearList,
        originItems = allItems
    )
}

/**
 * ISA rows are never marked as deposits. The id is date plus time.
 */
fun toIsaTransactionItem(item: InquiryIsaAccountResModel.History): AccountUiItemModel {
    return AccountUiItemModel.IsaTransaction(
        base = AccountUiItemBase(
            id = item.date + item.time,
            date = item.date,
            time = item.time,
            isDeposit = false
        ),
        cusNo = item.cusNo,
        cusName = item.cusName,
        trxNo = item.trxNo,
        trxPrice = item.trxPrice,
        trxPriceMask = item.trxPriceMask,
        trxRequestDt = item.trxRequestDt,
        trxRequestDtMask = item.trxRequestDtMask,
        trxCompleteDt = item.trxCompleteDt,
        trxCompleteDtMask = item.trxCompleteDtMask,
        pensionCancelYn = item.pensionCancelYn,
        productName = item.productName,
        trxDetailType = item.trxDetailType
    )
}

/**
 * Only sorts ISA rows by date; no row is removed. With no filter the order is unchanged, and a
 * null list gives an empty list.
 */
fun localFilterIsaItems(
    allItems: List<AccountUiItemModel>?,
    filterDataInfo: SearchConditions.FilterDataInfo?
): List<AccountUiItemModel.IsaTransaction> {
    // A null input becomes an empty list, so the result is empty rather than null.
    val itemToFilter: List<AccountUiItemModel> = allItems ?: listOf()
    // 필터가 없으면 정렬하지 않고 그대로 반환
    val filtered = filterDataInfo?.let {

        // 정렬 코드가 일치하면 내림차순, 아니면 오름차순
        val sortViewState = it.getSortCode() ==
            StringDecoder.decode(161686882, 2097488481, -1587637084, -918331523, ByteArray(0), false)
        // A sort code equal to the decoded constant gives descending order, and any other code
        // gives ascending order.
        when {
            sortViewState -> {
                itemToFilter.sortedByDescending { item -> item.base.date }
            }
            else -> {
                itemToFilter.sortedBy { item -> item.base.date }
            }
        }

    } ?: itemToFilter

    // The cast is unchecked, so every element must be an IsaTransaction. A wrong element fails
    // only when it is later read as IsaTransaction.
    @Suppress("UNCHECKED_CAST")
    return filtered as List<AccountUiItemModel.IsaTransaction>
}

/**
 * Builds a model from an open-banking response for checking, savings or fund accounts. Rows are
 * narrowed by amount with filterByMoney and mapped with toCheckingItem. Any other acType gives
 * AccountUiModel.Empty. balance and accountNum come from the caller.
 */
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
            // The balance from an error response takes precedence over the balance parameter.
            // isError is true whenever an error response is passed, even one that has no
            // additionInfo.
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
            // toCheckingItem is a member extension of InquiryAccountMapper, so the mapping lambdas
            // below need with(InquiryAccountMapper) to supply that receiver.
            AccountInfo(
                category = accountNumType,
                accountNo = acNum,
                guAccountNo = guAcNum,
                subjectName = guName,
                balance = balanceAmt,
                accountNoMask = accountNum,
                errorMessage = errorMessage,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate,
                isError = isError
            ).let { accountInfo ->
                AccountUiModel.CheckingUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { with(InquiryAccountMapper) { it.toCheckingItem() } },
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
            // The due-date label is built by AccountFormatUtil, while dueDate keeps the raw masked
            // value.
            val expiredDateDp = AccountFormatUtil.formatExpireDate(inputAccountModel.expireDtMask)
            val openBankingExpired = inputAccountModel.openBankRegInfo?.isOpenBankingExpired
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingDDay = inputAccountModel.openBankRegInfo?.openBankingDDay
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
            val openBankingRegDate = inputAccountModel.openBankRegInfo?.openBankingRegDate
                ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

            val accountNumType = STLnwi.STLnxd(-1602169183, byteArrayOf(), -151992271, -1777093817, -840130331, false)
            // In this branch realName and bankingAcYn are filled from the account, and the decoded
            // default, the raw JSON and an empty list are passed to SavingsUiModel after the
            // filter.
            AccountInfo(
                category = accountNumType,
                accountNo = acNum,
                guAccountNo = guAcNum,
                subjectName = guName,
                balance = balance,
                dueDate = expiredDate,
                dueDateDDay = expiredDateDp,
                realName = productNumber,
                bankingAcYn = virtualYn,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate
            ).let { accountInfo ->
                AccountUiModel.SavingsUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { with(InquiryAccountMapper) { it.toCheckingItem() } },
                    AccountFilter(),
                    STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
                    history.rawJson.json,
                    emptyList(),
                )
            }
        }

        // 신탁
        acType == AccountType.FUND.solType -> {
            val guName = inputAccountModel.subjectName
            val fundType = inputAccountModel.fundType
            // 마스킹 계좌번호 앞 3자리, 고객명 뒤 2자리
            val acNumMasked = inputAccountModel.acNoMask.take(3)
            // The name must have at least two characters, otherwise substring throws. The masked
            // number uses take(3), the first three characters, whereas the FUND branch of
            // toAccountUiModel uses the last three.
            val guNameMasked = guName.substring(guName.length - 2)

            // startPeriod is the fund name from AccountFormatUtil.buildFundName, passed as
            // FundUiModel's fifth argument.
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
            // The arguments are positional: accountNum, the fund name, the fund type, currency,
            // reservation status and raw JSON follow the filter in that order.
            AccountInfo(
                category = accountNumType,
                accountNo = acNum,
                guAccountNo = guAcNum,
                subjectName = guName,
                balance = balance,
                realName = productNumber,
                bankingAcYn = virtualYn,
                isOpenBanking = true,
                isOpenBankingExpired = openBankingExpired,
                openBankingDDay = openBankingDDay,
                openBankingRegDate = openBankingRegDate
            ).let { accountInfo ->
                AccountUiModel.FundUiModel(
                    accountInfo,
                    history.items.filterByMoney(filterDataInfo).map { with(InquiryAccountMapper) { it.toCheckingItem() } },
                    AccountFilter(),
                    accountNum,
                    startPeriod,
                    inputAccountModel.fundType,
                    inputAccountModel.currency,
                    inputAccountModel.reservationStatus,
                    history.rawJson.json,
                )
            }
        }

        else -> AccountUiModel.Empty
    }
}

// 금액으로 필터링 된 거래 내역 반환
private fun List<InquiryOpenBankAccountResModel.History>.filterByMoney(filterDataInfo: SearchConditions.FilterDataInfo?): List<InquiryOpenBankAccountResModel.History> {
    // Keeps open-banking rows whose trxPrice, parsed with toIntOrNull, lies within the filter's
    // inclusive range. An unparsable price counts as 0. A null filter, or one with no min or max,
    // returns the list unchanged.
    return filterDataInfo?.let {
        // Inside let, `this` still refers to the receiver list, because the filter is bound to
        // `it`.
        if (!it.isNotEmptyMinMaxMoney()) return@let this
        this.filter { model ->
            (model.trxPrice.toIntOrNull() ?: 0)
                .let { money ->
                    val minAmount = filterDataInfo.minMoney.toIntOrNull() ?: Int.MIN_VALUE
                    // With min "1000" and max empty, the range is 1000 up to Int.MAX_VALUE. A
                    // price of "500" is dropped. "1,500" and "9999999999" fail toIntOrNull, become
                    // 0, and are dropped as well.
                    val maxAmount = filterDataInfo.maxMoney.toIntOrNull() ?: Int.MAX_VALUE
                    money in minAmount..maxAmount
                }
        }
    } ?: this
}

// The filter's dates (first = start, last = end), as the gold filter reads them.
private fun List<String>.toStartDateString(): String = firstOrNull().orEmpty()
/**
 * Returns an empty string for an empty list. For a single-element list, start and end are the same
 * value.
 */
private fun List<String>.toEndDateString(): String = lastOrNull().orEmpty()
/**
 * createFilterMonth gives the first date and createFilterDate gives the last, as used by the ISA
 * builder.
 */
private fun List<String>.createFilterMonth(): String = toStartDateString()
private fun List<String>.createFilterDate(): String = toEndDateString()
