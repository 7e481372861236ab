/*
 * Draws one page of the home pager: the page index picks a TabPage from pages, and each tab kind
 * opens its own keyed replaceable group. The RECENT page draws RecentScreen at full size and
 * writes a debug line once through a LaunchedEffect. TRANSACTION and INFO each remember an initial
 * tab text, build a JSONObject from it and, unless skipLogging is set, pass it with the pager's
 * current page to logEvent or logInfoEvent. Any other tab opens an empty group, and a trace
 * section wraps the whole call when tracing is active.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.selrilia.domain.model.MsgBoxTab
import com.selrilia.supersol.presentation.ui.inbox.compose.home.TabPage

import org.json.JSONObject

import timber.log.Timber

// Content of a single home pager page, chosen by the page's TabPage.
class HomeScreenPagerContent(
    val pages: Array<TabPage>,
    val state: HomeUiModels.HomeUiState,
    val onEvent: (HomeUiModels.HomeEvent) -> Unit,
    val onItemClick: (InboxItem) -> Unit,
    val pullRefreshState: PullToRefreshState,
    val flags: Int,
    val skipLogging: Boolean,
    val pagerState: PagerState,
    val tabSelection: TabSelection?,
    val pageIndex: MutableState<Int?>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * pagerScope is never read. i is the page index, and i2 is the caller's changed-flags word,
     * which only reaches traceEventStart.
     */
    fun renderPage(pagerScope: PagerScope, i: Int, doApproach: Composer, i2: Int) {
        // Both the trace start and the trace end are guarded by isTraceInProgress. The key and
        // dirty arguments are each picked from two adjacent constants by comparing a parsed STLnwi
        // string.
        if (isTraceInProgress()) {
            traceEventStart(
                if (Integer.parseInt(
                        STLnwi.STLnxg(-1050073495, -1140270492, -97762456, 1150880566, byteArrayOf(), false)
                    ) > -1429943214
                ) -1429943213 else -1429943214,
                i2,
                if (Integer.parseInt(
                        STLnwi.STLnxe(-81667877, 519843309, byteArrayOf(), -1024414370, 837238370, false)
                    ) > -2
                ) -1 else -2,
                STLnwi.STLnww(-1854695363, byteArrayOf(), 191614980, false)
            )
        }
        // i must be a valid index into pages, or ArrayIndexOutOfBoundsException is thrown before
        // any group is opened.
        val tab = pages[i]
        val composer = doApproach
        // Each branch opens exactly one outer replaceable group with its own key, and the
        // endReplaceableGroup after the when closes it. A new branch that skipped its own
        // startReplaceableGroup would leave the groups unbalanced.
        when (tab) {
            TabPage.RECENT -> {
                composer.startReplaceableGroup(
                    if (Integer.parseInt(
                            STLnwi.STLnwz(933962991, byteArrayOf(), -1893830988, 1401751622, false)
                        ) > 1718309616
                    ) 1718309617 else 1718309616
                )
                // The fraction is 1.0f or 0.0f, depending on whether the parsed STLnwv string is
                // positive; 0.0f sizes the page to zero.
                val modifier = Modifier.fillMaxSize(
                    if (Integer.parseInt(STLnwi.STLnwv(byteArrayOf(), 1558708237, -815010074, false)) > 0) 1.0f
                    else 0.0f
                )
                // Forward the caller's changed flags for the passed parameters.
                val recentFlags = flags shr 12 and 0x380 or (flags shr 18 and 0x70 or 0xc08)
                // recentFlags moves flag bits 19-21 down to bits 7-9 and bits 22-24 down to bits
                // 4-6, then sets bits 3, 10 and 11 with 0xc08. For example, flags = 0x380000 gives
                // 0x380 or 0 or 0xc08 = 0xf88. recentMask is 0xE000 or 0xE001 and is applied to
                // flags shifted right by 2 or 3 in the call below.
                val recentMask = if (Integer.parseInt(
                        STLnwi.STLnwy(byteArrayOf(), -1497903142, 1764860730, 1187731716, false)
                    ) > 57345
                ) 57345 else 57344
                RecentScreen(
                    state,
                    onEvent,
                    onItemClick,
                    modifier,
                    pullRefreshState,
                    composer,
                    recentFlags or (flags shr (if (Integer.parseInt(
                            STLnwi.STLnxe(-1445128411, 1914891944, byteArrayOf(38), -1164455037, 1567683101, false)
                        ) > 2
                    ) 3 else 2) and recentMask),
                    if (Integer.parseInt(
                            STLnwi.STLnwz(-935212962, byteArrayOf(), 2037146878, 929153840, false)
                        ) <= 1
                    ) 0 else 1
                )
                // With Unit as its key, the effect starts once when the RECENT page enters
                // composition and is not restarted on recomposition.
                LaunchedEffect(Unit, {
                    Timber.tag(STLnwi.STLnwv(byteArrayOf(), -1841317727, 31715067, false))
                        .d(STLnwi.STLnxf(354680780, -1838502710, 206078104, byteArrayOf(), -74819937, false))
                }, composer, 70)
            }

            TabPage.TRANSACTION -> {
                composer.startReplaceableGroup(
                    if (Integer.parseInt(
                            STLnwi.STLnxg(-1399235985, -1314707365, 607451979, -612868481, byteArrayOf(), false)
                        ) > 1718310191
                    ) 1718310192 else 1718310191
                )
                // tabSelection only matters when the remembered value is first created.
                val selection = tabSelection
                Integer.parseInt(STLnwi.STLnwz(-935212962, byteArrayOf(), 2037146878, 929153840, false))
                Integer.parseInt(STLnwi.STLnwz(-935212962, byteArrayOf(), 2037146878, 929153840, false))
                // This inner group is the expanded form of remember: the text is computed only
                // while the slot holds Composer.Empty. After the page's first composition, a later
                // change to tabSelection does not change selectedTabType.
                composer.startReplaceableGroup(-492369756)
                sourceInformation(
                    composer,
                    STLnwi.STLnwy(byteArrayOf(), 374415149, 2078204425, 1977925569, false)
                )
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === Composer.Empty) {
                    // The selection's text is used only when it targets MsgBoxTab.TRANSACTION; a
                    // null selection, or one for another tab, falls back to a fixed STLnwi string.
                    rememberedValue = if (selection != null && selection.msgBoxTab == MsgBoxTab.TRANSACTION) {
                        selection.text.value
                    } else STLnwi.STLnwv(byteArrayOf(), -331200935, 1247520393, false)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // The cast throws ClassCastException if selection.text.value is not a String.
                val selectedTabType = rememberedValue as String
                // The payload gets four entries. The third entry's value depends on whether
                // getPageIndex returns null for the shared pageIndex state, and the fourth reuses
                // the string used in that null case.
                val jSONObject = JSONObject()
                jSONObject.put(
                    STLnwi.STLnxa(1203775859, 982503675, byteArrayOf(), -88126846, false),
                    STLnwi.STLnwy(byteArrayOf(), 727849391, -542855798, 1324395161, false)
                )
                jSONObject.put(
                    STLnwi.STLnxd(-665362965, byteArrayOf(), 1109571897, -1248053258, -1110790162, false),
                    selectedTabType
                )
                jSONObject.put(
                    STLnwi.STLnwz(1868383648, byteArrayOf(), -1012910316, 1447065775, false),
                    if (getPageIndex(pageIndex) == null) STLnwi.STLnwx(-851192677, -939681832, byteArrayOf(-117), false)
                    else STLnwi.STLnxc(byteArrayOf(-28), -1510489806, 1306668658, 1853209317, 1419119978, false)
                )
                jSONObject.put(
                    STLnwi.STLnwy(byteArrayOf(), -313969095, 246331438, -717439066, false),
                    STLnwi.STLnwx(-851192677, -939681832, byteArrayOf(-117), false)
                )
                // skipLogging suppresses only logEvent; the JSON is still built and still written
                // to Timber below. 4166 is passed as logEvent's changed-flags word.
                if (!skipLogging) {
                    logEvent(
                        STLnwi.STLnwv(byteArrayOf(), 1913004154, 1362950859, false),
                        jSONObject,
                        pagerState.currentPage,
                        state,
                        composer,
                        4166
                    )
                }
                // This debug line runs on every recomposition of the page, unlike the one-time
                // LaunchedEffect on the RECENT page.
                Timber.tag(STLnwi.STLnxg(-1066848217, 310636560, 176834064, 1100598678, byteArrayOf(), false))
                    .d(">>>>> 1 : $jSONObject")
            }

            // Follows the TRANSACTION branch, with a fixed group key, MsgBoxTab.INFO as the
            // matching tab, a different value for the first JSON entry and logInfoEvent as the
            // logger.
            TabPage.INFO -> {
                composer.startReplaceableGroup(1718311493)
                val selection = tabSelection
                composer.startReplaceableGroup(-492369756)
                sourceInformation(
                    composer,
                    STLnwi.STLnwy(byteArrayOf(), 374415149, 2078204425, 1977925569, false)
                )
                var rememberedValue = composer.rememberedValue()
                // This uses the same remember key as the TRANSACTION branch, but the two branches
                // sit in different outer groups, so each keeps its own remembered text.
                if (rememberedValue === Composer.Empty) {
                    rememberedValue = if (selection != null && selection.msgBoxTab == MsgBoxTab.INFO) {
                        selection.text.value
                    } else STLnwi.STLnwv(byteArrayOf(), -331200935, 1247520393, false)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                val selectedTabType2 = rememberedValue as String
                val jSONObject2 = JSONObject()
                jSONObject2.put(
                    STLnwi.STLnxa(1203775859, 982503675, byteArrayOf(), -88126846, false),
                    STLnwi.STLnxf(286088533, -1434486820, -83030334, byteArrayOf(), -1814002732, false)
                )
                jSONObject2.put(
                    STLnwi.STLnxd(-665362965, byteArrayOf(), 1109571897, -1248053258, -1110790162, false),
                    selectedTabType2
                )
                jSONObject2.put(
                    STLnwi.STLnwz(1868383648, byteArrayOf(), -1012910316, 1447065775, false),
                    if (getPageIndex(pageIndex) == null) STLnwi.STLnwx(-851192677, -939681832, byteArrayOf(-117), false)
                    else STLnwi.STLnxc(byteArrayOf(-28), -1510489806, 1306668658, 1853209317, 1419119978, false)
                )
                jSONObject2.put(
                    STLnwi.STLnwy(byteArrayOf(), -313969095, 246331438, -717439066, false),
                    STLnwi.STLnwx(-851192677, -939681832, byteArrayOf(-117), false)
                )
                // As above, skipLogging gates only logInfoEvent and not the Timber line.
                if (!skipLogging) {
                    logInfoEvent(
                        STLnwi.STLnwv(byteArrayOf(), 1913004154, 1362950859, false),
                        jSONObject2,
                        pagerState.currentPage,
                        state,
                        composer,
                        4166
                    )
                }
                Timber.tag(STLnwi.STLnxg(-1066848217, 310636560, 176834064, 1100598678, byteArrayOf(), false))
                    .d(">>>>> 2 : $jSONObject2")
            }

            else -> composer.startReplaceableGroup(1718312539)
        }
        // Closes the outer group opened by whichever branch ran.
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * The Function4 entry point forwards its arguments unchanged to renderPage.
     */
    override fun invoke(p1: PagerScope, p2: Int, p3: Composer, p4: Int) {
        renderPage(p1, p2, p3, p4)
    }
}
