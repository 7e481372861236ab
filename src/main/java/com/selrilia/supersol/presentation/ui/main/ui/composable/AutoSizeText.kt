/*
 * Two Text wrappers, one for plain and one for annotated strings, that shrink text until it fits.
 * Each layout that reports visual overflow cuts a remembered scale by 1%, which recomposes the
 * text at a smaller font size until it stops overflowing.
 */
package com.selrilia.supersol.presentation.ui.main.ui.composable

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
) {
    // Keyed on text, so a new string starts again at full size; otherwise the scale only
    // decreases, for example three overflowing layouts give 0.99³ ≈ 0.970 of fontSize.
    val state = remember(text) { mutableFloatStateOf(1f) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,           // 볼드 등 유지
        letterSpacing = letterSpacing,     // 자간 유지
        textAlign = textAlign,             // 정렬 유지
        lineHeight = lineHeight,           // 줄 높이 유지
        overflow = TextOverflow.Visible,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // Each step removes 1% of the current scale, so a large overflow needs many layout
                // passes: halving the size takes about 69 steps.
                state.floatValue *= 0.99f
            }
        },
        style = LocalTextStyle.current.copy(
            fontSize = fontSize * state.floatValue
        )
    )
}

@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    // Unlike the plain-string version, this is not keyed on text, so a scale that was shrunk for
    // one string carries over to later strings in the same composition slot.
    val state = remember { mutableFloatStateOf(1f) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        overflow = TextOverflow.Visible,
        maxLines = 1,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                state.floatValue *= 0.99f
            }
        },
        style = LocalTextStyle.current.copy(
            fontSize = fontSize * state.floatValue
        )
    )
}
