/*
 * Shows a drawable image that turns clockwise through a full circle every second, restarting from
 * zero each time, or stays unrotated when isStop is true.
 */
package com.selrilia.supersol.presentation.ui.main.ui.composable

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

@Composable
fun LoadingSpinner(
    resId: Int,
    isStop: Boolean = false
) {
    // The transition keeps running whatever isStop is. Stopping only drops its angle, so resuming
    // continues from the current phase rather than from zero.
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // Creating a rotation animation
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // With a null contentDescription, accessibility services treat the spinner as decorative.
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.rotate(if (isStop) 0f else angle.value)
    )

}
