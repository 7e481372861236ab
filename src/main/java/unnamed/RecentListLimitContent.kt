/*
 * Renders one lazy-list item chosen by the filter: a localized query-limit notice or a button.
 */
package unnamed

import unnamed.Navigation.InboxFilter
import unnamed.Navigation.InboxListEmpty
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrilia.supersol.presentation.R

internal class RecentListLimitContent(
    private val status: InboxFilter,
    private val onEvent: (InBoxEvent) -> Unit,
){
    @Composable
    fun LazyItemScope.Content(
    ) {
        // Only the date-sorted filter gets the notice; every other filter case gets the button.
        if (status is InboxFilter.InboxListSortByDate) {
            GreyRoundBox(
                message = stringResource(R.string.inbox_query_limit)
            )
        } else {
            // The event handler is passed through unchanged.
            MoreButton(
                onSelect = onEvent
            )
        }
    }
}
