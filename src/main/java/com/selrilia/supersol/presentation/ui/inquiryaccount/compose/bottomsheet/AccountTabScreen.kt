/*
 * Renders the account-picker bottom sheet: a spinner while loading, and when idle either one
 * account list or a tab row over a horizontal pager. AccountTabScreen branches first on
 * state.loadingState and then on state.accountTabInfo. In the Multiple case the pager's first page
 * comes from the selected tab page. Tab clicks animate the pager, and every change of its current
 * page is reported upward as ChangeTab through onBottomEvent. Each list keeps its own highlighted
 * row and passes item events on through onEventSent.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.AccountBottomSheetStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.model.BankAccountTabPage
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.AccountInfoItem
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfoItemParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountPreviewParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import kotlinx.coroutines.launch
import unnamed.ColorPalette

/**
 * The result is how far the pager sits from the given page, in page widths. For example,
 * currentPage 1, page 1 and fraction 0.3 give 0.3, while currentPage 2 and page 1 with fraction 0
 * give 1.0.
 */
private fun calculateCurrentOffsetForPage(pagerState: PagerState, page: Int): Float {
    return (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
}


// Shifts the content horizontally by the pager's current scroll offset.
private fun Modifier.pagerFadeTransition(page: Int, state: PagerState) = graphicsLayer {
    // The offset is scaled by the layer's width into pixels, so a 0.3 offset on a 1000px-wide
    // layer moves the content 300px. Alpha is held at 1, so the content stays fully opaque while
    // it moves.
    translationX = calculateCurrentOffsetForPage(state, page).times(size.width)
    alpha = 1f
}

/**
 * Design-time preview of one account row drawn in its selected state, with no-op callbacks and the
 * sample account from AccountInfoItemParamProvider.
 */
@Preview(showBackground = true)
@Composable
private fun AccountInfoItemPreview(
    @PreviewParameter(AccountInfoItemParamProvider::class) item: Account
) {
    AccountInfoItem(
        data = item,
        isSelectedItem = true,
        onEventSent = {},
        onclick = {}
    )
}

/**
 * Vertical list of accounts in which exactly one row is highlighted at a time. Tapping a row moves
 * the highlight locally, while the row itself reports its own event through onEventSent.
 */
@Composable
fun AccountListScreen(
    accountList: List<Account>,
    selectedIndex: Int,
    onEventSent: (AccountStateContract.Event) -> Unit,
) {
    // The remember call has no key, so selectedIndex only seeds the highlight on first
    // composition. A later, different selectedIndex does not move it. An index outside the list,
    // such as -1, leaves no row highlighted.
    var rememberIndex by remember { mutableIntStateOf(selectedIndex) }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Rows are compared by list position, not by account identity, so reordering the list
        // moves the highlight to whatever account now sits at that index.
        itemsIndexed(accountList) { index, account ->
            AccountInfoItem(
                data = account,
                isSelectedItem = index == rememberIndex,
                // The item itself sends UpdateAccountDetail for the chosen account.
                onEventSent = onEventSent,
                onclick = {
                    rememberIndex = index
                }
            )
        }
    }
}

/**
 * Preview of the two-tab layout. Because OTHER_BANK is not SHINHAN_BANK, the pager opens on page
 * 1.
 */
@Preview(showBackground = true)
@Composable
private fun AccountScreenPreview(
    @PreviewParameter(AccountPreviewParamProvider::class) item: List<Account>
) {
    AccountTabScreen(
        state = AccountBottomSheetStateContract.State(
            accountTabInfo = AccountBottomSheetStateContract.TabInfos.Multiple(
                BankAccountTabPage.OTHER_BANK to 0
            ),
            accountList = item, loadingState = AccountBottomSheetStateContract.LoadingState.Idle
        ),
        onBottomEvent = {},
        onEventSent = {}
    )
}

/**
 * The position of each tab in pages is both its tab index and its pager page. The default takes
 * every BankAccountTabPage entry in declaration order.
 */
@Composable
fun AccountTabScreen(
    state: AccountBottomSheetStateContract.State,
    onBottomEvent: (AccountBottomSheetStateContract.Event) -> Unit,
    onEventSent: (AccountStateContract.Event) -> Unit,
    pages: Array<BankAccountTabPage> = BankAccountTabPage.entries.toTypedArray(),
) {

    // Any loading state other than Idle or Loading falls through to the empty else branch and
    // draws nothing.
    when (val loadingState = state.loadingState) {
        AccountBottomSheetStateContract.LoadingState.Idle -> {

            // Tab info that is neither Single nor Multiple draws nothing.
            when (val tabInfo = state.accountTabInfo) {
                is AccountBottomSheetStateContract.TabInfos.Single -> {
                    AccountListScreen(
                        accountList = state.accountList,
                        selectedIndex = tabInfo.index,
                        onEventSent = onEventSent
                    )
                }

                is AccountBottomSheetStateContract.TabInfos.Multiple -> {

                    // infos holds a tab page paired with the account index to highlight, for
                    // example OTHER_BANK to 0.
                    val (selectedTabPage, multiIndex) = tabInfo.infos
                    // SHINHAN_BANK maps to page 0 and any other tab page maps to page 1. The pager
                    // state is remembered, so a later change of selectedTabPage does not move the
                    // pager. pageCount is read from pages.size.
                    val pagerState =
                        rememberPagerState(
                            initialPage = if (selectedTabPage == BankAccountTabPage.SHINHAN_BANK) 0 else 1,
                            pageCount = { pages.size })
                    val coroutineScope = rememberCoroutineScope()
                    // Reading currentPage during composition makes the tab row and its indicator
                    // recompose whenever the pager settles toward a different page.
                    val tabIndex = pagerState.currentPage
                    // Keyed on the page index, this effect runs once on first composition and
                    // again on each page change. ChangeTab is therefore sent for the initial page
                    // too, not only after a swipe or tap.
                    LaunchedEffect(pagerState.currentPage) {
                        onBottomEvent(AccountBottomSheetStateContract.Event.ChangeTab(pagerState.currentPage))
                    }


                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {

                        // The built-in divider is suppressed because the 24dp horizontal padding
                        // would shorten it. A full-width HorizontalDivider is drawn just below
                        // instead.
                        TabRow(
                            selectedTabIndex = tabIndex,
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .background(Color.White),
                            indicator = { tabPositions ->
                                TabRowDefaults.SecondaryIndicator(
                                    modifier = Modifier
                                        .tabIndicatorOffset(tabPositions[tabIndex])
                                        .height(2.dp),
                                    color = ColorPalette.paletteColor21
                                )
                            },
                            divider = {}
                        ) {
                            // One tab is drawn per entry in pages, in the same order the pager
                            // uses, so tab index and page index line up.
                            pages.forEachIndexed { index, page ->
                                val isSelected = pagerState.currentPage == index
                                Tab(
                                    selected = isSelected,
                                    onClick = {
                                        coroutineScope.launch {
                                            // animateScrollToPage suspends, so it runs in the
                                            // remembered composition scope. When it finishes,
                                            // currentPage changes and the effect above sends
                                            // ChangeTab.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(40.dp)
                                        .background(Color.White)
                                ) {
                                    Text(text = stringResource(page.titleResId))
                                }
                            }
                        }
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        // Adds a 12dp gap between the divider and the pager content.
                        Spacer(modifier = Modifier.size(12.dp))

                        HorizontalPager(
                            state = pagerState,
                            modifier =
                            Modifier
                                .fillMaxSize()
                                .background(Color.White),
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            Box(
                                modifier = Modifier.pagerFadeTransition(
                                    pagerState.currentPage,
                                    pagerState
                                ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Every page shows the same state.accountList, and each one starts
                                // with multiIndex highlighted.
                                AccountListScreen(
                                    accountList = state.accountList,
                                    selectedIndex = multiIndex,
                                    onEventSent = onEventSent
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
        AccountBottomSheetStateContract.LoadingState.Loading -> {

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart ) {
                // The indicator's own align(Center) overrides the Box's TopStart alignment, so the
                // 48dp spinner sits in the middle of the sheet.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    color = ColorPalette.paletteColor08,
                    strokeWidth = 8.dp,
                    trackColor = ColorPalette.getTrackColor(),
                    strokeCap = StrokeCap.Round
                )
            }
        }

        else -> {}
    }
}
