/*
 * Draws, as a Compose column, the body of a bottom sheet that its image and string resources tie
 * to an expired open-banking agreement. The scope, activity, sheet state and bank finance string
 * are kept only to build the two click handlers: LaunchExpiredSheet for the close icon and
 * OpenBankingExpiredAction for the button. The rest is layout and text: an illustration, a
 * three-colour headline, a subtitle and the button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.R

import kotlinx.coroutines.CoroutineScope

import unnamed.AutoSizeText
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.dpIntToSp
import unnamed.throttleClickable

class OpenBankingExpiredSheetContent(
    private val scope: CoroutineScope,
    private val activity: SHPMainActivity,
    private val state: SheetState,
    private val bankFinanceData: String
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a column-scoped lambda
     * such as a sheet's content. Every statement here, including the decode calls, runs again on
     * each recomposition.
     */
    @Composable
    fun ColumnScope.content() {
        // fill fraction is chosen by an encoded flag
        val fillFraction = if (StringDecoder.decode(-189277913, 1190066334, byteArrayOf(-6), -606959804, false).toInt() > 0) 1f else 0f
        // encoded values are parsed and discarded
        repeat(5) {
            StringDecoder.decode(-1952439375, 1503086738, -957260292, 1647440465, byteArrayOf(39), false).toInt()
        }

        Column(
            modifier = Modifier
                .fillMaxSize(fillFraction)
                .padding(start = 24.dp, top = 27.dp, end = 24.dp, bottom = 70.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // align(Alignment.End) overrides the column's centred alignment for this child only,
            // which pins the icon to the right edge in left-to-right layouts.
            Image(
                painter = painterResource(id = R.drawable.icon_small_close),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.End)
                    .throttleClickable(
                        onClick = LaunchExpiredSheet(
                            scope,
                            activity,
                            state
                        )
                    )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_openbanking_expired),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 21.dp)
                    .size(160.dp)
            )

            val msgMain = stringResource(id = R.string.main_open_banking_agree_expired_msg_main1)
            // Builds the headline from three styled spans with a decoded piece between the first
            // two. Parts one and three use paletteColor02, and part two uses paletteColor08, the
            // same colour as the button background. stringResource can be called inside the
            // builder because buildAnnotatedString and withStyle are inline, so the calls stay in
            // this composable.
            val mainMsg = buildAnnotatedString {
                withStyle(SpanStyle(color =  ColorPalette.paletteColor02)) {
                    append(msgMain)
                }
                append(StringDecoder.decode(byteArrayOf(-120), -469954940, 1720821143, 79527072, -1697706262, false))
                withStyle(SpanStyle(color =  ColorPalette.paletteColor08)) {
                    append(stringResource(id = R.string.main_open_banking_agree_expired_msg_main2))
                }
                withStyle(SpanStyle(color =  ColorPalette.paletteColor02)) {
                    append(stringResource(id = R.string.main_open_banking_agree_expired_msg_main3))
                }
            }

            AutoSizeText(
                text = mainMsg,
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.paletteColor02,
                fontSize = 20.dpIntToSp(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            AutoSizeText(
                text = stringResource(id = R.string.main_open_banking_agree_expired_msg_sub),
                modifier = Modifier.padding(top = 8.dp),
                color = ColorPalette.paletteColor03,
                fontSize = 15.dpIntToSp(),
                textAlign = TextAlign.Center
            )

            // Modifier order matters here. Padding comes first, so the 60dp gap sits outside the
            // coloured area. clip comes before background, so the fill gets the 12dp corners.
            // wrapContentHeight comes last, so the text is centred vertically within the fixed
            // 52dp height instead of sitting at its top. The click builds
            // OpenBankingExpiredAction, the only handler given bankFinanceData.
            Text(
                text = stringResource(id = R.string.main_open_banking_agree_expired_button),
                modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(ColorPalette.paletteColor08)
                    .throttleClickable(
                        onClick = OpenBankingExpiredAction(
                            scope,
                            activity,
                            bankFinanceData,
                            state
                        )
                    )
                    .wrapContentHeight(),
                color = ColorPalette.white,
                fontSize = 18.dpIntToSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

}
