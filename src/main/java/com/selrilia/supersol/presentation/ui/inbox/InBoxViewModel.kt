package com.selrilia.supersol.presentation.ui.inbox

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankInfoModel
import com.selrilia.domain.model.BankTransactionModel
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.RecentInBoxRequestModel
import com.selrilia.domain.usecase.CardMarkAsReadByIdUseCase
import com.selrilia.domain.usecase.CardMarkAsReadUseCase
import com.selrilia.domain.usecase.GetBankAccountBalanceUseCase
import com.selrilia.domain.usecase.GetBankAccountListUseCase
import com.selrilia.domain.usecase.GetBankEtcMsgDetailUseCase
import com.selrilia.domain.usecase.GetBankInfoUseCase
import com.selrilia.domain.usecase.GetBankTransactionUseCase
import com.selrilia.domain.usecase.GetBankUnreadUseCase
import com.selrilia.domain.usecase.GetCardInfoUseCase
import com.selrilia.domain.usecase.GetCardTransactionUseCase
import com.selrilia.domain.usecase.GetInvestInfoUseCase
import com.selrilia.domain.usecase.GetInvestTransactionUseCase
import com.selrilia.domain.usecase.GetLifeInfoUseCase
import com.selrilia.domain.usecase.GetLifeTransactionUseCase
import com.selrilia.domain.usecase.GetMemoRegistrationUseCase
import com.selrilia.domain.usecase.GetPointInfoUseCase
import com.selrilia.domain.usecase.GetSuperSolInfoUseCase
import com.selrilia.domain.usecase.HasBankAccountUseCase
import com.selrilia.domain.usecase.HasBankUnreadUseCase
import com.selrilia.domain.usecase.HasCardUnreadUseCase
import com.selrilia.domain.usecase.HasInvestAccountUseCase
import com.selrilia.domain.usecase.HasInvestUnreadUseCase
import com.selrilia.domain.usecase.HasLifeUnreadUseCase
import com.selrilia.domain.usecase.HasSuperSolUnreadUseCase
import com.selrilia.domain.usecase.InvestMarkAsReadUseCase
import com.selrilia.domain.usecase.IsCardNoticeSettingUseCase
import com.selrilia.domain.usecase.IsSimpleSignUseCase
import com.selrilia.domain.usecase.LifeMarkAsReadUseCase
import com.selrilia.domain.usecase.SetAnalyticsUseCase
import com.selrilia.domain.usecase.SetPushCountUseCase
import com.selrilia.domain.usecase.SuperSolMarkAsReadUseCase
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.supersol.presentation.base.app.BaseComposeViewModel
import com.selrilia.supersol.presentation.ui.inbox.model.Company
import com.selrilia.supersol.presentation.ui.inbox.model.InBoxFetchType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.HomeScreenState
import unnamed.InBoxEvent
import unnamed.DateUtils
import unnamed.InboxItem
import unnamed.convertBankInfos
import unnamed.convertBankTransactions
import unnamed.convertCardInfos
import unnamed.convertCardTransactions
import unnamed.convertInvestInfos
import unnamed.convertInvestTransactions
import unnamed.convertLifeInfos
import unnamed.convertLifeTransactions
import unnamed.convertPointInfos
import unnamed.convertSuperSolInfos

/**
 * The message box: fetches the bank, card, invest, life, point and S+ messages of the companies the user is a
 * customer of (each in its own `InBox*DeferredResult`/`fetch*UseCaseDeferredResult*` piece), lists them newest
 * first, marks them read and opens their details ([GoDetailBlock]) through one-off [InBoxEffect]s.
 */
@HiltViewModel
class InBoxViewModel @Inject constructor(
    val hasBankUnreadUseCase: HasBankUnreadUseCase,
    val hasSuperSolUnreadUseCase: HasSuperSolUnreadUseCase,
    val hasCardUnreadUseCase: HasCardUnreadUseCase,
    val hasInvestUnreadUseCase: HasInvestUnreadUseCase,
    val hasLifeUnreadUseCase: HasLifeUnreadUseCase,
    val markAsReadSuperSol: SuperSolMarkAsReadUseCase,
    val markAsReadCard: CardMarkAsReadUseCase,
    val markAsReadCardById: CardMarkAsReadByIdUseCase,
    val markAsReadInvest: InvestMarkAsReadUseCase,
    val markAsReadLife: LifeMarkAsReadUseCase,
    val hasBankAccountUseCase: HasBankAccountUseCase,
    val hasInvestAccountUseCase: HasInvestAccountUseCase,
    val getBankUnreadUseCase: GetBankUnreadUseCase,
    val getCardTransactionUseCase: GetCardTransactionUseCase,
    val getBankAccountListUseCase: GetBankAccountListUseCase,
    val getBankTransactionUseCase: GetBankTransactionUseCase,
    val getCardInfoUseCase: GetCardInfoUseCase,
    val getBankInfoUseCase: GetBankInfoUseCase,
    val getSuperSolInfoUseCase: GetSuperSolInfoUseCase,
    val getInvestTransactionUseCase: GetInvestTransactionUseCase,
    val getInvestInfoUseCase: GetInvestInfoUseCase,
    val isCardNoticeSettingUseCase: IsCardNoticeSettingUseCase,
    val setPushCountUseCase: SetPushCountUseCase,
    val getBankAccountBalanceUseCase: GetBankAccountBalanceUseCase,
    val getPointInfoUseCase: GetPointInfoUseCase,
    val getLifeTransactionUseCase: GetLifeTransactionUseCase,
    val getLifeInfoUseCase: GetLifeInfoUseCase,
    val isSimpleSignUseCase: IsSimpleSignUseCase,
    val getMemoRegistrationUseCase: GetMemoRegistrationUseCase,
    val getBankEtcMsgDetailUseCase: GetBankEtcMsgDetailUseCase,
    val setAnalyticsUseCase: SetAnalyticsUseCase,
) : BaseComposeViewModel<InBoxEvent, HomeScreenState, InBoxEffect>() {

    val isBankMember: Boolean get() = SHSPUser.instance().isCustomer("BANK")
    val isCardMember: Boolean get() = SHSPUser.instance().isCustomer("CARD")
    val isInvestMember: Boolean get() = SHSPUser.instance().isCustomer("INVESTMENT")
    val isLifeMember: Boolean get() = SHSPUser.instance().isCustomer("INSURANCE")

    /** Whether the card notices are on (card transactions are listed only then). */
    var isShowCardTransaction: Boolean = false

    var hasInvestAccount: Boolean = false

    /** Whether balances are shown in the rows. */
    var isShowBalance: Boolean = true

    /** The period fetched and the next-page keys by company (the code names no period: it starts and ends now). */
    var query: RecentInBoxRequestModel = newQuery()

    /** The earliest date the life notices are fetched from: the query's start. */
    val queryLimit: Date
        get() = query.startDate

    val seqNoMap: HashMap<String, String> get() = query.seqNoMap

    /** All rows fetched so far, newest first. */
    val inboxItemList: MutableList<InboxItem> = mutableListOf()

    val _inboxes: MutableStateFlow<List<InboxItem>> = MutableStateFlow(emptyList())

    override fun setInitialState(): HomeScreenState = HomeScreenState()

    override fun handleEvents(event: InBoxEvent) {
        when (event) {
            is InBoxEvent.Init, is InBoxEvent.CheckRefresh -> viewModelScope.launch {
                CheckHasAccountCardMember(this@InBoxViewModel).invokeSuspend(null)
                CheckHasAccountInvest(this@InBoxViewModel).invokeSuspend(null)
                query = newQuery()
                fetchInBoxItems(InBoxFetchType.NEW)
            }

            is InBoxEvent.Navigate.More -> viewModelScope.launch { fetchInBoxItems(InBoxFetchType.NEXT_CHUNK) }

            is InBoxEvent.PageChanged -> setState(InboxLayoutResetState)

            is InBoxEvent.HomeActionClick -> openItem(event.item)

            is InBoxEvent.OpenItemEvent -> openItem(event.item)

            else -> Unit
        }
    }

    /** Marks a row read and opens its detail. */
    private fun openItem(item: InboxItem) = viewModelScope.launch {
        InBoxViewModelMarkAsRead(item, this@InBoxViewModel).execute()
        GoDetailBlock(this@InBoxViewModel, item).invoke()
    }

    private fun newQuery(): RecentInBoxRequestModel {
        val now = Date()
        return RecentInBoxRequestModel(now, now, HashMap())
    }

    /** A first fetch always runs; a next chunk only where the company gave a next-page key. */
    fun hasNext(type: InBoxFetchType, seqNo: String?): Boolean =
        type == InBoxFetchType.NEW || !seqNo.isNullOrEmpty()

    /** Publishes the fetched rows to the screen. */
    fun updateInBoxList() {
        _inboxes.value = inboxItemList.toList()
        setState(InboxesUpdateState(this))
    }

    /** Shows a row as read. */
    fun readUpdateUi(item: InboxItem) {
        item.base.isRead = true
        updateInBoxList()
    }

    /** The menu id of a row's link: the part before its parameters. */
    fun getMenuId(menuNavigation: String): String = menuNavigation.substringBefore('?')

    /** The parameters of a row's link (`key=value&...` after the menu id) as a JSON object. */
    fun getParameter(menuNavigation: String): JSONObject {
        val params = JSONObject()
        menuNavigation.substringAfter('?', "").split('&').filter { it.contains('=') }.forEach {
            params.put(it.substringBefore('='), it.substringAfter('='))
        }
        return params
    }

    /** The bank transaction row with the inbox id [id] (the memo sheet edits its memo). */
    fun getItemByID(id: String): InboxItem.RecentItemKindOne =
        inboxItemList.filterIsInstance<InboxItem.RecentItemKindOne>().first { it.base.id == id }

    /** Registers a transaction memo; answers the server's result code. */
    suspend fun fetchMemoRegistrationUseCase(model: MemoRegistrationModel): String =
        getMemoRegistrationUseCase(model).result

    /** Shows a row's new memo. */
    fun updateInboxModel(id: String, memo: String) {
        inboxItemList.filterIsInstance<InboxItem.RecentItemKindOne>().firstOrNull { it.base.id == id }?.memo = memo
        updateInBoxList()
    }

    suspend fun checkBankAlarmSettings() {
        isShowCardTransaction = isCardNoticeSettingUseCase()
    }

    private fun <T> DomainResult<T?>.dataOrNull(): T? = (this as? DomainResult.Success)?.data

    private fun dates(): Pair<String, String> =
        (DateUtils.formatDateOrDefault(query.startDate, DATE_PATTERN) ?: "") to
            (DateUtils.formatDateOrDefault(query.endDate, DATE_PATTERN) ?: "")

    suspend fun fetchBankTransactionUseCase(type: InBoxFetchType): List<InboxItem> {
        if (!isBankMember) return emptyList()
        val (start, end) = dates()
        val res = getBankTransactionUseCase(BankTransactionModel(start, end)).dataOrNull() ?: return emptyList()
        return convertBankTransactions(res, isShowBalance)
    }

    suspend fun fetchBankInfoUseCase(type: InBoxFetchType): List<InboxItem> {
        if (!isBankMember) return emptyList()
        val (start, end) = dates()
        val res = getBankInfoUseCase(BankInfoModel(start, end)).dataOrNull() ?: return emptyList()
        return convertBankInfos(res, Company.BANK)
    }

    suspend fun fetchSuperSolInfoUseCase(type: InBoxFetchType): List<InboxItem> {
        val (start, end) = dates()
        val res = getSuperSolInfoUseCase(BankInfoModel(start, end)).dataOrNull() ?: return emptyList()
        return convertSuperSolInfos(res)
    }

    /** Card transactions, card loans and card notices, each by its next-page key. */
    suspend fun fetchCardUseCase(type: InBoxFetchType): List<InboxItem> = coroutineScope {
        if (!isCardMember) return@coroutineScope emptyList()
        listOf(
            async { fetchCardUseCaseDeferredResult1(type, seqNoMap[CardTransactionModel.TrxType.CARD.name] ?: "") },
            async { fetchCardLoanUseCaseDeferredResult(type, seqNoMap[CardTransactionModel.TrxType.LOAN.name] ?: "") },
            async { fetchCardInfoUseCaseDeferredResult(type, seqNoMap[Company.CARD.name] ?: "") },
        ).awaitAll().flatten()
    }

    suspend fun fetchSuperSolInfoDeferredResult(type: InBoxFetchType): List<InboxItem> =
        InBoxSuperSolInfoDeferredResult(this, type)()

    suspend fun fetchInvestMemberDeferredResult(type: InBoxFetchType): List<InboxItem> =
        InBoxInvestMemberDeferredResult(this, type)()

    suspend fun fetchPointAndLifeDeferredResult(type: InBoxFetchType): List<InboxItem> =
        InBoxPointInfoDeferredResult(this, type)() + InBoxLifeMemberDeferredResult(this, type)()

    /** Invest transactions and notices. */
    suspend fun fetchInvestUseCase(type: InBoxFetchType): List<InboxItem> = coroutineScope {
        listOf(
            async { `fetchInvestUseCaseDeferredResult$1`(type) },
            async { InBoxInvestDeferredResult(this@InBoxViewModel, type).run() },
        ).awaitAll().flatten()
    }

    /** Life transactions and notices. */
    suspend fun fetchLifeUseCase(type: InBoxFetchType): List<InboxItem> = coroutineScope {
        FetchLifeUseCaseBlock(type, this@InBoxViewModel)(this)
    }

    suspend fun fetchPointInfoUseCase(model: PointInfoModel): List<InboxItem> =
        getPointInfoUseCase(model).dataOrNull()?.let { convertPointInfos(it) } ?: emptyList()

    suspend fun fetchInvestInfoUseCase(model: InvestInfoModel): List<InboxItem> =
        getInvestInfoUseCase(model).dataOrNull()?.let { convertInvestInfos(it) } ?: emptyList()

    suspend fun fetchInvestTransactionUseCase(model: InvestTransactionModel): List<InboxItem> =
        getInvestTransactionUseCase(model).dataOrNull()?.let { convertInvestTransactions(it, isShowBalance) }
            ?: emptyList()

    suspend fun fetchLifeInfoUseCase(model: LifeInfoModel): List<InboxItem> =
        getLifeInfoUseCase(model).dataOrNull()?.let { convertLifeInfos(it) } ?: emptyList()

    suspend fun fetchLifeTransactionUseCase(model: LifeTransactionModel): List<InboxItem> =
        getLifeTransactionUseCase(model).dataOrNull()?.let { convertLifeTransactions(it) } ?: emptyList()

    suspend fun fetchCardTransactionUseCase(model: CardTransactionModel): List<InboxItem> =
        getCardTransactionUseCase(model).dataOrNull()?.let { convertCardTransactions(it) } ?: emptyList()

    suspend fun fetchCardInfoUseCase(model: CardInfoModel): List<InboxItem> =
        getCardInfoUseCase(model).dataOrNull()?.let { convertCardInfos(it) } ?: emptyList()

    private companion object {
        // The pieces format the query dates with hidden patterns that differ by company; none is given for these.
        const val DATE_PATTERN = ""
    }
}

/** The one-off effects of the message box: the detail page or menu a row opens. */
sealed interface InBoxEffect

data class MenuNavigationEffect(val menuId: String, val param: JSONObject) : InBoxEffect
data class MenuSelectEffect(val menuId: String, val param: JSONObject) : InBoxEffect
data class ParamDetailEffect(val params: JSONObject) : InBoxEffect
data class CardDetailEffect(val params: JSONObject) : InBoxEffect
data class JsonDetailEffect(val params: JSONObject?) : InBoxEffect
data class InvestDetailEffect(val item: InboxItem) : InBoxEffect
data class LifeDetailEffect(val item: InboxItem) : InBoxEffect
data class TitleDetailEffect(val item: InboxItem) : InBoxEffect
class BankTransactionDetailEffect : InBoxEffect
class CardListDetailEffect : InBoxEffect
class SuperSolMainEffect : InBoxEffect
class SuperSolListEffect : InBoxEffect
class AmountDetailEffect : InBoxEffect
class AccountDetailEffect : InBoxEffect
