/*
 * Scrolls the pager to its first page with animation, then clears the view model's move-first
 * request.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.pager.PagerState

class CardContentPageEffect(
    private val state: PagerState,
    private val activity: SHPMainActivity
) {
    suspend fun run() {
        state.animateScrollToPage(0)
        // This runs only after the suspending scroll returns.
        activity.viewModel.setMoveFirstItemContent(null)
    }
}
