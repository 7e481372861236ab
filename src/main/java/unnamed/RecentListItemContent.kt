package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RecentListItemContent(
    private val item: InboxItem
) {

    @Composable
    fun LazyItemScope.itemContent() {
        ItemCard(item.title)
    }
}
