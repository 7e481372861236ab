/*
 * Shows a text label in a 30dp-high row, optionally followed by a red dot image pinned to the top
 * of that row, with a preview rendering sample text. The caller supplies the text and its style,
 * and the dot defaults to visible when a runtime-computed number is positive.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrilia.supersol.presentation.R

/**
 * showDot is true only when the value converted by toInt is above zero, so zero or a negative
 * value hides the dot.
 */
@Composable
fun BadgeText(
    // Default is decoded at runtime from an encoded value
    showDot: Boolean = EncodedStrings.decode(2071859878, -71981519, -1090418474, byteArrayOf(), 48435422, false).toInt() > 0,
    text: String,
    style: TextStyle,
) {
    Row(
        modifier = Modifier.height(30.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = text,
            onTextLayout = { textLayoutResult -> textLayoutResult.size.width },
            style = style
        )
        // Without the dot, only the text is drawn, centered in the row.
        if (showDot) {
            Spacer(modifier = Modifier.padding(2.dp))
            // The column matches the row's 30dp height with Top arrangement, so the dot sits above
            // the vertically centered text like a superscript.
            Column(
                modifier = Modifier.height(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.red_dot),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The preview passes no showDot, so the runtime default decides whether the dot appears.
 */
@Preview
@Composable
private fun BadgeTextPreview() {
    Surface(
        content = {
            BadgeText(
                text = "Badge", style = TextStyle(fontSize = 26.sp)
            )
        }
    )
}
