/*
 * Builds the account list and tab layout for an account-picking bottom sheet. A Start event stores
 * the arguments, then on an IO coroutine splits the given accounts into own-bank and other-bank
 * lists, fills in open-bank registration info fetched through the use case, and picks which list,
 * tab and selected index to show. A ChangeTab event reuses the stored lists and arguments without
 * fetching again, so it depends on Start having run. Before that, both lists are empty and the
 * index is -1. The tab index set by ChangeTab also steers which tab a later Start shows.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.domain.usecase.GetOtherAccountAllUseCase
import com.selrilia.supersol.presentation.base.app.BaseComposeViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract.Event
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract.LoadingState
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract.State
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract.TabInfos
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.BankAccountTabPage
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountBottomSheetArgs
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.BankCodeUtil
import unnamed.Marker
import unnamed.StringDecoder
import javax.inject.Inject

class AccountBottomSheetViewModel @Inject constructor(
    private val getOtherAccountAllUseCase: GetOtherAccountAllUseCase,
) : BaseComposeViewModel<Event, State, Marker>() {

    /**
     * Arguments of the latest Start, kept so that ChangeTab can find the selected account in
     * whichever list it switches to.
     */
    private val _accArgs = MutableStateFlow<AccountBottomSheetArgs?>(null)
    /**
     * Filled only for CHECKING, DEPOSIT_SAVING and FUND account types; for any other type both
     * lists stay empty.
     */
    private val _shinhanAccounts = MutableStateFlow<List<Account>>(emptyList())
    private val _otherAccounts = MutableStateFlow<List<Account>>(emptyList())

    /**
     * -1 means the user has not picked a tab yet; any other value is the page index from the last
     * ChangeTab.
     */
    private val _currentTabIndex = MutableStateFlow(-1)

    /**
     * Starts in Loading with a single tab at index 0 and no accounts, until start sets real data
     * and Idle.
     */
    override fun setInitialState() = State(TabInfos.Single(0), emptyList(), LoadingState.Loading)

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.Start -> {
                start(event.accArgs, event.items)
            }

            is Event.ChangeTab -> {
                changTabItems(event.pageIndex)
            }
        }
    }

    /**
     * Page 0 picks the own-bank list; every other page index picks the other-bank list. The result
     * is always a Multiple tab info, whatever the list contents.
     */
    private fun changTabItems(pageIndex: Int) {
        _currentTabIndex.value = pageIndex
        val changeItem = if (pageIndex == 0) {
            val index = getAccountIndex(_accArgs.value, _shinhanAccounts.value)
            _shinhanAccounts.value to TabInfos.Multiple(
                BankAccountTabPage.SHINHAN_BANK to index
            )
        } else {
            val index = getAccountIndex(_accArgs.value, _otherAccounts.value)
            _otherAccounts.value to TabInfos.Multiple(
                BankAccountTabPage.OTHER_BANK to index
            )
        }

        // 컨버팅된 탭에 따른 데이터로 상태 변경
        setState {
            copy(
                accountTabInfo = changeItem.second,
                accountList = changeItem.first
            )
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 when nothing matches or the list is
     * empty. For example, with accounts [A, B, C] and args naming B, the result is 1.
     */
    private fun getAccountIndex(
        accArgs: AccountBottomSheetArgs?,
        accounts: List<Account>,
    ): Int {
        accounts.forEachIndexed { index, account ->
            val isSame = if (accArgs?.accType == AccountType.FOREIGN_CURRENCY.solType) {
                // 외환
                account.acNo == accArgs.accNo && account.currency == accArgs.currency
            } else {
                account.acNo == accArgs?.accNo
            }

            if (isSame) {
                return index
            }
        }
        return -1
    }

    private fun start(accArgs: AccountBottomSheetArgs?, originAccounts: List<Account>) {
        _accArgs.value = accArgs

        // The use case call and JSON parsing run on Dispatchers.IO, and setState is called from
        // that coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                if (accArgs?.accType == AccountType.CHECKING.solType || accArgs?.accType == AccountType.DEPOSIT_SAVING.solType
                    || accArgs?.accType == AccountType.FUND.solType
                ) {
                    // The use case returns a JSON string that is parsed as a list of Account. When
                    // it returns null, originAccounts becomes the lookup list, so each other-bank
                    // account finds itself and keeps its own openBankRegInfo.
                    val newAccounts = getOtherAccountAllUseCase(accArgs.accType)?.let { resultString ->
                        val listType = object : TypeToken<List<Account>>() {}.type
                        Gson().fromJson<List<Account>>(resultString, listType)
                    } ?: originAccounts

                    val ownBankAccounts = mutableListOf<Account>()
                    val originOfFetchedAccounts = mutableListOf<Account>()

                    // Both lists keep the order of originAccounts. Accounts whose bank code is the
                    // own bank's code skip the lookup entirely.
                    for (account in originAccounts) {
                        if (BankCodeUtil.isOwnBankCode(account.bankCode)) {
                            ownBankAccounts.add(account)
                        } else {
                            // The first fetched account with the same number and type wins. An
                            // other-bank account with no match is kept unchanged.
                            val newAccount = newAccounts.find {
                                it.acNo == account.acNo && it.acType == account.acType
                            }
                            if (newAccount == null) {
                                originOfFetchedAccounts.add(account)
                            } else {
                                originOfFetchedAccounts.add(
                                    // The open-banking balance is a field of OpenBankRegInfo (Account has none of its own).
                                    account.copy(
                                        openBankRegInfo = newAccount.openBankRegInfo
                                    )
                                )
                            }
                        }
                    }

                    // Stored so that later ChangeTab events can switch lists.
                    _shinhanAccounts.value = ownBankAccounts
                    _otherAccounts.value = originOfFetchedAccounts


                    // With only one non-empty list, that list is shown as a single tab. With both
                    // empty, the own-bank branch gives an empty list and index -1.
                    val index = if(originOfFetchedAccounts.isEmpty()){ //타타계좌 없는 경우
                        ownBankAccounts to TabInfos.Single(
                            getAccountIndex(accArgs, ownBankAccounts)
                        )
                    }else{
                        val otherBankIndex = getAccountIndex(accArgs, originOfFetchedAccounts)
                        if(ownBankAccounts.isEmpty()){ //자행 계좌가 없는 경우
                            originOfFetchedAccounts to TabInfos.Single(
                                otherBankIndex
                            )
                        }else{ //둘다 있는경우
                            val ownBankIndex = getAccountIndex(accArgs, ownBankAccounts)

                            // On the first load, the own-bank tab is chosen if it holds the
                            // selected account; otherwise the other-bank tab is shown, even when
                            // otherBankIndex is also -1.
                            if (_currentTabIndex.value == -1) {
                                if (ownBankIndex != -1) {
                                    ownBankAccounts to TabInfos.Multiple(
                                        BankAccountTabPage.SHINHAN_BANK to ownBankIndex,
                                    )
                                } else {
                                    originOfFetchedAccounts to TabInfos.Multiple(
                                        BankAccountTabPage.OTHER_BANK to otherBankIndex
                                    )
                                }
                            }else{
                                // Once the user has changed tabs, a repeated Start keeps them on
                                // the same tab, page 0 for own-bank and any other page for
                                // other-bank.
                                if (_currentTabIndex.value == 0) {
                                    ownBankAccounts to TabInfos.Multiple(
                                        BankAccountTabPage.SHINHAN_BANK to ownBankIndex,
                                    )
                                } else {
                                    originOfFetchedAccounts to TabInfos.Multiple(
                                        BankAccountTabPage.OTHER_BANK to otherBankIndex,
                                    )
                                }
                            }
                        }
                    }

                    index
                } else {
                    // Other account types skip the fetch and the split: the given list is shown as
                    // one tab.
                    originAccounts to TabInfos.Single(
                        getAccountIndex(accArgs, originAccounts)
                    )
                }

            // Loading becomes Idle only here, so an exception earlier in the coroutine leaves the
            // state in Loading.
            setState {
                copy(
                    accountTabInfo = result.second, // 탭 구성
                    accountList = result.first, // 틑 구성에 따른 계좌목록
                    loadingState = LoadingState.Idle
                )
            }
        }
    }
}
