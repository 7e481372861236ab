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
                    DateItem(item.detail)
                }
                lastCategory = category
            }
            scope.item {
                with(RecentListItemContent(item, onEvent, onItemClick)) { Content() }
            }
        }

        if (items.isNotEmpty()) {
            scope.item {
                with(RecentListLimitContent(filter, onEvent)) { Content() }
            }
            if (empty is InboxListEmpty.Error) {
                scope.item {
                    with(RecentListFailureContent(empty)) { Content() }
                }
            }
        }
    }
}

/**
 * The content of [RecentListScreen]'s list: the rows of [list] under their date headers, then the limit notice or the
 * "more" button and the failure notice. [currentOrder] is not read.
 */
fun buildLazyListScope(
    list: List<InboxItem>,
    filter: InboxFilter,
    onSelect: (InBoxEvent) -> Unit,
    emptyState: InboxListEmpty,
    currentOrder: Any?,
    onItemClick: (InboxItem) -> Unit,
): LazyListScope.() -> Unit = RecentListLazyBuilder(list, filter, emptyState, onSelect, 0, onItemClick)
