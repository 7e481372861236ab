/*
 * A Boolean provider that compares the scroll value with the banner offset: past the offset it
 * tests a decoded number against 0, otherwise a different decoded number against 1.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import unnamed.StringDecoder

private class HomeContentTopPositionCheck(
    private val scrollState: ScrollState,
    private val offsetState: MutableIntState
) : () -> Boolean {
    override fun invoke(): Boolean =
        if (scrollState.value > offsetState.intValue) {
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(-10), -234553504, -2054360213, false).toInt() > 0
        } else {
            StringDecoder.decodeKeyBytesThreeKeys(-1851712631, byteArrayOf(95), 1751327673, -890791821, 916445651, false)
                .toInt() > 1
        }
}
