/*
 * Renders one inbox date row: the item's date is reformatted by DateUtils.convertDateFormat using
 * two decoded format arguments, then drawn as a single-line caption in a full-width, fixed-height
 * column. The preview function feeds sample inbox items through the same composable.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.inbox.model.InboxPreviewParamProvider

@Composable
fun DateItem(item: InBoxUiBase) {
    val isPreview = LocalInspectionMode.current
    // In inspection mode the text gets a white backdrop; at runtime it stays transparent, so the
    // column's palette background shows through.
    val backgroundColor = if (isPreview) Color.White else Color.Transparent
    // The fixed 40dp height and maxLines = 1 keep every date row the same size, however long the
    // formatted date is.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white)
            .height(40.dp),
    ) {
        // Both format arguments are decoded again on each recomposition, and the returned string
        // is shown unchanged.
        val date = DateUtils.convertDateFormat(
            item.date,
            StringDecoder.decodeBytesThreeInts(byteArrayOf(), 1308519359, -765592593, -2044920798, false),
            StringDecoder.decodeFourIntsBytes(-2091763484, -1055998878, -295493860, 510314933, byteArrayOf(), false)
        )
        Text(
            text = date,
            textAlign = TextAlign.Center,
            color = ColorPalette.paletteColor02,
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp)
                .background(
                    color = backgroundColor
                ),
            maxLines = 1,
            style = ThemeTextStyles.getSemiBoldCaptionStyle()
        )
    }
}

@Preview
@Composable
private fun DateScreenPreview(
    @PreviewParameter(InboxPreviewParamProvider::class) item: InboxItem
) {
    // Only the base part of each provided InboxItem reaches DateItem.
    DateItem(item.base)
}
