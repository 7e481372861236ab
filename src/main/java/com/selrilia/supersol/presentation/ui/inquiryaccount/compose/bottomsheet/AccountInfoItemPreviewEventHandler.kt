/*
 * Callback taking any AccountStateContract.Event and discarding it; its empty body sends the event
 * nowhere.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

object AccountInfoItemPreviewEventHandler : (AccountStateContract.Event) -> Unit {
    override fun invoke(event: AccountStateContract.Event) {

    }
}
