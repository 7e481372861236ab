/*
 * Passes wherever an (AccountStateContract.Event) -> Unit handler is expected, accepting every
 * event and ignoring it.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract

// No-op event handler for the preview.
class FilterScreenPreviewCallback: Function1<AccountStateContract.Event, Unit> {
    /**
     * The body is empty, so the event is dropped and nothing changes.
     */
    override fun invoke(event: AccountStateContract.Event) {}
}
