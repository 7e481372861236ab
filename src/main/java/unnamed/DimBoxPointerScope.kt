package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Keeps awaiting pointer events for as long as the pointer scope is active.
internal suspend fun AwaitPointerEventScope.dimPointerLoop() {
    while (true) {
        awaitPointerEvent()
    }
}
