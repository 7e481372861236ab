/*
 * Renders a lazy-list item for an inbox that is empty because some parts failed, joining the
 * state's text with a localized failure message.
 */
package unnamed

import unnamed.Navigation.InboxFilter
import unnamed.Navigation.InboxListEmpty
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrilia.supersol.presentation.R

internal class RecentListFailureContent(
    private val state: InboxListEmpty,
){
    @Composable
    fun LazyItemScope.Content(
    ) {
        // The cast throws unless state is SomePartsFailed.
        GreyRoundBox(
            message = "${(state as InboxListEmpty.SomePartsFailed).text()} ${stringResource(R.string.inbox_empty_some_parts_failed)}"
        )
    }
}
