/*
 * Displays a digits-only field value with Korean-locale grouping commas while the stored value
 * stays raw. The offset mapping ignores the offset it is given and pins the cursor to the end in
 * both directions.
 */
package com.selrilia.supersol.presentation.ui.main.ui.composable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.NumberFormat
import java.util.Locale

class DecimalMarkedNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {

        val formattedText = if (text.text.isNotEmpty()) {
            // The raw text must parse as a Long, so a non-digit character or a value beyond Long
            // range throws here. An empty field shows nothing.
            NumberFormat.getNumberInstance(Locale.KOREA).format(text.text.toLong())
        } else ""

        //오프셋 매핑
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Always maps to the end of the formatted text (original length plus comma count).
                var commaCount = 0
                formattedText.forEachIndexed { i, c ->
                    if (c == ',') commaCount++
                }

                // For "1234567" the display is "1,234,567": 7 digits plus 2 commas gives 9, which
                // is its full length.
                return minOf(text.text.length + commaCount, formattedText.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Always maps to the end of the original text.
                return text.text.length
            }
        }

        return TransformedText(
            text = AnnotatedString(formattedText),
            offsetMapping = offsetMapping
        )
    }
}
