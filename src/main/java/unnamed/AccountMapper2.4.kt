package unnamed

import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.model.InquiryIsaAccountResModel
import com.selrilia.domain.model.InquiryIsaDetailAccountInfoResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountIsaDetail
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemBase
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.DepositInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import kotlin.random.Random

// Mappers that turn inquiry responses into account UI models,
// plus the local sort of ISA transactions.

fun toGoldTransactionItem(history: InquiryDollarAndGoldAccountResModel.History): AccountUiItemModel {
    var deleteCd = StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
    // 날짜 뒤에 붙일 6자리 난수
    repeat(6) {
        deleteCd += ('0'..'9').random(Random)
    }
    return AccountUiItemModel.GoldTransaction(
        accountUiItemBase = AccountUiItemBase(
            id = history.date + deleteCd,
            date = history.date,
            time = StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false),
            isWithdraw = history.dpt.isNotEmpty()
        ),
        currency = history.currency,
        wdr = history.wdr,
        wdrMask = history.wdrMask,
        dpt = history.dpt,
        dptMask = history.dptMask,
        dollarReplacePrice = history.dollarReplacePrice,
        exchangeRateMask = history.exchangeRateMask,
        balance = history.balance
    )
}

fun accountIsaDetail(
    detailModel: InquiryIsaDetailAccountInfoResModel
): AccountIsaDetail {
    // 입금현황
    val depositInfo = arrayListOf<DepositInfo>()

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

    return AccountIsaDetail(
        detailModel.rate,
        depositInfo,
        detailModel.targetAmt
    )
}

fun toAccountUiModel(
    isaAccountInfoResModel: InquiryIsaAccountResModel,
    base: Account,
    accountIsaDetail: AccountIsaDetail,
    filterDataInfo: SearchConditions.FilterDataInfo?
): AccountUiModel {
    val openYear =
        filterDataInfo?.date?.createFilterDate()
            ?: StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)
    val openMonth =
        filterDataInfo?.date?.createFilterMonth()
            ?: StringDecoder.decode(1935614757, -890686031, ByteArray(0), 921564419, 205338455, false)

    // 모든 아이템
    val allItems = isaAccountInfoResModel.historyList.map { toIsaTransactionItem(it) }

    // 필터 적용
    val filterApplyItems = localFilterIsaItems(allItems, filterDataInfo)

    return AccountUiModel.IsaUiModel(
        AccountInfo(
            subject = StringDecoder.decode(
                ByteArray(0), 1636696466,
                532287373, -330852395, 113064739,
                false
            ),
            englishSubject = base.acNo,
            money = base.valueAmt,
            friendlyName = base.guAcno,
            name = base.subjectName,
            price = base.balance
        ),
        items = filterApplyItems,
        accountFilter = AccountFilter(
            openMonth = openMonth,
            openYear = openYear
        ),
        taxReduction = isaAccountInfoResModel.taxReducAmt,
        taxReductionDate = isaAccountInfoResModel.jnusDt,
        rate = accountIsaDetail.rate,
        investmentList = accountIsaDetail.yearList,
        closeItems = allItems
    )
}

fun toIsaTransactionItem(item: InquiryIsaAccountResModel.History): AccountUiItemModel {
    return AccountUiItemModel.IsaTransaction(
        accountUiItemBase = AccountUiItemBase(
            id = item.getId() + item.getUniqueId(),
            date = item.date,
            time = item.time,
            isWithdraw = false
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

fun localFilterIsaItems(
    allItems: List<AccountUiItemModel>?,
    filterDataInfo: SearchConditions.FilterDataInfo?
): List<AccountUiItemModel.IsaTransaction> {
    val itemToFilter: List<AccountUiItemModel> = allItems ?: listOf()
    // 필터가 없으면 정렬하지 않고 그대로 반환
    val filtered = filterDataInfo?.let {

        // 정렬 코드가 일치하면 내림차순, 아니면 오름차순
        val sortViewState = it.sortCode ==
            StringDecoder.decode(161686882, 2097488481, -1587637084, -918331523, ByteArray(0), false)
        when {
            sortViewState -> {
                itemToFilter.sortedByDescending { item -> item.accountUiItemBase.date }
            }
            else -> {
                itemToFilter.sortedBy { item -> item.accountUiItemBase.date }
            }
        }

    } ?: itemToFilter

    @Suppress("UNCHECKED_CAST")
    return filtered as List<AccountUiItemModel.IsaTransaction>
}
