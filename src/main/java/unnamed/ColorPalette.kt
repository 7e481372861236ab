package unnamed

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ColorPalette {
    val paletteColor01 = Color(0xFFF7F8FC)
    val paletteColor02 = Color(0xFF121619)
    val paletteColor03 = Color(0xFF666666)
    val paletteColor04 = Color(0xFF949494)
    val paletteColor05 = Color(0xFFE5E5E5)
    val paletteColor06 = Color(0xFFF0F0F0)
    val white = Color.White
    val paletteColor07 = Color(0xFFFF3636)
    val paletteColor08 = Color(0xFF366DFF)
    val whiteAlpha30 = Color.White.copy(alpha = 0.3f)
    val whiteAlpha70 = Color.White.copy(alpha = 0.7f)
    val whiteAlpha80 = Color.White.copy(alpha = 0.8f)
    val paletteColor09 = Color(0xFFF2F4FB)
    val paletteColor10 = Color(0xFFF1F3FA)
    val paletteColor11 = Color(0xFFF8F9FC)
    val paletteColor12 = Color(0xFFEBF0FF)
    val paletteColor13 = Color(0xFFEBEFF5)
    val paletteColor14 = Color(0xFFF8F8F8)
    val paletteColor15 = Color(0xFFEAEDFB)
    val paletteColor16 = Color(0xFF999999)
    val paletteColor17 = Color(0xFF565C63)
    val paletteColor18 = Color(0xFFB9C1C9)
    val paletteColor19 = Color(0xFFC5C5C5)
    val paletteColor20 = Color(0xFF808892)
    val paletteColor21 = Color(0xFF121619)
    val blackAlpha0 = Color.Black.copy(alpha = 0f)
    val blackAlpha2 = Color.Black.copy(alpha = 0.02f)
    val blackAlpha10 = Color.Black.copy(alpha = 0.1f)
    val blackAlpha12 = Color.Black.copy(alpha = 0.12f)
    val blackAlpha20 = Color.Black.copy(alpha = 0.2f)
    val blackAlpha30 = Color.Black.copy(alpha = 0.3f)
    val blackAlpha60 = Color.Black.copy(alpha = 0.6f)
    val paletteColor22 = Color(0xFF4B7BF5)
    val paletteColor23 = Color(0xFFEBF0FF)
    val paletteColor24 = Color(0xFF7B6BF8)

    /** The skeletons' base under their moving gradient: the gradient's given colour (SkeletonComposables). */
    fun skeletonBrush(): Color = paletteColor11

    // The role names the inquiry-account screens colour by. Where their sibling rows colour the same part, its colour:
    // names and amounts paletteColor02, dates and numbers paletteColor03 (every transaction row), the 1 dp dividers
    // paletteColor05 (CheckingItem's and TrustItem's divider between a row's time and description). The code gives
    // no colour for the amount's title, the loan's D-day, the missing-logo box and the spinner's track: the texts keep
    // their content colour, the box draws no fill, the track Material's.
    fun getPrimaryTextColor(): Color = paletteColor02

    fun getSecondaryTextColor(): Color = paletteColor03

    fun nameTextColor(): Color = paletteColor02

    fun detailTextColor(): Color = paletteColor03

    fun getDividerColor(): Color = paletteColor05

    fun getAmountTitleColor(): Color = Color.Unspecified

    fun getHighlightTextColor(): Color = Color.Unspecified

    fun getLogoPlaceholderColor(): Color = Color.Unspecified

    fun logoPlaceholderColor(): Color = Color.Unspecified

    @Composable
    fun getTrackColor(): Color = ProgressIndicatorDefaults.circularTrackColor
}
