package com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper

import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import javax.inject.Inject
import org.json.JSONObject
import unnamed.InquiryAccountMapper

/**
 * The account inquiry view model's mapper: the account list and an account's screen model through the mapping
 * functions of [InquiryAccountMapper], and the options of the search-conditions popup.
 */
class AccountViewModelMapper @Inject constructor() {

    /** Every account of the inquiry: own, other banks' and retirement accounts. */
    fun toAccounts(res: InquiryAllAccountModelResModel): List<Account> =
        with(InquiryAccountMapper) { res.items.map { it.toAccount() } } +
            res.otherItems.map { InquiryAccountMapper.mapOtherAccount(it) } +
            res.retirementItems.map { InquiryAccountMapper.mapRetirementAccount(it) }

    fun toAccountUiModel(account: Account): AccountUiModel = InquiryAccountMapper.toAccountUiModel(account)

    /** The popup is opened with its own defaults: the code gives it no options. */
    fun getPopupOptions(): JSONObject? = null
}
