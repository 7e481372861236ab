/*
 * Text-change handler for the banner input field. It keeps only the characters that match a
 * decoded pattern. If the filtered text equals one decoded value, it is swapped for another. At
 * most seven characters go to onValueChange, and focus moves down once the raw input is longer
 * than seven.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import kotlin.text.Regex
import unnamed.StringDecoder

class BannerInputFilter(private val onValueChange: (String) -> Unit, private val focusManager: FocusManager) : (String) -> Unit {

    override fun invoke(input: String) {
                Integer.parseInt(StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false))
                val builder = StringBuilder()
                Integer.parseInt(StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false))
                // Scanning starts at index 1 when the parsed value is greater than 1, so in that
                // case the first character is never checked or kept.
                var index = if (Integer.parseInt(StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false)) > 1) 1 else 0
                val length = input.length
                // Keeps only the characters that match the pattern
                while (index < length) {
                    val character = input[index]
                    Integer.parseInt(StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false))
                    // matches needs the whole one-character string to fit the pattern, so the
                    // pattern decides per character whether it is kept.
                    if (Regex(StringDecoder.decodeFourKeysBytes(-1535250596, -1597052789, 849931817, 340798360, byteArrayOf(), false)).matches(character.toString())) {
                        builder.append(character)
                    }
                    index++
                }
                var filteredInput = builder.toString()
                Integer.parseInt(StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false))

                if (filteredInput == StringDecoder.decodeThreeKeysBytes(1797727728, 750145322, -948407160, byteArrayOf(78), false)) filteredInput = StringDecoder.decodeBytesFourKeys(byteArrayOf(), -1363280965, 1863148877, -1475362251, 239456467, false)

                // take(7) caps the forwarded value, so a filtered "123456789" arrives as
                // "1234567", and shorter text passes unchanged.
                onValueChange(filteredInput.take(7))

                // This tests the raw input length, not the filtered one, so an eight-character
                // paste moves focus even if filtering removed most of it.
                if (input.length > 7) {
                    focusManager.moveFocus(FocusDirection.Down)
                }
    }
}
