/*
 * Holds the feedback for a drag as a TransferSink: a Compose state with the current DragState and
 * an animated Offset. On cancel, dragCancelled records the state, jumps the offset to where the
 * pointer was released, springs it back to zero without bounce at the given stiffness, then clears
 * the state. currentState and currentOffset expose both values to readers.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class DragController(val stiffness: Float = 400f) : TransferSink {
    private val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
    /**
     * Kept in Compose state so readers of currentState recompose when it changes.
     */
    private val dragStateHolder = mutableStateOf<DragState?>(null)

    private fun updateDragState(newValue: DragState?) {
        dragStateHolder.value = newValue
    }

    // Snaps to the release offset, then springs back to zero.
    override suspend fun dragCancelled(dragState: DragState, upOffset: Offset) {
        updateDragState(dragState)
        // snapTo stops any running animation on this Animatable before setting the value.
        offsetAnimatable.snapTo(upOffset)

        val target = Offset.Zero
        offsetAnimatable.animateTo(
            targetValue = target,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = stiffness,
                visibilityThreshold = Offset.VisibilityThreshold
            )
        )
        // Reached only after animateTo finishes; if the calling coroutine is cancelled first, the
        // state stays set.
        updateDragState(null)
    }

    override fun currentState(): DragState? = dragStateHolder.value

    override fun currentOffset(): Offset = offsetAnimatable.value

}
