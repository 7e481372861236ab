/*
 * Fills all the space its parent gives it with one background colour taken from ColorPalette.
 * Callers reach the drawing method through the shared companion instance.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ColorPalette

internal class AnimatedBackgroundComposable {
    @Composable
    fun drawBackground(scope: AnimatedVisibilityScope){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.backgroundColor())
        )
    }
    companion object{
        /**
         * Created once with the companion object; the class holds no state, so one instance serves
         * every caller.
         */
        val instance = AnimatedBackgroundComposable()
    }
}
