/*
 * Singleton handler that accepts any AccountStateContract.Event and ignores it, fitting any
 * event-callback parameter.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

object AccountInfoScreenPreviewAction : (AccountStateContract.Event) -> Unit {
    override fun invoke(event: AccountStateContract.Event) {

    }
}
