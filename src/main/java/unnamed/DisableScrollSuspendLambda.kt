/*
 * Runs horizontal drag detection that consumes each horizontal drag change through
 * DisableScrollConsumer, so every horizontal drag is marked as consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.disableScroll() = detectHorizontalDragGestures(
    onHorizontalDrag = DisableScrollConsumer,
)
