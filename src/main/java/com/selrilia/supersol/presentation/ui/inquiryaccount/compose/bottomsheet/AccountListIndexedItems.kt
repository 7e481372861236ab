package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account

// Content type for each indexed item; none is set.
class AccountListIndexedItems(
    private val items: List<Account>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
