package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract

/**
 * Event callback for AccountBottomSheetStateContract.Event whose body is empty, so every event
 * passed to it is dropped.
 */
object AccountScreenPreviewEventHandler : (AccountBottomSheetStateContract.Event) -> Unit {
    override fun invoke(event: AccountBottomSheetStateContract.Event) {

    }
}
