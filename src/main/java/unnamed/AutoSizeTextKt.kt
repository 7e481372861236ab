/*
 * Renders text that starts at a given font size and shrinks until its layout no longer overflows,
 * in overloads for plain and annotated strings. Each call remembers two states: the current text
 * style and a visibility flag that starts false. Every layout reports overflow through
 * onTextLayout, which either writes a smaller style, causing recomposition and a new layout, or
 * sets the flag. The draw modifier reads the flag, so nothing is painted until a fitting layout
 * has been found. The private extensions at the end only read and write these states' values.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Worked example: fontSize 20.sp overflowing twice gives 19.sp, then 18.05.sp, and the third
 * layout is drawn.
 */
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
    val initialStyle = LocalTextStyle.current.copy(fontSize = fontSize)
    // The initial style applies only on first composition; later recompositions keep whatever size
    // has been shrunk to.
    val style = remember { mutableStateOf(initialStyle) }
    // Starting false hides the oversized intermediate layouts.
    val visible = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (visible.readVisible()) drawContent() },
        color = color,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Visible,
        maxLines = maxLines,
        style = style.readTextStyle(),
        // Shrinks the font by 5% per layout pass until the text fits; drawing waits until then.
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                // The new size is always derived from the latest stored style, so successive
                // passes compound the reduction.
                val oldStyle = style.readTextStyle()
                val oldFontSize = style.readTextStyle().fontSize
                style.writeTextStyle(
                    oldStyle.copy(
                        fontSize = oldFontSize * 0.95,
                    )
                )
            } else {
                // The flag is never set back to false here, so once shown the text stays drawn.
                visible.writeVisible(visible = true)
            }
        },
    )
}

/**
 * Annotated variant with the same shrinking scheme, minus the letterSpacing parameter.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
) {
    val initialStyle = LocalTextStyle.current.copy(fontSize = fontSize)
    val style = remember { mutableStateOf(initialStyle) }
    val visible = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (visible.readAnnotatedVisible()) drawContent() },
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Visible,
        maxLines = maxLines,
        style = style.readAnnotatedTextStyle(),
        // Shrinks the font by 5% per layout pass until the text fits; drawing waits until then.
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                val oldStyle = style.readAnnotatedTextStyle()
                val oldFontSize = style.readAnnotatedTextStyle().fontSize
                style.writeAnnotatedTextStyle(
                    oldStyle.copy(
                        fontSize = oldFontSize * 0.95,
                    )
                )
            } else {
                visible.writeAnnotatedVisible(visible = true)
            }
        },
    )
}

/**
 * Reading value inside composition or drawing makes those phases observe the state and rerun when
 * it is written.
 */
private fun MutableState<TextStyle>.readTextStyle(): TextStyle {
    return value
}

private fun MutableState<TextStyle>.writeTextStyle(value: TextStyle) {
    this.value = value
}

private fun MutableState<Boolean>.readVisible(): Boolean {
    return this.value
}

private fun MutableState<Boolean>.writeVisible(visible: Boolean) {
    this.value = visible
}

private fun MutableState<TextStyle>.readAnnotatedTextStyle(): TextStyle {
    return value
}

private fun MutableState<TextStyle>.writeAnnotatedTextStyle(value: TextStyle) {
    this.value = value
}

private fun MutableState<Boolean>.readAnnotatedVisible(): Boolean {
    return this.value
}

private fun MutableState<Boolean>.writeAnnotatedVisible(visible: Boolean) {
    this.value = visible
}
