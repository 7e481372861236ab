/*
 * One step of the banner auto-scroll: it suspends for a fixed delay and then, unless
 * autoScrollPaused holds true, moves pagerState one page forward and suspends again while that
 * scroll runs. Both suspensions hand this coroutine's continuation to CoroutineCallTable, so the
 * function resumes only when that table resumes it. Each call does a single step and contains no
 * loop.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import unnamed.CoroutineCallTable
import unnamed.DispatchTable
import unnamed.StringDecoder

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun CoroutineScope.BannerPagerAutoScrollJob(
    pagerState: PagerState,
    autoScrollPaused: MutableState<Boolean>,
) {
    // Waits 3000 ms through the indirect call table before moving on.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        val delayArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(
                -1061230937, byteArrayOf(-26), -748003048, false)) > 3) 3 else 2)
        delayArgs[if (Integer.parseInt(StringDecoder.decode(
                byteArrayOf(), -526371701, 1299156569, false)) > 1) 1 else 0] = 3000L
        delayArgs[if (Integer.parseInt(StringDecoder.decode(
                byteArrayOf(9), -1118681290, -1831052105, -1682974190, -504511390, false)) > 0) 1 else 0] = continuation
        CoroutineCallTable.dispatch(null, CoroutineCallTable.DELAY_ID, delayArgs)
    }
    // The flag is read only after the wait, so a pause set during the delay skips this step's
    // scroll.
    if (!autoScrollPaused.value) {
        // Adds one to the Int that DispatchTable returns for pagerState under dispatchKey190.
        val nextPage = DispatchTable.invokeDispatch(
            pagerState, DispatchTable.dispatchKey190, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(
                byteArrayOf(), -526371701, 1299156569, false)) > 1) 1 else 0)) as Int + 1
        // Past the last page the pager wraps back to the first one.
        val targetPage = if (nextPage >= DispatchTable.invokeDispatch(
                pagerState, DispatchTable.dispatchKey40, arrayOf<Any?>()) as Int) 0 else nextPage
        // For example, if dispatchKey40 yields 1000 and nextPage is 1000, the target is page 0; a
        // nextPage of 5 stays 5. The page is passed to the table together with pagerState, 0.0f
        // and the continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineCallTable.dispatch(null, CoroutineCallTable.SCROLL_ID,
                arrayOf(pagerState, targetPage, 0.0f, null, continuation, 6, null))
        }
    }
}
