/*
 * Adapts the activity's BottomBar to a (Composer, Int) composable slot. invoke passes the incoming
 * int through Dispatcher.dispatch and gives the resulting Int to renderBottomBar. renderBottomBar
 * then either skips the group or draws the bar inside an optional trace section.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.Dispatcher
import unnamed.StringDecoder

/**
 * BottomBar 슬롯 composable — [SHPMainActivity.BottomBar] 렌더.
 */
class BottomBarContent(
    private val activity: SHPMainActivity,
) : (Composer, Int) -> Unit {

    /**
     * The argument array holds zero or one null element, depending on whether the decoded value
     * exceeds 1. The dispatch result is cast to Int, so a result of any other type throws
     * ClassCastException.
     */
    override fun invoke(composer: Composer, i: Int) =
        renderBottomBar(composer, Dispatcher.dispatch(i, Dispatcher.dispatchId, arrayOfNulls<Any>(StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(60), 253711274, -749043799, false).toInt()
                .let { if (it <= 1) 0 else 1 })) as Int)

    fun renderBottomBar(composer: Composer, i: Int) {
        // The group is skipped only when i masked with 11 equals a constant (3 or 2, chosen from
        // the decoded value) and the composer reports that skipping is allowed.
        if ((i and 11) == StringDecoder.decodeBytesThirdThreeKeys(-1574360924, -1114095172, byteArrayOf(-103), 1156787270, false)
                .toInt()
                .let { if (it > 3) 3 else 2 } && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    StringDecoder.decodeBytesFourthThreeKeys(1804044481, 1940131929, -2128436800, byteArrayOf(), false).toInt()
                        .let { if (it > -77724930) -77724930 else -77724931 }, i,
                    StringDecoder.decodeBytesSecondFourKeys(507048932, byteArrayOf(), -1960082195, -670275149, -313678839, false)
                        .toInt().let { if (it > -2) -1 else -2 },
                    StringDecoder.decodeBytesThirdTwoKeys(-86078667, -1739904501, byteArrayOf(), false)
                )
            }
            // A fixed 8 is passed here rather than the incoming i.
            activity.BottomBar(composer, 8)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
