/*
 * Supplies a new mutable boolean state, initially true only if a decoded number exceeds 1.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ShowExpandedMoreState
    : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(
        value = Integer.parseInt(Strings.decrypt(1669299677, 705586283, byteArrayOf(-100), false)) > 1
    )
}
