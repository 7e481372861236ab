/*
 * Runs dimPointerLoop inside a pointer-event scope, so this suspends until the pointer input is
 * cancelled.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.dimPointerInput() {
    awaitPointerEventScope {
        dimPointerLoop()
    }
}
