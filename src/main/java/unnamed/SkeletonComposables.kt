/*
 * Draws loading placeholders: a circle and a rounded box, each filled with a still brush from
 * ColorPalette and covered by an inner box painted with a moving gradient. The outer box wraps its
 * content, so the inner box sets how much shows. animatedGradientBrush reads the animated value
 * during composition, so each animation tick recomposes the caller and builds a new brush.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The size given here is the circle's diameter; the clip on the outer box also bounds the inner
 * gradient box.
 */
@Composable
fun CirCleSkeleton(size : Dp) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .background(ColorPalette.skeletonBrush()),
        content = {
            Box(
                modifier = Modifier
                    .size(size)
                    .background(brush = animatedGradientBrush())
            )
        }
    )
}

/**
 * Here size only sets the corner radius, so the caller's modifier must size the inner box; with no
 * size in it, the box measures to zero and nothing shows.
 */
@Composable
fun RoundedCornerSkeleton(size: Dp, modifier: Modifier) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(size))
            .background(ColorPalette.skeletonBrush()),
        content = {
            Box(
                modifier = modifier
                    .background(brush = animatedGradientBrush())
            )
        }
    )
}

// Horizontal gradient whose end point sweeps endlessly from 0 to 3000 px.
@Suppress("UNCHECKED_CAST")
@Composable
fun animatedGradientBrush(): Brush {
    // The array length and every write index come from decoded values, so which slot gets which
    // color is settled at run time, and a later write to the same index replaces an earlier one.
    val color = arrayOfNulls<Color>(if (StringDecoder.decodeLiteral(837372489, 732546549, 1064740810, byteArrayOf(), 776856319, false).toInt() > 2) 3 else 2)
    color[if (StringDecoder.decodeString(485918609, -365660373, -762824880, -1728646788, byteArrayOf(), false).toInt() > 1) 1 else 0] = Color(if (StringDecoder.decodeText(byteArrayOf(), -1591784431, -202221762, false).toInt() <= 16316925) 16316924 else 16316925)
    color[if (StringDecoder.decodeLiteral(-569145275, -329547585, 327136027, byteArrayOf(), -245793625, false).toInt() > 0) 1 else 0] = Color(0xFFF8F9FC)
    color[if (StringDecoder.decodeLiteral(1267117879, 682758194, 297781786, byteArrayOf(), 1487259800, false).toInt() <= 1) 1 else 2] = Color(if (StringDecoder.decodeText(byteArrayOf(), -1591784431, -202221762, false).toInt() <= 16316923) 16316923 else 16316924)

    // The same decoded string labels both the transition and the float animation; labels only name
    // them for tooling.
    val animatePosition = rememberInfiniteTransition(StringDecoder.decodeString(910097846, 1002484199, 893281954, -428132957, byteArrayOf(), false))
    // Each pass takes 1000 ms with no delay, and in the default restart mode the value jumps back
    // to 0 after reaching 3000 rather than reversing.
    val position = animatePosition.animateFloat(0f , 300f * 10, infiniteRepeatable(tween(1000 , 0)), StringDecoder.decodeString(910097846, 1002484199, 893281954, -428132957, byteArrayOf(), false))
    // With the default clamp tile mode, the last color fills everything past the moving end point
    // on the x axis.
    return Brush.linearGradient(
        colors = listOf(*color) as List<Color>,
        start = Offset.Zero,
        end = Offset(position.value, 0f)
    )
}
