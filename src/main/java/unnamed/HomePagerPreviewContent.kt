/*
 * Wraps a fixed list of inbox items so HomePagerScreenPreview can render them.
 */
package unnamed

import androidx.compose.runtime.Composable

class HomePagerPreviewContent(private val items: List<InboxItem>) {
    @Composable
    fun Content() = HomePagerScreenPreview(args = items)
}
