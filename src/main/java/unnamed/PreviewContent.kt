/*
 * Wraps a list of inbox items as a composable lambda that calls showRecentListScreenPreview.
 */
package unnamed

import androidx.compose.runtime.Composable

class PreviewContent(
    private val items: List<InboxItem>
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        showRecentListScreenPreview(items)
}
