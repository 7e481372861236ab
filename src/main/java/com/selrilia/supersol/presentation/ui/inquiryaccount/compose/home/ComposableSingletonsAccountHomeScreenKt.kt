/*
 * Holds three identical composable lambdas that each render SearchingScreen. Because they are
 * object properties, each one is built once and the same instance is returned on every read.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget.SearchingScreen

object ComposableSingletonsAccountHomeScreenKt {
    /**
     * The LazyItemScope receiver means this can only be invoked as item content inside a lazy
     * list.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        SearchingScreen()
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        SearchingScreen()
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        SearchingScreen()
    }
}
