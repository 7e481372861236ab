/*
 * Renders an inbox list as a lazily scrolled column, plus two helper composables: a rounded button
 * that emits a navigation event and a grey rounded box showing a message. RecentListScreen holds
 * only its scroll position. The items, filter and empty state come from the caller, and
 * buildLazyListScope turns them into list content. User actions go back up through the onSelect
 * and onItemClick callbacks. Two previews feed sample lists from InboxPreviewParamProvider, one
 * unsorted and one filtered by the current date.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.inbox.compose.recentlist.InfoMoreRowContent
import com.selrilia.supersol.presentation.ui.inbox.model.InboxPreviewParamProvider
import java.util.Date
import timber.log.Timber

/**
 * Stateless apart from scrolling, so the same list, filter and emptyState inputs always yield the
 * same content. onItemClick defaults to a no-op, so rows ignore taps unless the caller supplies a
 * handler.
 */
@Composable
fun RecentListScreen(
    list : List<InboxItem>,
    onSelect: (InBoxEvent) -> Unit,
    filter : Navigation.InboxFilter,
    emptyState: Navigation.InboxListEmpty,
    modifier: Modifier = Modifier,
    onItemClick: (InboxItem) -> Unit = {}
){
    // The scroll position is remembered across recompositions, so refreshing list does not jump
    // back to the top while the composable stays in composition.
    val state = rememberLazyListState()
    // Runs on every recomposition, not once per screen, so this debug line repeats whenever the
    // inputs change. Both the tag and the message come from STLnwi calls.
    Timber.Forest.tag(STLnwi.STLnxf(-1233060753, -816021948, -832711803, byteArrayOf(), -2017156116, false))
        .d(STLnwi.STLnwz(-872064326, byteArrayOf(), -766661693, 928325147, false))

    // The 130.dp bottom padding lets the last rows scroll clear of anything drawn over the bottom
    // of the screen. currentOrder is passed as null, leaving ordering to buildLazyListScope and
    // the filter.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 130.dp,
        ),
        state = state,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = buildLazyListScope(list = list, filter = filter, onSelect = onSelect, emptyState = emptyState, currentOrder = null, onItemClick = onItemClick)
    )


}

/**
 * Fills the available space and centers a single button. Tapping it sends NavigateTo(InboxLatest)
 * through onSelect rather than navigating directly.
 */
@Composable
fun MoreButton(onSelect: (InBoxEvent) -> Unit, ) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
){
    // The 1.dp border and 23.dp corners shape the button. Its label comes from
    // InfoMoreRowContent.content, so the text is set there, not here.
    Button(
        onClick = {
            onSelect.invoke(InBoxEvent.NavigateTo(Navigation.InboxState.InboxLatest))
        },
        modifier = Modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.Black,
        ),
        shape = RoundedCornerShape(23.dp),
        border = BorderStroke(1.dp, ColorPalette.paletteColor05),
        content = InfoMoreRowContent.content
    )
}

/**
 * The clip comes before background, so the grey fill follows the 12.dp rounded corners instead of
 * a square.
 */
@Composable
fun GreyRoundBox(message: String) = Column(
    modifier = Modifier
        .padding(top = 20.dp)
        .wrapContentSize(Alignment.Center)
        .clip(shape = RoundedCornerShape(12.dp))
        .background(ColorPalette.paletteColor01),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
){
    // The fixed 60.dp height keeps the box the same size whether the message is short or long.
    Box(
        modifier = Modifier
            .height(60.dp)
            .padding(10.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Align.Center overrides the Box's TopStart alignment for this text, so the message sits
        // centered in the box.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = message,
            color = ColorPalette.paletteColor03,
            fontSize = 14.dpIntToSp(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun RecentListScreenPreview(
    @PreviewParameter(InboxPreviewParamProvider::class) list: List<InboxItem>,
) = RecentListScreen(
    list = list,
    onSelect = {},
    filter = Navigation.InboxFilter.InboxListSortNone,
    emptyState = Navigation.InboxListEmpty.Empty(message = STLnwi.STLnwy(byteArrayOf(), -1433489476, -1423317994, 874426970, false)),
)

/**
 * Date() is evaluated on every preview render, so the date filter uses the moment of rendering.
 */
@Preview
@Composable
internal fun RecentListScreenLimitPreview(
    @PreviewParameter(InboxPreviewParamProvider::class) list: List<InboxItem>,
) = RecentListScreen(
    list = list,
    onSelect = {},
    filter = Navigation.InboxFilter.InboxListSortByDate(date = Date()),
    emptyState = Navigation.InboxListEmpty.Empty(message = STLnwi.STLnwx(-87336953, -1643707675, byteArrayOf(), false)),
)
