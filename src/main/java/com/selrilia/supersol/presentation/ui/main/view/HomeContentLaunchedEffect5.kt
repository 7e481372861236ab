/*
 * Handles scroll settling on home: when scrolling stops above the banner offset it either snaps to
 * the offset or, if the user returned to 0 after resting at the offset, refreshes contents and
 * collapses the nudge instead. wasAtTop carries that resting state between calls.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

private suspend fun SHPMainActivity.homeContentLaunchedEffect5(
    scrollState: ScrollState,
    isLoading: Boolean,
    activity: SHPMainActivity,
    isTopPosition: Boolean,
    offsetState: MutableIntState
) {
    // 스크롤이 멈췄고 배너 영역 안에 있을 때만 자동 스냅
    val bannerHeight = offsetState.intValue
    val isBeforeBanner = scrollState.value in 0..<bannerHeight
    if (!scrollState.isScrollInProgress && isBeforeBanner) {
        // 콘텐츠가 최상단이면 새로고침, 아니면 배너 위치로 스냅
        val appbarIsZero = scrollState.value <= 0
        if (!isLoading) {
            if (appbarIsZero && activity.wasAtTop && !isTopPosition) {
                activity.fetchHomeContents(false)
                activity.viewModel.collapseNudge(true)
            } else {
                scrollState.animateScrollTo(offsetState.intValue)
            }
        }
    } else if (!isBeforeBanner) {
        // Also runs mid-scroll; any value outside 0..<offset is at least the offset, so this is
        // true only when resting exactly on it, e.g. 300 of 300.
        activity.wasAtTop = scrollState.value == offsetState.intValue
    }
}
