package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.selrilia.supersol.presentation.ui.inbox.InBoxEffect
import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

// The message box screen that `InBoxNavHost` shows, written from its callers and its pieces: the top bar
// (`TabScreenContent`), the pager (`TabScreenPagerContent` -> `HomePagerScreen`), the tab selection
// (`HomeScreenPageChangeHandler`) and each page's list (`RecentScreenContent` -> `RecentScreen`).

/**
 * The message box: asks the view model for the rows once ([InBoxEvent.Init]), opens at the tab of [tabArgs] and
 * takes the view model's one-off effects from [sideEffect] (no code names what each opens: they are logged).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabScreen(
    state: HomeScreenState,
    sideEffect: Flow<InBoxEffect>,
    onEvent: (InBoxEvent) -> Unit,
    tabArgs: InboxArgs,
    pages: Array<TabPage> = TabPage.entries.toTypedArray(),
) {
    val pagerState = rememberPagerState(initialPage = tabArgs.tabIndex.ordinal.coerceIn(0, pages.size - 1)) { pages.size }
    LaunchedEffect(Unit) { onEvent(InBoxEvent.Init) }
    LaunchedEffect(sideEffect) { sideEffect.collect { Timber.d("inbox effect %s", it) } }
    Scaffold(
        topBar = { TabScreenContent(state, onEvent) },
        content = { padding -> TabScreenPagerContent(state, pagerState, pages, tabArgs, onEvent).content(padding) },
    )
}

/** The message box's top bar: the back button calls [onBackClick], the settings button [onActionClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopAppBar(state: HomeScreenState, onBackClick: () -> Unit, onActionClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = { HomeTopAppBarBackButton(onBackClick).backButtonContent() },
        actions = { with(HomeTopAppBarActionButton(onActionClick)) { actionButtonContent() } },
    )
}

/**
 * The message box's tabs and pages: the latest rows, the transactions and the notices of [state]; choosing a tab
 * scrolls to its page and tells the view model ([HomeScreenPageChangeHandler]); a row's click opens it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomePagerScreen(
    modifier: Modifier,
    action: (InBoxEvent) -> Unit,
    pagerState: PagerState,
    state: HomeScreenState,
    tabArgs: InboxArgs,
    pages: Array<TabPage>,
) {
    val scope = rememberCoroutineScope()
    val selectedPage = remember { androidx.compose.runtime.mutableStateOf(pagerState.currentPage) }
    val onTabSelected = HomeScreenPageChangeHandler(scope, pagerState, action, selectedPage)
    Column(modifier = modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedPage.value) {
            pages.forEachIndexed { index, page ->
                Tab(selected = index == selectedPage.value, onClick = { onTabSelected(index) }, text = { Text(page.name) })
            }
        }
        HorizontalPager(state = pagerState) { index ->
            val pageState = state.copy(items = state.items.filter { it.isOnPage(pages[index]) })
            RecentScreenContent(
                pageState,
                action,
                { item -> action(InBoxEvent.OpenItemEvent(item)) },
                Modifier,
                rememberPullToRefreshState(),
            ).content()
        }
    }
}

/** Whether a row belongs on [page]: every row on the latest page, the transactions on theirs, the rest on notices. */
private fun InboxItem.isOnPage(page: TabPage): Boolean {
    val transaction = this is InboxItem.BankTransaction || this is InboxItem.CardTransaction ||
        this is InboxItem.InvestTransaction || this is InboxItem.LifeTransaction
    return when (page) {
        TabPage.RECENT -> true
        TabPage.TRANSACTION -> transaction
        TabPage.INFO -> !transaction
    }
}
