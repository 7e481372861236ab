/*
 * Screen events from the entrance check: show or update a wait dialog, dismiss it, or show a block
 * notice. Each click lambda answers the check with false.
 */
package com.selrilia.supersol.presentation.ui.entrance

import kotlin.time.Duration

sealed class ServiceEntranceUiEvent {
    data class ShowOrUpdateWait(
        val remainingTime: Duration,
        val remainingPersonCount: Int,
        val onCancelClick: () -> Unit,
    ) : ServiceEntranceUiEvent()

    data object DismissWait : ServiceEntranceUiEvent()

    data class ShowBlock(
        val topMessage: String,
        val bottomMessage: String,
        val onActionClick: () -> Unit,
    ) : ServiceEntranceUiEvent()
}
