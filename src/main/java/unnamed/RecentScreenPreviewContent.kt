/*
 * Holds a list of items and passes it to RecentScreenPreview when content() is composed.
 */
package unnamed

import androidx.compose.runtime.Composable

private class RecentScreenPreviewContent(
    private val items: List<InboxItem>
) {
    @Composable
    fun content() = RecentScreenPreview(items)
}
