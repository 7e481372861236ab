/*
 * Turns a ShowAccountBottomSheet event into an effect that opens the account bottom sheet, copying
 * the event's account type, account number and currency.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event

class HandleEventsBottomSheetEffect(val event: Event) : () -> Effect {
    override fun invoke(): Effect {
        // The cast accepts only ShowAccountBottomSheet; any other Event subtype throws
        // ClassCastException here. After the cast, the smart cast lets accNo and currency be read
        // without casting again.
        return Effect.Navigation.GoAccountBottomSheet(
            accType = (event as Event.ShowAccountBottomSheet).accType,
            accNo = event.accNo,
            currency = event.currency
        )
    }
}
