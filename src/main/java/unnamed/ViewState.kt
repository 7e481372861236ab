/*
 * Models what the screen shows: nothing, a blocking message pair with an action callback, or a
 * wait showing remaining time and person count with a cancel callback.
 */
package unnamed

import kotlin.time.Duration

sealed class ViewState {
    data object Empty : ViewState()
    data class ShowBlock(val topMessage: String, val bottomMessage: String, val onActionClick: () -> Unit) : ViewState()
    data class ShowOrUpdateWait(val remainingTime: Duration, val remainingPersonCount: Int, val onCancelClick: () -> Unit) : ViewState()
}
