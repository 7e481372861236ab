/*
 * Holds three composable lambdas as properties of an object, so each is created once and the same
 * instance is reused wherever it is passed.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared @Composable lambdas for the main view, kept as singletons.
 */
object MainViewComposables {
    val topLevelLambda: @Composable () -> Unit = { CoinIconComposable() }

    /**
     * The AnimatedVisibilityScope receiver fits AnimatedVisibility's content slot.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { AnimatedBackgroundComposable() }

    /**
     * The Int index is ignored, so every item draws the same content.
     */
    val lazyItemLambda: @Composable LazyItemScope.(Int) -> Unit = { LazyItemComposable() }
}
