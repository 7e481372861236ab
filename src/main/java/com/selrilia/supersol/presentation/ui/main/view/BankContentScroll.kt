/*
 * Brings the bank pager back to its start, then clears the view model's pending move-to-first-item
 * request.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import unnamed.StringDecoder

@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToFirstPage(
    state: PagerState,
    bankItemCount: Int,
    activity: SHPMainActivity
) {
    // Longer lists jump without animation, shorter ones animate
    if (bankItemCount >= (if (StringDecoder.decodeString6(133489108, byteArrayOf(-16), -200481031, false).toInt() > 3) 4 else 3)) {
        state.scrollToPage(
            if (StringDecoder.decodeString6(-1287626963, byteArrayOf(-60), 802885783, false).toInt() > 1) 1 else 0
        )
    } else {
        state.animateScrollToPage(0)
    }
    activity.viewModel.setMoveFirstItemContent(null)
}
