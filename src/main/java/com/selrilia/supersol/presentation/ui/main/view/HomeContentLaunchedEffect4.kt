/*
 * Once loading finishes, animates the home scroll down to the banner offset if it rests short of
 * it, then posts the sign preloading URL to the activity's preload web view, guarded by the
 * signPreloadPosted flag so it is sent once per activity.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import timber.log.Timber
import unnamed.StringDecoder

private suspend fun SHPMainActivity.homeContentLaunchedEffect4(
    isLoading: Boolean,
    scrollState: ScrollState,
    activity: SHPMainActivity,
    offsetState: MutableIntState
) {
    Timber.d("LaunchedEffect isLoading: $isLoading")
    if (!isLoading) {
        // 컨텐츠 로딩 완료 후 상단 배너까지 스크롤 애니메이션
        val currentScroll = scrollState.value
        val bannerOffset = offsetState.intValue

        // Only positions from 0 up to one below the offset trigger the scroll; with an offset of
        // 300, a value of 120 animates to 300, while 300 or more stays put.
        if ((currentScroll in 0..<bannerOffset)) {
            Timber.d(StringDecoder.decodeKeyBytesTwoKeys(-1829106792, byteArrayOf(), 418371174, -407112200, false))
            scrollState.animateScrollTo(offsetState.intValue)
        }

        // SHSign 프리로딩 URL은 최초 한 번만 전송
        if (!activity.signPreloadPosted) {
            // The flag is set before posting, so a null web view still counts as posted and is
            // never retried.
            activity.signPreloadPosted = true

            val signPreWebView = activity.signPreloadWebView
            signPreWebView?.postUrl(activity.viewModel.getShsignPreLoadingUrl().orEmpty(), ByteArray(0))
        }
    }
}
