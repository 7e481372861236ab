/*
 * Draws one 56dp-high strip with a tappable points card next to a switch that shows or hides
 * amounts. The card's right side depends on the MainDataState in the first element of the pair: a
 * spinner while loading, the point text or a masked label on success, and fixed messages for
 * unavailable or failed states. The composable keeps no state of its own. It reports taps and
 * switch flips through the two callbacks, so the switch only moves once the caller passes back a
 * new isTotalAmountHidden. A preview renders the success case.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState

@Composable
fun MyPoint(
    myPointState: Pair<MainDataState, String?>,
    isTotalAmountHidden: Boolean,
    isHideSwitchThumbVisible: Boolean,
    itemSpaceDp: Dp,
    isHideAmountSwitchOnChanged: (Boolean) -> Unit,
    myPointOnClick: () -> Unit,
) {

    // The second element may be null; it is only read in the SUCCESS branch, where a null falls
    // back to the STLnxg result.
    val (myPointDataState, myPointText) = myPointState
    // Picks the switch thumb icon. When amounts are visible (isTotalAmountHidden false) it uses
    // the currency icon; when they are hidden it uses the eye-off icon.
    val hideAmountIcon =
        when (!isTotalAmountHidden) {
            true -> R.drawable.shpmain_ic_currency_blue
            else -> R.drawable.shpmain_ic_eye_off
        }

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 8.dp,
                    end = 24.dp,
                )
                .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) makes the card take all the width left after the spacer and the fixed 50dp
        // switch. clip comes before background and throttleClickable so that both the fill and the
        // touch feedback are rounded. The inner padding comes after the click modifier, so the
        // padded edge still counts as part of the tap target.
        Row(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.paletteColor15)
                    .throttleClickable {
                        // Only UNAVAILABLE blocks the tap; LOADING, SUCCESS and FAIL all call
                        // myPointOnClick.
                        if (myPointDataState != MainDataState.UNAVAILABLE) {
                            myPointOnClick()
                        }
                    }
                    .padding(
                        horizontal = 16.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(id = R.string.main_my_shinhan_point),
                color = ColorPalette.paletteColor02,
                fontSize = 15.dpIntToSp(),
            )
            // The weighted spacer pushes the icon and the state-dependent content to the card's
            // right edge.
            Spacer(Modifier.weight(1f))
            Image(
                modifier =
                    Modifier
                        .padding(
                            horizontal = 6.dp,
                        )
                        .size(16.dp),
                painter = painterResource(R.drawable.shpmain_ic_myspoint),
                contentDescription = STLnwi.STLnxg(-1255346517, 336605832, 604552133, 761188356, ByteArray(0), false),
            )
            when (myPointDataState) {
                MainDataState.LOADING -> {
                    LoadingSpinner(R.drawable.shpmain_ic_loading)
                }
                MainDataState.SUCCESS -> {
                    // When hidden, the masked label replaces the point text even if the text
                    // exists. For example, "317,870" with the hidden flag set shows
                    // main_hide_amount instead.
                    val value =
                        when (isTotalAmountHidden) {
                            true -> stringResource(id = R.string.main_hide_amount)
                            else -> myPointText
                                ?: STLnwi.STLnxg(-1255346517, 336605832, 604552133, 761188356, ByteArray(0), false)
                        }

                    // The dimmed blackAlpha20 colour marks the masked label; visible amounts use
                    // paletteColor08.
                    val color =
                        when (isTotalAmountHidden) {
                            true -> ColorPalette.blackAlpha20
                            else -> ColorPalette.paletteColor08
                        }

                    AutoSizeText(
                        text = value,
                        fontSize = 16.dpIntToSp(),
                        fontWeight = FontWeight.Bold,
                        color = color,
                    )
                }
                MainDataState.UNAVAILABLE -> {
                    Text(
                        text =
                            stringResource(
                                id = R.string.main_my_shinhan_point_server_unavailable,
                            ),
                        color = ColorPalette.paletteColor02,
                        fontSize = 14.dpIntToSp(),
                    )
                }
                // The FAIL message is underlined and stays tappable, because the click guard only
                // excludes UNAVAILABLE.
                MainDataState.FAIL -> {
                    Text(
                        text = stringResource(R.string.main_my_shinhan_point_link),
                        color = ColorPalette.paletteColor02,
                        fontSize = 14.dpIntToSp(),
                        textDecoration = TextDecoration.Underline,
                    )
                }
                else -> {}
            }
        }
        // The caller sets the gap between the card and the switch.
        Spacer(modifier = Modifier.width(itemSpaceDp))
        // checked is the inverse of isTotalAmountHidden, so "on" means amounts are shown. The
        // callback receives the new checked value, which means true asks for amounts to be shown,
        // not hidden. The switch is disabled whenever isHideSwitchThumbVisible is true.
        Switch(
            checked = !isTotalAmountHidden,
            onCheckedChange = { isHideAmountSwitchOnChanged(it) },
            modifier = Modifier
                .width(50.dp)
                .height(28.dp),
            thumbContent = {
                Icon(
                    painter = painterResource(hideAmountIcon),
                    contentDescription = stringResource(id = R.string.main_visible_amount),
                )

            },
            enabled = !isHideSwitchThumbVisible,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorPalette.white,
                checkedTrackColor = ColorPalette.paletteColor08,
                checkedIconColor = ColorPalette.paletteColor08,
                uncheckedThumbColor = ColorPalette.white,
                uncheckedTrackColor = ColorPalette.paletteColor04,
                uncheckedBorderColor = ColorPalette.paletteColor04,
                uncheckedIconColor = ColorPalette.paletteColor10,
            )
        )
    }
}

@Composable
@Preview
private fun MyPointPreview() {
    // With SUCCESS, "317,870" and the hidden flag false, the preview shows the number in
    // paletteColor08 and an enabled, checked switch with the currency icon.
    Surface {
        MyPoint(
            myPointState = Pair(MainDataState.SUCCESS, "317,870"),
            isTotalAmountHidden = false,
            isHideSwitchThumbVisible = false,
            itemSpaceDp = 10.dp,
            isHideAmountSwitchOnChanged = {},
            myPointOnClick = {},
        )

    }
}
