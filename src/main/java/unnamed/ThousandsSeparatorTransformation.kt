/*
 * Shows a digit string with Korean-locale thousands separators in a Compose text field while the
 * stored value stays plain digits. Formatting is redone on every filter call.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.NumberFormat
import java.util.Locale

/**
 * 천단위 구분기호 변환
 */
class ThousandsSeparatorTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = if (text.text.length > 0) {
            val numberFormat = NumberFormat.getInstance(Locale.KOREA)
            val value = text.text
            // Non-digit text, or a number too large for a Long, makes toLong throw.
            numberFormat.format(value.toLong())
        } else STLnwi.STLnxg(-1295077989, -48144240, 1739803675, -507774090, byteArrayOf(), false)

        // The cursor is always kept at the end of the formatted text
        val offsetMapping = object : OffsetMapping {
            // Ignores offset and maps to the formatted end, e.g. "1234567" becomes "1,234,567": 7
            // digits plus 2 commas gives 9.
            override fun originalToTransformed(offset: Int): Int {
                var commaCount = 0

                for (i in 0 until (formatted as CharSequence).length) {
                    val ch = formatted[i]

                    if (ch == ',') {
                        commaCount++
                    }
                }
                return text.text.length + commaCount
            }

            // Every transformed position maps back to the end of the raw digits.
            override fun transformedToOriginal(offset: Int): Int {
                return text.text.length
            }
        }

        return TransformedText(
            AnnotatedString(formatted),
            offsetMapping
        )
    }
}
