package unnamed

import unnamed.Navigation.InboxFilter
import unnamed.Navigation.InboxListEmpty
import androidx.compose.foundation.lazy.LazyListScope
import timber.log.Timber

class RecentListLazyBuilder(
    private val items: List<InboxItem>,
    private val filter: InboxFilter,
    private val empty: InboxListEmpty,
    private val onEvent: (InBoxEvent) -> Unit,
    private val limit: Int,
    private val onItemClick: (InboxItem) -> Unit,
    ) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        Timber.d("flatten emitted ${items.size} $filter")

        var lastCategory: String? = null
        for (item in items) {
            val category = item.detail.category
            // A sticky header starts each new category run
            val needHeader = category != lastCategory
            if (needHeader) {
                scope.stickyHeader {
                    StickyHeaderContent(item)
                }
                lastCategory = category
            }
            scope.item {
                RecentListItemContent(item, onEvent, limit, onItemClick)
            }
        }

        if (items.isNotEmpty()) {
            scope.item {
                RecentListLimitContent(filter, onEvent, limit)
            }
            if (empty is InboxListEmpty.Error) {
                scope.item {
                    RecentListFailureContent(empty)
                }
            }
        }
    }
}
