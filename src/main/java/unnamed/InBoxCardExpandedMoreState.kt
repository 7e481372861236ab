/*
 * Creates a fresh mutable boolean state, true only when a decoded number exceeds 1.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InBoxCardExpandedMoreState
    : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(
        value = Integer.parseInt(Strings.unscramble(byteArrayOf(108), -2120296863, 678686085, -698903552, false)) > 1
    )
}
