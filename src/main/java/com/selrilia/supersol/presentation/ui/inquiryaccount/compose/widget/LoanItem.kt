/*
 * Renders one loan transaction as a list row in Compose, choosing between two layouts from the
 * account number. LoanItem reads the first three characters of accNo and hands the same
 * LoanItemData to either InstantLoanItem or GeneralLoanItem. GeneralLoanItem shows time,
 * description, transaction type, memo and amount, and tints the type and amount with the colour
 * from getColor. InstantLoanItem stacks label and value lines built by InstantLoanRow, and adds a
 * shaded InterestTypeRow card when an interest type is present. Both layouts add a right-aligned
 * balance line only when isShowBalance is set, and none of the composables keeps state of its own.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.LoanItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.LoanTransactionPreviewParamProvider

import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.DateUtils2
import unnamed.Dispatcher
import unnamed.PopUpMenuComponents
import unnamed.StringDecoder
import unnamed.ThemeTextStyles

/**
 * Dispatches on a numeric account prefix: values of 300 and above get the instant-loan layout and
 * all others get the general layout.
 */
@Composable
fun LoanItem(data: LoanItemData) {
    val accNo = data.accNo
    // The first three digits of the account number select the layout
    val prefix = accNo.take(3)
    // take(3) keeps fewer characters on a shorter number, so "12" parses as 12 and goes to
    // GeneralLoanItem, while "3051234" gives 305 and goes to InstantLoanItem. An empty accNo, or
    // one whose leading characters are not digits, makes toInt throw, so accNo must begin with a
    // parsable number.
    val isInstantLoan = prefix.toInt() >= 300
    if (isInstantLoan) {
        InstantLoanItem(data = data)
    } else {
        GeneralLoanItem(data = data)
    }
}

/**
 * Builds a sample row from the first item of the preview provider's model. The cast assumes that
 * item is a LoanTransaction, and an empty items list would throw before LoanItem runs.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(provider = LoanTransactionPreviewParamProvider::class)
    model: AccountUiModel,
) {
    val item = model.items[0] as AccountUiItemModel.LoanTransaction
    LoanItem(
        LoanItemData(
            item,
            StringDecoder.decodeIntIntIntIntBytes(1840060682, -1353499972, -1974244060, -1320576481, byteArrayOf(), false),
            true
        ),
    )
}

/**
 * Lays out three stacked rows: date, description and type, then memo and amount, then an optional
 * balance line.
 */
@Composable
fun GeneralLoanItem(data: LoanItemData) {
    val item = data.item
    // Computed once so that the transaction type label and the amount text always share the same
    // colour.
    val color = getColor(item.trxType)

    Column(
        modifier = PopUpMenuComponents.withAction(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp)
                .background(ColorPalette.white)
        ) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The fixed 18dp height includes the 2dp bottom padding, which leaves 16dp for the text
        // line.
        Row(
            modifier = PopUpMenuComponents.withAction(
                Modifier
                    .height(18.dp)
                    .padding(bottom = 2.dp)
            ) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item.time is passed through DateUtils2.convertDateFormat with two StringDecoder
            // values before it is shown.
            Text(
                text = DateUtils2.convertDateFormat(
                    item.time,
                    StringDecoder.decodeIntIntIntBytes(-1652876239, -150040193, -1630169099, byteArrayOf(), false),
                    StringDecoder.decodeBytesIntInt(byteArrayOf(), -904331734, 979418785, false),
                ),
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .padding(end = 6.dp)
                        .clickable { }
                ) { },
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
            )

            // A 1dp by 10dp bar that separates the date from the description.
            PopUpMenuComponents.VerticalDivider(
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .background(ColorPalette.getDividerColor())
                        .width(1.dp)
                        .height(10.dp)
                ) { }
            )

            Text(
                text = item.desc,
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .padding(start = 7.dp)
                        .clickable { }
                ) { },
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
            )
            // Unweighted texts are measured first and the spacer takes the width that is left,
            // which pushes trxType to the right edge. If the date and description already fill the
            // row, the spacer gets no width.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = item.trxType,
                modifier = PopUpMenuComponents.withAction(Modifier) { },
                color = color,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
            )
        }

        Row(
            modifier = PopUpMenuComponents.withAction(
                Modifier
                    .height(24.dp)
                    .padding(bottom = 2.dp)
            ) { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the memo only the width that remains after the amount is measured,
            // so the amount is never squeezed and a long memo is cut to one line.
            Text(
                text = item.memo,
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .weight(1f)
                        .padding(end = 6.dp)
                        .wrapContentHeight()
                        .clickable { }
                ) { },
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ThemeTextStyles.getSemiBoldCaptionStyle(),
            )

            // item.trxPrice is the third argument, and the other three arguments are the same
            // StringDecoder call.
            Text(
                text = AmountFormatter.formatAmount(
                    StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                    StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                    item.trxPrice,
                    StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                ),
                modifier = PopUpMenuComponents.withAction(Modifier.clickable { }) { },
                color = color,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getBoldSubheadingStyle(),
            )
        }

        if (data.isShowBalance) {
            Row(
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .height(22.dp)
                        .padding(bottom = 2.dp)
                ) { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) stretches this text across the whole row and TextAlign.End puts the
                // balance at the right edge. The first formatter argument differs from the amount
                // call above, and the other two extra arguments match it.
                Text(
                    text = AmountFormatter.formatAmount(
                        StringDecoder.decodeBytesIntInt(byteArrayOf(), -442454073, -1441328673, false),
                        StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                        item.balance,
                        StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                    ),
                    modifier = PopUpMenuComponents.withAction(
                        Modifier
                            .weight(1f)
                            .clickable { }
                    ) { },
                    color = ColorPalette.paletteColor03,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalFootnoteStyle(),
                )
            }
        }
    }
}

/**
 * Picks paletteColor07 when the dispatch call with typeMatchCallId, given the type and a
 * StringDecoder reference value, returns true, and paletteColor08 otherwise. The result is cast
 * with as Boolean, so a null or non-Boolean result throws instead of falling back to
 * paletteColor08.
 */
private fun getColor(type: String): Color {
    val reference = StringDecoder.decodeIntIntIntIntBytes(-156817090, -1345143295, 902868382, -209907200, byteArrayOf(), false)
    return if (Dispatcher.dispatch(null, Dispatcher.typeMatchCallId, arrayOf<Any?>(type, reference)) as Boolean) {
        ColorPalette.paletteColor07
    } else {
        ColorPalette.paletteColor08
    }
}

/**
 * Shows type, price, principal and interest as four label and value lines, then the optional
 * balance line, then an interest card when interestType is non-empty.
 */
@Composable
fun InstantLoanItem(data: LoanItemData) {
    val item = data.item
    Column(
        modifier = PopUpMenuComponents.withAction(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 24.dp, end = 24.dp)
                .background(ColorPalette.white)
        ) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Formatted once and reused by the fourth line here and by the second line of the interest
        // card, so both always show the same text.
        val interest = AmountFormatter.formatAmount(amount = item.interest)

        // The line order is fixed: trxType, trxPrice, principal, interest. The three amounts go
        // through the single-argument formatAmount, unlike the general layout.
        InstantLoanRow(
            title = StringDecoder.decodeIntBytesIntInt(1656120899, byteArrayOf(), 230865259, 170265056, false),
            price = item.trxType
        )
        InstantLoanRow(
            title = StringDecoder.decodeBytesIntInt(byteArrayOf(), -34002813, -730960533, false),
            price = AmountFormatter.formatAmount(amount = item.trxPrice)
        )
        InstantLoanRow(
            title = StringDecoder.decodeIntIntBytes(-1283994250, 2016587790, byteArrayOf(), false),
            price = AmountFormatter.formatAmount(amount = item.principal)
        )
        InstantLoanRow(
            title = StringDecoder.decodeBytesIntInt(byteArrayOf(), -581357919, 2140404787, false),
            price = interest
        )

        // Uses the same balance line as GeneralLoanItem and is shown only when isShowBalance is
        // true.
        if (data.isShowBalance) {
            Row(
                modifier = PopUpMenuComponents.withAction(
                    Modifier
                        .height(22.dp)
                        .padding(bottom = 2.dp)
                ) { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = AmountFormatter.formatAmount(
                        StringDecoder.decodeBytesIntInt(byteArrayOf(), -442454073, -1441328673, false),
                        StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                        data.item.balance,
                        StringDecoder.decodeIntBytesIntIntInt(-831884933, byteArrayOf(), -1645784306, -1755274171, -318890562, false),
                    ),
                    modifier = PopUpMenuComponents.withAction(
                        Modifier
                            .weight(1f)
                            .clickable { }
                    ) { },
                    color = ColorPalette.paletteColor03,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalFootnoteStyle(),
                )
            }
        }

        // An empty interestType hides the whole interest card, including the period and the rate.
        if (item.interestType.isNotEmpty()) {

            // Joins the converted inqrSjdt and endDt with "~". Both dates use identical conversion
            // arguments, so the start and the end share one format.
            val theAdjInterestFixedPeriod = "${
                DateUtils2.convertDateFormat(
                    item.inqrSjdt,
                    StringDecoder.decodeIntIntIntBytesInt(-1057985080, -1892018528, -64705965, byteArrayOf(), -1307022377, false),
                    StringDecoder.decodeIntBytesIntInt(1547107455, byteArrayOf(), 1775115479, -1893352604, false),
                )
            }~${
                DateUtils2.convertDateFormat(
                    item.endDt,
                    StringDecoder.decodeIntIntIntBytesInt(-1057985080, -1892018528, -64705965, byteArrayOf(), -1307022377, false),
                    StringDecoder.decodeIntBytesIntInt(1547107455, byteArrayOf(), 1775115479, -1893352604, false),
                )
            }"
            // Appends a percent sign to the raw value with no formatting, so "3.5" becomes "3.5%".
            val interestRate = "${item.ttrxInterate}%"

            // Positional: the type, interest, period and rate map onto value1 to value4 of
            // InterestTypeRow in that order.
            InterestTypeRow(item.interestType, interest, theAdjInterestFixedPeriod, interestRate)
        }
    }
}

/**
 * Same sample data as ListScreenPreview, but rendered straight through InstantLoanItem without the
 * prefix check.
 */
@Composable
private fun InstantLoanItemScreenPreview(
    @PreviewParameter(provider = LoanTransactionPreviewParamProvider::class)
    model: AccountUiModel,
) {
    val item = model.items[0] as AccountUiItemModel.LoanTransaction
    InstantLoanItem(
        data = LoanItemData(
            item,
            StringDecoder.decodeIntIntIntIntBytes(1840060682, -1353499972, -1974244060, -1320576481, byteArrayOf(), false),
            true
        )
    )
}

/**
 * Draws a shaded rounded card with four label and value lines. The callers must pass the values in
 * the order their labels expect, because the parameters carry no names of their own.
 */
@Composable
fun InterestTypeRow(value1: String, value2: String, value3: String, value4: String) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // background is applied before padding, so the shaded shape covers the full card while the
        // content sits 20dp inside it. The outer top padding of 16dp separates the card from the
        // lines above.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFF7F8FC), RoundedCornerShape(12.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InstantLoanRow(
                title = StringDecoder.decodeIntIntBytesIntInt(-979187755, 386921768, byteArrayOf(), -1987982346, -111341056, false),
                price = value1
            )
            // Uses the same StringDecoder arguments as the interest line in InstantLoanItem, so
            // the two labels match.
            InstantLoanRow(
                title = StringDecoder.decodeBytesIntInt(byteArrayOf(), -581357919, 2140404787, false),
                price = value2
            )
            InstantLoanRow(
                title = StringDecoder.decodeIntBytesIntIntInt(322890120, byteArrayOf(), -1394057021, 1800305455, -1373525428, false),
                price = value3
            )
            InstantLoanRow(
                title = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), 462595085, 1095818027, -2127974536, false),
                price = value4
            )
        }
    }
}

/**
 * One line with a title on the left and a value on the right, both limited to a single line.
 */
@Composable
fun InstantLoanRow(title: String, price: String) {
    Row(
        modifier = PopUpMenuComponents.withAction(
            Modifier
                .height(24.dp)
                .padding(bottom = 2.dp)
        ) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the width left after the value is measured, so a long
        // title is cut while the value keeps its full width.
        Text(
            text = title,
            modifier = PopUpMenuComponents.withAction(
                Modifier
                    .weight(1f)
                    .padding(end = 6.dp)
                    .wrapContentHeight()
                    .clickable { }
            ) { },
            color = ColorPalette.paletteColor03,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle(),
        )

        // Has no weight, so it is measured at its natural width and ends at the row's right edge.
        Text(
            text = price,
            modifier = PopUpMenuComponents.withAction(Modifier.clickable { }) { },
            color = ColorPalette.paletteColor02,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle(),
        )
    }
}
