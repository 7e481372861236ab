/*
 * Reads a Lottie animation's progress each time it is invoked, so callers always get the current
 * value rather than a captured one.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.airbnb.lottie.compose.LottieAnimationState

import kotlin.jvm.functions.Function0

private class CardContentSwitchingItemProgress(val state: LottieAnimationState) : Function0<Float> {
    override fun invoke(): Float {
        return state.progress
    }
}
