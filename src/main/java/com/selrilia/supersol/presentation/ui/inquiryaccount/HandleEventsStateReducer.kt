/*
 * Reducer that returns a copy of the previous state in which only isShowBalance changes, taken
 * from a ShowAccountBalance event; every other field is carried over.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.State

class HandleEventsStateReducer(val event: Event) : (State) -> State {
    override fun invoke(oldState: State): State {
        // Invoking this with any event other than ShowAccountBalance throws ClassCastException.
        // The old state object itself is left as it was.
        return oldState.copy(
            isShowBalance = (event as Event.ShowAccountBalance).isShowBalance
        )
    }
}
