/*
 * Contract for handling a cancelled drag: a suspending call takes the item's position and offset,
 * and both are also exposed as properties.
 */
package com.selrilia.supersol.presentation.ui.main.ui.animation

import androidx.compose.ui.geometry.Offset
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition

interface DragCancelledAnimation {
    val position: ReorderableItemPosition?
    val offset: Offset

    suspend fun dragCancelled(position: ReorderableItemPosition, offset: Offset)
}
