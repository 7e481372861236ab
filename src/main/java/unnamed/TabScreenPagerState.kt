/*
 * Gives the page count by returning pages.size on each call.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage

class TabScreenPagerState(
    private val pages: Array<TabPage>,
) : () -> Int {
    override fun invoke(): Int =  pages.size
}
