/*
 * Event consumer that passes each event unchanged to the view model's setEvent, so UI callbacks
 * reach the view model through one function type.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event

private class SendAccountEventAction(private val viewModel: InquiryAccountViewModel) :
    (Event) -> Unit {
    override fun invoke(event: Event) {
        viewModel.setEvent(event)
    }
}
