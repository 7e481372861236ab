/*
 * Renders a single text line inside a row. With a query it shows the query-limit message, and
 * otherwise it shows the previous-search message filled in with the formatted date, using the
 * normal platform text style.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrilia.supersol.presentation.R
import java.util.Date

private class EmptyRecentRowContent(
    private val hasQuery: Boolean,
    private val date: Date
) {
    @Composable
    fun RowScope.content() {
        Text(
            text = if (hasQuery) {
                stringResource(R.string.inbox_query_limit)
            } else {
                // The date pattern comes from the STLnwi.STLnxb call, and a null formatted date
                // becomes empty text, so the string resource always gets its argument.
                stringResource(
                    R.string.inbox_empty_prev_search,
                    date.formatDateOrDefault(
                        STLnwi.STLnxb(1738538876, -82608371, 369483944, byteArrayOf(), false)
                    ).orEmpty()
                )
            },
            style = ThemeTextStyles.getNormalPlatformStyle()
        )
    }
}
