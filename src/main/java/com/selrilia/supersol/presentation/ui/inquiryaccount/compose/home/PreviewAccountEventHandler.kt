/*
 * Event consumer that ignores every event it receives and holds no state.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event

internal object PreviewAccountEventHandler : (Event) -> Unit {
    override fun invoke(event: Event) = Unit
}
