package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.google.gson.Gson
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.usecase.GetCheckingAccountUseCase
import com.selrilia.domain.usecase.GetDayTimeOPDateOfBankServerUseCase
import com.selrilia.domain.usecase.GetDollarAndGoldAccountUseCase
import com.selrilia.domain.usecase.GetForeignAccountInfoUseCase
import com.selrilia.domain.usecase.GetForeignAccountUseCase
import com.selrilia.domain.usecase.GetFundAccountUseCase
import com.selrilia.domain.usecase.GetGoldAccountUseCase
import com.selrilia.domain.usecase.GetIsaAccountUseCase
import com.selrilia.domain.usecase.GetIsaDetailAccountInfoUseCase
import com.selrilia.domain.usecase.GetLoanAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingBalanceAccountUseCase
import com.selrilia.domain.usecase.GetOpenBankingRegDateUseCase
import com.selrilia.domain.usecase.GetPensionAccountUseCase
import com.selrilia.domain.usecase.GetSavingAccountUseCase
import com.selrilia.domain.usecase.GetTrustAccountUseCase
import com.selrilia.domain.usecase.InquiryAccountAllUseCase
import com.selrilia.domain.usecase.InquiryPensionAccountListUseCase
import com.selrilia.domain.usecase.SetOtherAccountAllUseCase
import com.selrilia.supersol.presentation.base.app.BaseComposeViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.ErrorState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.LoadingState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.State
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountUiModelMapper
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.AccountViewModelMapper
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper.FilterDataInfoTypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AccountArgs

/**
 * The account inquiry screen: finds the account the screen was opened for in the whole account list, shows it
 * ([AccountViewModelMapper.toAccountUiModel]) with the search conditions chosen in the S+ popup, and answers the
 * screen's events (balance shown or hidden, errors, the account bottom sheet, the search popup, menu pages).
 */
@HiltViewModel
class InquiryAccountViewModel @Inject constructor(
    val inquiryAccountAllUseCase: InquiryAccountAllUseCase,
    val getCheckingAccountUseCase: GetCheckingAccountUseCase,
    val getSavingAccountUseCase: GetSavingAccountUseCase,
    val getFundAccountUseCase: GetFundAccountUseCase,
    val getPensionAccountUseCase: GetPensionAccountUseCase,
    val viewModelMapper: AccountViewModelMapper,
    val getTrustAccountUseCase: GetTrustAccountUseCase,
    val getLoanAccountUseCase: GetLoanAccountUseCase,
    val getForeignAccountInfoUseCase: GetForeignAccountInfoUseCase,
    val getForeignAccountUseCase: GetForeignAccountUseCase,
    val getGoldAccountUseCase: GetGoldAccountUseCase,
    val getUSDAccountUseCase: GetDollarAndGoldAccountUseCase,
    val getISAAccountUseCase: GetIsaAccountUseCase,
    val getPensionAccountListUseCase: InquiryPensionAccountListUseCase,
    val getOpenBankingBalanceAccountUseCase: GetOpenBankingBalanceAccountUseCase,
    val getOpenBankingAccountUseCase: GetOpenBankingAccountUseCase,
    val getISADetailAccountInfoUseCase: GetIsaDetailAccountInfoUseCase,
    val getOpenBankingRegDateUseCase: GetOpenBankingRegDateUseCase,
    val accountUiModelMapper: AccountUiModelMapper,
    val setOtherAccountAllUseCase: SetOtherAccountAllUseCase,
    val getDayTimeOPDateOfBankServerUseCase: GetDayTimeOPDateOfBankServerUseCase,
) : BaseComposeViewModel<Event, State, Effect>() {

    /** Every account of the user (own, other banks', retirement). */
    val _accountList: MutableStateFlow<List<Account>> = MutableStateFlow(emptyList())

    val accountAllList: List<Account> get() = _accountList.value

    /** Sends the account list once the other banks' accounts are complete (the bottom sheet waits for it). */
    val sharedCompleteOtherBankAccount: MutableSharedFlow<List<Account>> = MutableSharedFlow(replay = 1)

    private var screenId: String = ""

    override fun setInitialState(): State = State(
        account = null,
        accountItem = AccountUiModel.Empty,
        isShowDim = false,
        loadingState = LoadingState.Idle,
        searchConditions = SearchConditions.FilterDataEmpty,
        isShowBalance = true,
        errState = ErrorState.NoError,
    )

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.ShowAccountBalance -> setState(HandleEventsStateReducer(event))
            is Event.ShowAccountBottomSheet -> setEffect(HandleEventsBottomSheetEffect(event))
            is Event.UpdateError ->
                if (event.isError) updateErrorState(event.errorMessage, false) else setState(ClearErrorStateUpdate)
            is Event.ShowSearchConditionsPopup ->
                setEffect(HandleEventsSearchConditionsPopupEffect(event, JSONObject(), this))
            is Event.UpdateAccountDetail -> fetch(screenId, event.account, viewState.value.searchConditions)
            is Event.GoPage -> goPage(event)
        }
    }

    /** A menu page from an account's button: the product's page where one piece holds its menu. */
    private fun goPage(event: Event.GoPage) {
        val params = event.extraData ?: JSONObject()
        when (val data = event.data) {
            is AccountUiModel.FundUiModel -> setEffect(HandleFundUiModelProductEffect(data, params))
            is AccountUiModel.TrustUiModel -> setEffect(HandleTrustUiModelEffect(params))
            is AccountUiModel.PensionUiModel -> setEffect(HandlePensionUiModelEffect(params))
            is AccountUiModel.IsaUiModel -> setEffect(HandleIsaUiModelEffect(params))
            else -> Unit
        }
    }

    /** Loads the account list (when the account is not in it yet) and shows the account the screen was opened for. */
    fun start(args: AccountArgs?) {
        if (args == null) {
            updateErrorState(Event.UpdateError(true).errorMessage, true)
            return
        }
        screenId = args.screenId
        viewModelScope.launch {
            val account = getAccountFromList(args.accNo, null) ?: run {
                fetchAllAccount("", true)
                getAccountFromList(args.accNo, null)
            }
            if (account == null) {
                updateErrorState(Event.UpdateError(true).errorMessage, true)
                return@launch
            }
            fetch(args.screenId, account, SearchConditions.FilterDataEmpty)
            fetchOpenBankAccountBalance(account.acType, accountAllList)
        }
    }

    fun getAccountFromList(accNo: String, accountType: String?): Account? =
        accountAllList.firstOrNull { it.acNo == accNo && (accountType == null || it.acType == accountType) }

    /** The whole account list, asked anew or taken as already loaded. */
    suspend fun fetchAllAccount(accountType: String, doRequestAllAccount: Boolean) {
        when (val result = inquiryAccountAllUseCase(InquiryAllAccountModel(), doRequestAllAccount)) {
            is DomainResult.Success -> _accountList.value = viewModelMapper.toAccounts(result.data)
            is DomainResult.Failure -> updateErrorState(Event.UpdateError(true).errorMessage, false)
        }
    }

    fun updateErrorState(errMessage: String, doForceFinish: Boolean) =
        setState(SetErrorStateUpdate(errMessage, doForceFinish))

    /** Shows [account] with [searchConditions]. */
    fun fetch(screenId: String, account: Account, searchConditions: SearchConditions) {
        this.screenId = screenId
        setState(LoadedAccountStateUpdate(account, viewModelMapper.toAccountUiModel(account)))
        setState { copy(searchConditions = searchConditions) }
    }

    /** The other banks' accounts are part of [accounts]: the bottom sheet is told the list is complete. */
    suspend fun fetchOpenBankAccountBalance(accountType: String, accounts: List<Account>) {
        sharedCompleteOtherBankAccount.emit(accounts)
    }

    /** The search conditions chosen in the S+ popup (as its page posts them): the shown account is fetched again with them. */
    fun setSearchFilterDataInfo(filterDataInfo: String, isClickSearch: Boolean) {
        val conditions: SearchConditions =
            Gson().fromJson(filterDataInfo, FilterDataInfoTypeToken().type) ?: SearchConditions.FilterDataEmpty
        val account = viewState.value.account ?: return
        fetch(screenId, account, conditions)
    }
}
