/*
 * Draws the filter header of an account inquiry screen as Compose widgets. FilterScreen reads the
 * search conditions and account model from State and builds a pill-shaped summary from the result
 * of getFilterContents. Below it is a line with the date range from getFilterSubContents, the item
 * count, and either an ISA shortcut box or a balance switch. User actions leave as Event values
 * through onEventSent. Only the balance visibility and a click gate for the pill are kept as local
 * remembered state; everything else is derived from State on each composition.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.ErrorState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Event
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.LoadingState
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.State
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.FilterContents
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SearchConditions
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.getDummyFilterDataInfo

import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.ThemeTextStyles
import unnamed.fromHtml
import unnamed.noRippleClickable
import unnamed.ColorPalette
import unnamed.StringDecoder

/**
 * A rounded switch drawn from two Boxes. Its colour and thumb side come only from checked, so the
 * caller owns the value. A tap reports the inverted value, for example false gives true.
 */
@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {

    // The target is fixed at 0.dp, so the offset stays zero. The thumb's side comes from the outer
    // Box's contentAlignment instead.
    val thumbOffset by animateDpAsState(
        targetValue = 0.dp,
        animationSpec = spring(dampingRatio = 1f, stiffness = 200f),
        label = StringDecoder.STLnxf(-1616671709, -2038742301, 847967851, ByteArray(0), -119747804, false)
    )

    // A 36x20 dp track clipped to a circle. The checked colour or the unchecked colour fills the
    // whole track, and the whole track is the tap target.
    Box(
        modifier = Modifier
            .width(36.dp)
            .height(20.dp)
            .clip(CircleShape)
            .background(
                if (checked) ColorPalette.paletteColor08
                else ColorPalette.paletteColor04
            )
            .clickable { onCheckedChange(!checked) },
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart

    ) {
        // A 16 dp thumb inside 2 dp padding fills the 20 dp track height exactly.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .padding(2.dp)
                .size(16.dp)
                .clip(CircleShape)
                .background(ColorPalette.white)
        )
    }
}

@Preview
@Composable
fun CustomSwitchPreview() {
    // Local state lets the preview switch toggle when tapped.
    var isChecked by remember { mutableStateOf(true) }
    CustomSwitch(
        checked = isChecked,
        onCheckedChange = { isChecked = it },
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Composable entry point for the filter header. It must receive a State whose searchConditions is
 * SearchConditions.FilterDataInfo for the pill and the sub line to appear; with any other type
 * only the spacers are drawn.
 */
@Composable
fun FilterScreen(
    state: State,
    onEventSent: (Event) -> Unit
) {
    // Writes a debug log line every time this composable is composed or recomposed.
    Timber.tag(StringDecoder.STLnwv(byteArrayOf(), -1803809626, -1791291124, false))
        .d(StringDecoder.STLnxd(-477583637, byteArrayOf(), -1347214456, -837319465, 1165505461, false))
    // remember has no key, so this keeps the first state.isShowBalance. Later changes in State do
    // not reset it; only the switch callback below changes it.
    var isShowBalance by remember { mutableStateOf(state.isShowBalance) }
    // Scope tied to this composition, used to re-enable the pill after a click.
    val timer = rememberCoroutineScope()
    // The filter bar accepts clicks only while this is true
    var isClicked by remember { mutableStateOf(true) }
    // The column has 20 dp side padding and a white background, with the pill, the sub line and
    // the spacers stacked from the top.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null whenever searchConditions is not FilterDataInfo, which skips the whole pill.
        val filterContents = getFilterContents(state)
        filterContents?.let { filterReturn ->
            Spacer(modifier = Modifier.height(10.dp))
            // The pill is 40 dp tall with a 32 dp corner border. Its text segments run left to
            // right and the filter icon is pushed to the far end.
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .border(
                        width = 1.dp,
                        color = ColorPalette.paletteColor05,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(start = 20.dp, end = 20.dp)
                    .noRippleClickable(isClicked) {
                        // The pill is disabled before the event is sent so that a second tap in
                        // the same frame is not handled.
                        isClicked = false
                        // The popup event is sent only for filter-type search conditions.
                        if (state.searchConditions is SearchConditions.FilterDataInfo) {
                            onEventSent(
                                Event.ShowSearchConditionsPopup(
                                    StringDecoder.STLnxa(-982438161, -860787306, byteArrayOf(), -696374856, false)
                                )
                            )
                        }

                        // The coroutine has no delay, so it re-enables the pill as soon as the
                        // scope dispatches it.
                        timer.launch {
                            isClicked = true
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The first segment holds the date or period text built by getFilterContents.
                Text(
                    filterReturn.firstContent,
                    color = ColorPalette.paletteColor21,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle(),
                    modifier = Modifier.noRippleClickable {

                    }
                )
                // A dot from an HTML string resource separates the segments, with 3 dp on each
                // side.
                Text(
                    text = fromHtml(stringResource(id = R.string.label_html_dot)),
                    color = ColorPalette.paletteColor21,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle(),
                    modifier = Modifier
                        .padding(start = 3.dp, end = 3.dp)
                        .noRippleClickable {

                        }
                )
                // The second segment holds the category from the search conditions.
                Text(
                    filterReturn.secContents,
                    color = ColorPalette.paletteColor21,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle(),
                    modifier = Modifier.noRippleClickable {

                    }
                )
                // The sort segment and its leading dot are drawn only when the sort text is
                // non-empty. With an empty sort the pill shows just first · second.
                if (filterReturn.thirdContents.isNotEmpty()) {
                    Text(
                        text = fromHtml(stringResource(id = R.string.label_html_dot)),
                        color = ColorPalette.paletteColor21,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = ThemeTextStyles.getNormalSmallStyle(),
                        modifier = Modifier
                            .padding(start = 3.dp, end = 3.dp)
                            .clickable {

                            }
                            .noRippleClickable {

                            }
                    )

                    Text(
                        filterReturn.thirdContents,
                        color = ColorPalette.paletteColor21,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = ThemeTextStyles.getNormalSmallStyle(),
                        modifier = Modifier.noRippleClickable {

                        }
                    )
                }
                // The weight takes up the remaining width so the icon sits at the right edge of
                // the pill.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.fiiter_black),
                    contentDescription = StringDecoder.STLnxd(-1128632853, byteArrayOf(), -519876446, 1929089714, 1730640128, false),
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp)
                )
            }
        }

        // The sub line has the same FilterDataInfo condition as the pill, so for other condition
        // types this Row is empty.
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (state.searchConditions is SearchConditions.FilterDataInfo) {
                Text(
                    getFilterSubContents(state),
                    color = ColorPalette.paletteColor03,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle()
                )

                // Shows the number of items in accountItem after an opening parenthesis; for 3
                // items the text is "(3".
                Text(
                    "(" + state.accountItem.items.size + "",
                    color = ColorPalette.paletteColor08,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle()
                )

                Spacer(modifier = Modifier.weight(0.1f))

                // ISA accounts get the yearly deposit box, which sends GoPage with the current
                // account item. Other types get the balance switch unless visibleToggleButton
                // excludes them, in which case nothing is drawn here.
                if (state.accountItem is AccountUiModel.IsaUiModel) {
                    ShowAccountTypeContents(
                        onClickContents = {
                            onEventSent(Event.GoPage(state.accountItem, StringDecoder.STLnww(-550175739, ByteArray(0), 1946820022, false)))
                        }
                    )
                } else if (visibleToggleButton(state.accountItem)) {
                    // The Boolean passed in is ignored and the local flag is flipped instead. For
                    // example, false becomes true, and Event.ShowAccountBalance(true) is then sent
                    // with the new value.
                    ShowAccountBalance(isOn = isShowBalance, onCheckedChange = {
                        isShowBalance = !isShowBalance
                        onEventSent(Event.ShowAccountBalance(isShowBalance))
                    })
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

    }

}

/**
 * Preview driven by account models from CheckingTransactionPreviewParamProvider. Dummy filter data
 * makes the FilterDataInfo branches render.
 */
@Preview
@Composable
fun FilterScreenPreview(
    @PreviewParameter(CheckingTransactionPreviewParamProvider::class) model: AccountUiModel
) {

    // A minimal State with no account, no dim, idle loading and no error, with the balance hidden
    // at the start.
    val state = State(
        account = null,
        accountItem = model,
        isShowDim = false,
        loadingState = LoadingState.Idle,
        searchConditions = getDummyFilterDataInfo(),
        isShowBalance = false,
        errState = ErrorState.NoError
    )
    FilterScreen(state = state, onEventSent = {})
}

/**
 * The label and switch are emitted without their own container, so they are laid out inside the
 * caller's Row.
 */
@Composable
private fun ShowAccountBalance(isOn: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Text(
        stringResource(id = R.string.label_show_account_balance),
        color = ColorPalette.paletteColor21,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = ThemeTextStyles.getNormalFootnoteStyle(),
        modifier = Modifier.padding(end = 4.dp)
    )

    // CustomSwitch already passes !checked, but that value is dropped here and !isOn is passed
    // instead. Both give the same value while isOn matches what the switch drew.
    CustomSwitch(
        checked = isOn,
        onCheckedChange = { onCheckedChange(!isOn) }
    )
}

/**
 * An outlined box at least 119 dp wide with an 8 dp corner that shows the deposit-amount-of-year
 * label. A tap runs onClickContents without a ripple.
 */
@Composable
private fun ShowAccountTypeContents(onClickContents: () -> Unit) {
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 119.dp)
            .wrapContentHeight()
            .border(
                1.dp,
                colorResource(id = R.color.line_divider),
                RoundedCornerShape(8.dp)
            )
            .noRippleClickable {
                onClickContents.invoke()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            stringResource(id = R.string.label_deposit_amt_of_year),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
            color = ColorPalette.paletteColor03,
            style = ThemeTextStyles.getNormalPlatformStyle()
        )
    }
}

/**
 * A composable only because it reads string resources. It builds the three pill segments from
 * FilterDataInfo as the first text, category and sort, or returns null for other condition types.
 */
@Composable
private fun getFilterContents(state: State): FilterContents? {
    return if (state.searchConditions is SearchConditions.FilterDataInfo) {
        state.searchConditions.run {
            // When the period type code equals the StringDecoder value, the first date is used as
            // a format pattern filled with another StringDecoder string. If no date exists, a
            // fallback string is used. Any other period type uses the period text.
            val strFirstContent =
                if (getPeriodTypeCode() == StringDecoder.STLnwz(-1656559695, byteArrayOf(), 828952727, 547537559, false)) {
                    date.firstOrNull()?.let {
                        String.format(
                            it,
                            StringDecoder.STLnxa(490628292, -2109160423, byteArrayOf(), 1562615094, false)
                        )
                    } ?: StringDecoder.STLnxf(-1616671709, -2038742301, 847967851, ByteArray(0), -119747804, false)
                } else {
                    // An empty period falls back to the "recent" label.
                    period.ifEmpty { stringResource(id = R.string.label_recent) }
                }
            FilterContents(strFirstContent, this.category, sort)
        }
    } else {
        null
    }
}

/**
 * Text for the sub line: the dates joined with a separator from StringDecoder, or the "recent"
 * label when there are no dates or the conditions are not FilterDataInfo.
 */
@Composable
private fun getFilterSubContents(state: State): String {
    return if (state.searchConditions is SearchConditions.FilterDataInfo) {
        // A single date is returned without a separator; two dates are joined with one separator
        // between them.
        if (state.searchConditions.date.isNotEmpty()) {
            state.searchConditions.date.joinToString(StringDecoder.STLnxg(876678080, 1485844801, 686361721, -1952154851, byteArrayOf(), false))
        } else {
            stringResource(id = R.string.label_recent)
        }

    } else {
        stringResource(id = R.string.label_recent)
    }
}

// The balance toggle is hidden for fund, pension, trust and gold accounts
private fun visibleToggleButton(uiModel: AccountUiModel) = !(uiModel is AccountUiModel.FundUiModel
        || uiModel is AccountUiModel.PensionUiModel
        || uiModel is AccountUiModel.TrustUiModel
        || uiModel is AccountUiModel.GoldUiModel)
