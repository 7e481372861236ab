/*
 * Do-nothing implementation of DragCancelledAnimation: dragCancelled returns at once, position
 * stays null because nothing here sets it, and offset is always zero.
 */
package com.selrilia.supersol.presentation.ui.main.ui.animation

import androidx.compose.ui.geometry.Offset
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition

class NoDragCancelledAnimation : DragCancelledAnimation {
    override var position: ReorderableItemPosition? = null
        private set
    override val offset: Offset = Offset.Zero

    override suspend fun dragCancelled(position: ReorderableItemPosition, offset: Offset) {}
}
