/*
 * Drag callback that consumes every pointer change it gets and ignores the drag amount.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

object DisableScrollConsumer : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) = change.consume()
}
