/*
 * Draws the inbox's recent list and lays either a loading spinner or an empty-state panel over it,
 * choosing by the screen state's layout mode. RecentScreen always composes RecentListScreen first
 * and then branches on layoutMode. Loading shows ShowLoading. Empty shows EmptyRecent. Empty and
 * both list-sort modes also finish the caller's pull-to-refresh state through the private
 * endRefresh extension. User actions leave only through the two callbacks, such as the refresh
 * button sending InBoxEvent.CheckRefresh, and the two previews feed fixed HomeScreenState values
 * down the same path.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inbox.model.RecentPreviewParamProvider
import java.util.Date
import timber.log.Timber

/**
 * Keeps no state of its own: the caller owns the pull-to-refresh state and starts refreshes, and
 * this function only ends them. modifier goes only to the list, not to the loading or empty
 * overlays.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentScreen(
    screenState: HomeScreenState,
    onClickInboxEvent: (InBoxEvent) -> Unit,
    onClickRecent: (InboxItem) -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState,
) {
    // Debug log whose tag and message both come from StringDecoder.decode; nothing else in the
    // function depends on it.
    Timber.tag(StringDecoder.decode(1960989121, byteArrayOf(), -1431674990, -118678122, false))
        .d(StringDecoder.decode(-393119553, byteArrayOf(), 71056004, false))
    // Box stacks its children in order, so the loading or empty panel composed after the list
    // draws over it instead of replacing it, and the list stays composed in every mode.
    Box {
        Timber.d("flatten emitted RecentScreen ${screenState.items.size} ${screenState.layoutMode}")
        RecentListScreen(
            screenState.items,
            onClickInboxEvent,
            screenState.layoutMode,
            screenState.style,
            modifier,
            onClickRecent
        )
        Timber.d("RecentScreen Loading ${screenState.layoutMode}")
        // The smart-cast val lets the Empty branch read lastUpdate and failedRefresh. Loading does
        // not end the refresh, so the indicator stays up while data loads, and any mode not
        // matched here leaves the indicator as it is.
        when (val layoutMode = screenState.layoutMode) {
            is Navigation.InboxFilter.Loading -> {
                ShowLoading()
            }

            is Navigation.InboxFilter.Empty -> {
                // endRefresh is composable, so its effect is tied to this branch staying in
                // composition. For example, moving from Loading to Empty launches the hide
                // animation once.
                state.endRefresh()
                EmptyRecent(
                    onClickInboxEvent,
                    screenState.style,
                    layoutMode.lastUpdate,
                    layoutMode.failedRefresh
                )
            }

            is Navigation.InboxFilter.InboxListSortByDate -> {
                state.endRefresh()
            }

            is Navigation.InboxFilter.InboxListSortNone -> {
                state.endRefresh()
            }

            else -> {}
        }
    }
}

/**
 * failedRefresh only turns the button text red and does not change the layout. homeStyle adds the
 * grey notice only for PartialFailure, and every other style shows the base panel.
 */
@Composable
fun EmptyRecent(
    onClickInboxEvent: (InBoxEvent) -> Unit,
    homeStyle: Navigation.InboxListEmpty,
    lastUpdate: Date,
    failedRefresh: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.img_no_data),
            contentDescription = null,
            modifier = Modifier.width(160.dp).height(160.dp),
            contentScale = ContentScale.Inside
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.inbox_empty_no_data),
            style = emptyTextStyle()
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = {
                onClickInboxEvent(InBoxEvent.CheckRefresh)
            },
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White, // 버튼 배경색
                contentColor = Color.Black // 버튼 텍스트/아이콘 색상
            ),
            border = BorderStroke(1.dp, ColorPalette.paletteColor05),
            modifier = Modifier.height(40.dp)
        ) {
            // The label is the Date's toString() output, not a localized string, so its format
            // follows java.util.Date.
            Text(
                text = lastUpdate.toString(),
                color = if (failedRefresh) Color.Red else Color.Unspecified
            )
        }
        if (homeStyle is Navigation.InboxListEmpty.PartialFailure) {
            // For example, failedParts "A, B" gives "A, B", one space, then the resource text.
            val str =
                homeStyle.failedParts + " " + stringResource(R.string.inbox_empty_some_parts_failed)
            GreyRoundBox(str)
        }
    }
}

/**
 * Fills the available space and centres a 48dp round-capped spinner, with a pill-shaped label 10dp
 * below it.
 */
@Composable
fun ShowLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ProgressColor,
            strokeWidth = 8.dp,
            trackColor = ProgressTrackColor,
            strokeCap = StrokeCap.Round
        )
        Spacer(Modifier.height(10.dp))
        // Modifier order matters here: clip and background come before padding, so the 22dp
        // rounded fill also covers the 20dp by 8dp padding around the text.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(22.dp))
                .background(LoadingBackgroundColor)
                .padding(horizontal = 20.dp, vertical = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.inbox_loading_message),
                modifier = Modifier.align(Alignment.Center),
                color = LoadingTextColor,
                textAlign = TextAlign.Center,
                style = loadingTextStyle()
            )
        }
    }
}

/**
 * Shows the given list with InboxListSortNone, so no overlay is drawn and the pull state is ended
 * straight away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentScreenPreview(@PreviewParameter(provider = RecentPreviewParamProvider::class) list: List<InboxItem>) {
    val state = rememberPullToRefreshState()
    RecentScreen(
        HomeScreenState(
            list,
            UnReadItem(true),
            false,
            true,
            Navigation.InboxFilter.InboxListSortNone,
            Navigation.InboxListEmpty.None
        ),
        onClickInboxEvent = {},
        onClickRecent = {},
        state = state
    )
}

/**
 * Drives the Empty branch with the current time and failedRefresh true, which turns the label red.
 * The PartialFailure style makes the grey notice appear, and the list is left empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentScreenEmptyPreview(@PreviewParameter(provider = RecentPreviewParamProvider::class) list: List<InboxItem>) {
    val state = rememberPullToRefreshState()
    RecentScreen(
        HomeScreenState(
            emptyList(),
            UnReadItem(true),
            false,
            true,
            Navigation.InboxFilter.Empty(Date(), true),
            Navigation.InboxListEmpty.PartialFailure(
                StringDecoder.decode(byteArrayOf(), -1236695247, 254227610, -1563549553, false)
            )
        ),
        onClickInboxEvent = {},
        onClickRecent = {},
        state = state
    )
}

// The code gives no values for these colours and styles: the spinner keeps Material's defaults, the loading box draws
// no fill, and the texts keep the surrounding style and content colour.
private val ProgressColor: Color
    /**
     * Read through a composable getter because the Material default is itself composable and
     * follows the current theme.
     */
    @Composable get() = ProgressIndicatorDefaults.circularColor
private val ProgressTrackColor: Color
    @Composable get() = ProgressIndicatorDefaults.circularTrackColor
private val LoadingBackgroundColor = Color.Unspecified
private val LoadingTextColor = Color.Unspecified

@Composable
private fun emptyTextStyle(): TextStyle = LocalTextStyle.current

@Composable
private fun loadingTextStyle(): TextStyle = LocalTextStyle.current

// The screen ends the pull-to-refresh indicator once the list is known; material3 1.3's state has no endRefresh(),
// so the indicator is animated back to hidden.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PullToRefreshState.endRefresh() {
    // Keyed on the state object. Recomposing with the same state does not restart the animation,
    // but a new state object, or leaving and re-entering the calling branch, does.
    LaunchedEffect(this) { animateToHidden() }
}
