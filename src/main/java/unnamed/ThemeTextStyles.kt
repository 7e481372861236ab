/*
 * Defines the app's typography as composable getters, each of which builds a new TextStyle on
 * every call. All of them share the font family from FontFamilyProvider, and every font size and
 * line height passes through dpIntToSp. Two bold title styles also take a colour from
 * ColorPalette. The getters keep no state between calls, so they can be read in any order, but
 * because they are @Composable they can only be called from composition. The top-level
 * getAmountTextStyle instead returns the ambient LocalTextStyle, so its result depends on where it
 * is called.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Collection of text styles for the theme.
 */
object ThemeTextStyles {

    /**
     * Large heading style with bold weight.
     */
    @Composable
    fun getBoldHeadingStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(22),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(30)
    )


    /**
     * Bold title style with an accent color.
     */
    @Composable
    fun getBoldTitleStyle(): TextStyle = TextStyle(
        color = ColorPalette.paletteColor02,
        fontSize = dpIntToSp(20),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(30)
    )


    /**
     * Bold title style with an accent color.
     */
    @Composable
    fun getBoldAccentStyle(): TextStyle = TextStyle(
        color = ColorPalette.paletteColor19,
        fontSize = dpIntToSp(20),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(30)
    )

    /**
     * Subheading style with moderate size and bold weight.
     */
    @Composable
    fun getBoldSubheadingStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(18),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(24)
    )

    /**
     * Caption style with smaller size and bold weight.
     */
    @Composable
    fun getBoldCaptionStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(15),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22)
    )

    /**
     * Regular body text style with default weight.
     */
    @Composable
    fun getRegularBodyStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(16),
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(20)
    )

    /**
     * Large title style with bold weight for prominent headings.
     */
    @Composable
    fun getBoldLargeTitleStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(26),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(32)
    )

    /**
     * Uses the same size, line height and Normal weight as the caption-sized styles, but adds a
     * PlatformTextStyle whose single Boolean is worked out again on every call. StringDecoder's
     * result is parsed with toInt() and compared with 1, so a decoded value of 2 or more gives
     * true and 1 or less gives false. If the decoded text is not an integer, toInt() throws a
     * NumberFormatException while the composition is running.
     */
    @Composable
    fun getNormalPlatformStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(15),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22),
        platformStyle = PlatformTextStyle(
                StringDecoder.decode(
                    1189791010,
                    -118878885,
                    -425403113,
                    byteArrayOf(),
                    false
                ).toInt() > 1
            )
    )

    /**
     * Matches getBoldCaptionStyle's size of 15 and line height of 22 but uses SemiBold, for text a
     * step lighter than the bold caption.
     */
    @Composable
    fun getSemiBoldCaptionStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(15),
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22)
    )

    /**
     * Has the same values as getBoldCaptionStyle (15 / Bold / 22). Changing one of the two will
     * not change the other, so the pair can drift apart.
     */
    @Composable
    fun getBoldLabelStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(15),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22)
    )


    /**
     * Has the same values as getNormalCalloutStyle (14 / Normal / 20). Each is defined separately,
     * so an edit to one does not carry over to the other.
     */
    @Composable
    fun getNormalSmallStyle(): TextStyle = TextStyle(
        fontSize = dpIntToSp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(20)
    )

    /**
     * This is the smallest size in the object at 12, paired with a line height of 18. It is the
     * same as getSemiBoldFootnoteStyle except for the weight.
     */
    @Composable
    fun getNormalFootnoteStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(12),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(18)
    )

    /**
     * This is the SemiBold counterpart of getNormalFootnoteStyle, keeping the 12 size and 18 line
     * height so the two can be mixed on one line without changing the row height.
     */
    @Composable
    fun getSemiBoldFootnoteStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(12),
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(18)
    )

    /**
     * Has the same size and line height as getNormalSmallStyle and getNormalLabelStyle's size, but
     * uses a line height of 20 where the label style uses 22.
     */
    @Composable
    fun getNormalCalloutStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(20)
    )

    /**
     * Keeps the 14 size of the small and callout styles but uses a line height of 22, so with
     * equal text it takes up 2 more units per line than those styles.
     */
    @Composable
    fun getNormalLabelStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22)
    )

    /**
     * Shares the 16 size with getRegularBodyStyle, but sets Normal weight explicitly and uses a
     * line height of 22 instead of 20.
     */
    @Composable
    fun getNormalHeadlineStyle():TextStyle = TextStyle(
        fontSize = dpIntToSp(16),
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamilyProvider.fontFamily,
        lineHeight = dpIntToSp(22)
    )
}

/** The account header's amount style: the code names none of the styles above for it, so the text keeps the style around it. */
@Composable
fun getAmountTextStyle(): TextStyle = LocalTextStyle.current
