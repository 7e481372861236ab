/*
 * Keeps one shared composable lambda, created once, that shows MessageScreen as a navigation
 * destination's content.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import unnamed.MessageScreen

object InboxComposableSingletons {
    /**
     * The back stack entry is ignored, so no route arguments reach MessageScreen.
     */
    val messageScreenLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { MessageScreen() }
}
