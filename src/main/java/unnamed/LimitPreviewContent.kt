/*
 * Wraps a list of inbox items as a composable lambda that renders RecentListScreenLimitPreview.
 */
package unnamed

import androidx.compose.runtime.Composable

class LimitPreviewContent(
    private val items: List<InboxItem>,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() = RecentListScreenLimitPreview(list = items)
}
