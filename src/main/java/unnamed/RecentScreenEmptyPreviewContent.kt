/*
 * Holds a list of items and passes it to RecentScreenEmptyPreview when content() is composed.
 */
package unnamed

import androidx.compose.runtime.Composable

private class RecentScreenEmptyPreviewContent(
    private val items: List<InboxItem>
) {
    @Composable
    fun content() = RecentScreenEmptyPreview(items)
}
