/*
 * Composable lambda that renders a BadgeText with a default TextStyle.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import unnamed.BadgeText
import unnamed.StringDecoder

val badgeLabel = @Composable {
    // The first argument is true only when STLnxe's result, converted with toInt, is above 1; for
    // example 2 gives true and 1 gives false.
    BadgeText(StringDecoder.STLnxe(-339984411, -885283224, byteArrayOf(), 1635804549, 2097322260, false).toInt() > 1, StringDecoder.STLnxb(-18334219, 1280976208, -481226905, byteArrayOf(), false), TextStyle())
}
