package unnamed

import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.model.InquiryGoldAccountResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions

object AccountMapper2 {
    fun toGoldTransaction(item: InquiryGoldAccountResModel.History): AccountUiItemModel {
        // 날짜 뒤에 임의의 숫자 6자리를 붙여 항목 id로 사용
        val uniqueId =
            item.date + STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) +
                (1..6).map { ('0'..'9').random() }.joinToString("")

        return AccountUiItemModel.GoldTransaction(
            base = AccountUiItemBase(
                id = uniqueId,
                date = item.date,
                description = STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
                isDeposit = item.dpt.isNotEmpty(),
            ),
            currency = item.currency,
            withdrawal = item.wdr,
            withdrawalMask = item.wdrMask,
            deposit = item.dpt,
            depositMask = item.dptMask,
            balance = item.trxWon,
            balanceMask = item.exchangeRateMask,
            currentBalance = item.balance
        )
    }

    fun toGoldUiModel(
        item: InquiryGoldAccountResModel,
        account: Account,
        filterDataInfo: SearchConditions.FilterDataInfo?,
    ): AccountUiModel {
        val source = STLnwi.STLnww(-1723680982, byteArrayOf(), 669650451, false)
        val goldItems: List<AccountUiItemModel> = item.history
            .map { toGoldTransaction(it) }

        // AcInfo 구성
        val accountInfo = AccountInfo(
            displayName = source,
            displayAccountNumber = account.acNo,
            withdrawAmount = account.guAcno,
            withdrawableBalance = account.subjectName,
            goldBalance = account.availOutPrice,
        )

        val filteredItems: List<AccountUiItemModel.GoldTransaction> = filterGoldItems(goldItems, filterDataInfo)
        // 필터 정보 생성
        val filterMetadata = AccountFilter()
        
        return AccountUiModel.GoldUiModel(
            accountInfo = accountInfo,
            items = filteredItems,
            filter = filterMetadata,
            isRevolvingLoanExists = item.revolvingLoanCode == STLnwi.STLnxf(1878982430, -1771575043, 736254514,
                byteArrayOf(69), -1602560642, false),
            curiosityTransaction = item.curiosityTransaction,
            presentHoldCode = account.valueAmt,
            curCode = account.currency,     //통화코드
            originalItems = goldItems,
        )
    }

    fun filterGoldItems(
        items: List<AccountUiItemModel>?,
        filterData: SearchConditions.FilterDataInfo?
    ): List<AccountUiItemModel.GoldTransaction> {
        if (items == null) {
            return emptyList()
        }

        if (filterData != null) {
            if (items.isEmpty()) return emptyList()
            val goldTransactionItem = items.map { it as AccountUiItemModel.GoldTransaction }
            val startDate = filterData.date.firstOrNull()?.convertDateFormat(
                STLnwi.STLnxe(-401802104, -1223002469, byteArrayOf(), 1361227565, 1671226967, false),
                STLnwi.STLnxg(1294367731, 905063313, -1476596569, -2102663076, byteArrayOf(), false)
            ) ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) // 시작일
            val endDate = filterData.date.lastOrNull()?.convertDateFormat(
                STLnwi.STLnxe(-401802104, -1223002469, byteArrayOf(), 1361227565, 1671226967, false),
                STLnwi.STLnxg(1294367731, 905063313, -1476596569, -2102663076, byteArrayOf(), false)
            ) ?: STLnwi.STLnxe(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false) // 종료일

            //1. 입출금 타입 필터
            val isAllCategory = filterData.goldCategoryCode.isEmpty()


            return goldTransactionItem.filter { it ->
                val transactionDate: String = it.base.date

                val isDateInRange = transactionDate.compareTo(startDate) >= 0 &&
                        transactionDate.compareTo(endDate) <= 0
                //1. 입출금 타입 필터 분기
                if (isAllCategory) {
                    isDateInRange
                } else {
                    isDateInRange && it.base.isDeposit == (filterData.goldCategoryCode == STLnwi.STLnxg(161686882,
                        2097488481, -1587637084, -918331523, byteArrayOf(), false))
                }


            }.let { filteredList ->
                if (filterData.sortCode == STLnwi.STLnxg(161686882, 2097488481, -1587637084, -918331523,
                        byteArrayOf(), false)) {
                    filteredList.sortedByDescending { it.base.date }
                } else {
                    filteredList.sortedBy { it.base.date }
                }
            }
        }

        return items.map { it  as AccountUiItemModel.GoldTransaction}
            .sortedByDescending { it.base.date }
    }

    fun toDollarAndGoldUiModel(
        item: InquiryDollarAndGoldAccountResModel,
        account: Account,
        filterDataInfo: SearchConditions.FilterDataInfo?,
    ): AccountUiModel {
        val source = STLnwi.STLnxg(1327353294, 1577834436, 661359479, 2145571711, byteArrayOf(), false)
        val goldItems: List<AccountUiItemModel> = item.list
            .map { toGoldTransactionItem(it) }

        // AcInfo 구성
        val accountInfo = AccountInfo(
            displayName = source,
            displayAccountNumber = account.acNo,
            withdrawAmount = account.guAcno,
            withdrawableBalance = account.subjectName,
            goldBalance = item.getDollarBalance(),
            goldSellingPrice = item.getSellPrice(),
            )

        // 필터 정보 생성
        val filterMetadata = AccountFilter()


        // GoldUiModel 생성
        return AccountUiModel.GoldUiModel(
            accountInfo = accountInfo,
            items = filterGoldItems(goldItems, filterDataInfo),
            filter = filterMetadata,
            isRevolvingLoanExists = false,
            curiosityTransaction = false,
            presentHoldCode = item.getPreHold(),
            curCode = account.currency,
            originalItems = goldItems,
        )
    }
}
