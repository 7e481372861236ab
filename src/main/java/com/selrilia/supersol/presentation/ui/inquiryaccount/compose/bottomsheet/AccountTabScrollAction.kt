/*
 * Invoking this callable animates the held pager to its stored page index.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.bottomsheet

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AccountTabScrollAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The scroll suspends, so it is launched here and invoke returns at once.
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
