/*
 * Toggles a shared Compose boolean when called as a plain function, and whenever the result is
 * true writes a debug log and then runs the callback. The flag is read and written only through
 * the private helpers at the bottom.
 */
package unnamed

import androidx.compose.runtime.MutableState
import timber.log.Timber

class ExpandedMoreToggleAction(
    private val onExpanded: () -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.toggleAndNotify()
    }

    fun toggleAndNotify() {
        // The next value comes from a decoded number, compared against 0 when the flag is
        // currently false and against 1 when it is true.
        setExpanded(
            state,
            if (!isExpanded(state))
                Integer.parseInt(Strings.restore(924492126, -1044688966, -2011929498, 1909549912, byteArrayOf(19), false)) > 0
            else
                Integer.parseInt(Strings.decipher(539183304, byteArrayOf(27), -397511191, false)) > 1
        )
        if (isExpanded(state)) {
            Timber.d(
                Strings.unscramble(byteArrayOf(), 2010939384, 1317553535, -1746548353, false),
                *arrayOfNulls<Any>(
                    if (Integer.parseInt(Strings.decipher(539183304, byteArrayOf(27), -397511191, false)) <= 1) 0 else 1
                )
            )
            onExpanded()
        }
    }
}

// The expanded flag's delegated read and write (the state's value).
private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
