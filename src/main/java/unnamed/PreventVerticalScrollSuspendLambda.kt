/*
 * Runs vertical drag detection that consumes each vertical drag change through
 * PreventVerticalScrollConsumer, so every vertical drag is marked as consumed.
 */
package unnamed

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.preventVerticalScroll() = detectVerticalDragGestures(
    onVerticalDrag = PreventVerticalScrollConsumer,
)
