/*
 * Holds the callback, style, date and query flag so that content() can compose EmptyRecent with
 * them later without the caller passing them again.
 */
package unnamed

import unnamed.Navigation.InboxFilter
import unnamed.Navigation.InboxListEmpty
import androidx.compose.runtime.Composable
import java.util.Date

private class EmptyRecentContent(
    private val onEvent: (InBoxEvent) -> Unit,
    private val style: InboxListEmpty,
    private val date: Date,
    private val hasQuery: Boolean
) {
    @Composable
    fun content() = EmptyRecent(onEvent, style, date, hasQuery)
}
