/*
 * Draws an image resource that a remembered infinite transition can spin through a full turn every
 * second. The clockwise flag decides whether that animated angle is applied or the image stays at
 * 0 degrees.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

/**
 * The default for clockwise comes from a decoded comparison.
 */
@Composable
fun LoadingSpinner(resId: Int, clockwise: Boolean = StringDecoder.decodeString(byteArrayOf(-108), 1996141908, -367791295, 229064513, -858329010, false).toInt() > 1) {
    // Remembering the transition keeps the animation running across recompositions instead of
    // restarting it.
    val infiniteTransition = rememberInfiniteTransition(
        label = StringDecoder.decodeString(-1281858811, byteArrayOf(), -1008001697, -666917655, -461882398, false)
    )
    // Each cycle runs from 0 to 360 in 1000 ms with no delay, then Restart jumps back to 0.
    // tween's default easing makes the speed vary within each turn.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, 0),
            repeatMode = RepeatMode.Restart
        ),
        label = StringDecoder.decodeString(-1281858811, byteArrayOf(), -1008001697, -666917655, -461882398, false)
    )

    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.rotate(if (clockwise) 0f else angle)
    )
}
