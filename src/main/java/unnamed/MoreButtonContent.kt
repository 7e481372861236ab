package unnamed

import androidx.compose.runtime.Composable
import unnamed.InBoxEvent

// Re-renders the "more" button with the captured click handler.
class MoreButtonContent(
    private val onClick: (InBoxEvent) -> Unit
) {

    @Composable
    fun List() {
        MoreButton(onClick)
    }
}
