/*
 * Three caption composables that each render one Text in paletteColor03 with the semi-bold caption
 * style, differing only in the StringDecoder call that supplies the text.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.ColorPalette

/**
 * Color and style are repeated in all three captions, so a styling change must be made in each.
 */
val firstCaptionText = @Composable {
    Text(
        text = StringDecoder.STLnxg(-1334955909, -793802194, 1565886662, -1261497947, byteArrayOf(), false),
        color = ColorPalette.paletteColor03,
        style = ThemeTextStyles.getSemiBoldCaptionStyle()
    )
}
/**
 * Same STLnxg call shape as firstCaptionText with different integer arguments.
 */
val secondCaptionText = @Composable {
    Text(
        text = StringDecoder.STLnxg(-796992919, 1734816493, 1795207386, 1469020374, byteArrayOf(), false),
        color = ColorPalette.paletteColor03,
        style = ThemeTextStyles.getSemiBoldCaptionStyle()
    )
}
/**
 * Unlike the other two, the text comes from STLnwx, which takes two ints rather than four.
 */
val thirdCaptionText = @Composable {
    Text(
        text = StringDecoder.STLnwx(936324591, -1200528886, byteArrayOf(), false),
        color = ColorPalette.paletteColor03,
        style = ThemeTextStyles.getSemiBoldCaptionStyle()
    )
}
