/*
 * Marks a drag start by id, with an optional starting offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

data class StartDrag(val id: Long, val offset: Offset? = null)
