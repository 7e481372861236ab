/*
 * Renders one fund transaction as a white card with four lines: the transaction type at the right
 * edge, then three label/value rows for the price, the account count and the balance count. Values
 * flow one way from the FundTransaction fields into Text calls, and nothing is remembered between
 * recompositions. The price is formatted with the transaction's currency as suffix and coloured by
 * getTransTypeColor, which matches the same trxType shown on the top line. The private preview
 * renders the first item of a model supplied by FundTransactionPreviewParamProvider.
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
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.FundTransactionPreviewParamProvider

import unnamed.CallDispatcher
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.formatNumberWithSuffixDefaults
import unnamed.withCallback

/**
 * Holds no state of its own, so the card changes only when the caller recomposes it with a
 * different FundTransaction.
 */
@Composable
fun FundItem(transaction: AccountUiItemModel.FundTransaction) {
    // Padding comes before background in the chain, so the white fill covers only the inner area
    // and the 24dp side margins are left unpainted.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 24.dp,
                end = 24.dp,
            )
            .background(ColorPalette.white)
            .withCallback {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row height is fixed at 18dp, and 2dp of it is bottom padding, so the single footnote
        // line has 16dp to fit in.
        Row(
            modifier =
            Modifier
                .height(18.dp)
                .padding(
                    bottom = 2.dp,
                )
                .withCallback {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weighted spacer takes all the free width, which pushes the type text to the
            // right edge even though the row arranges from Start.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            Text(
                text = transaction.trxType,
                modifier = Modifier.withCallback {},
                color = ColorPalette.paletteColor03,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
            )
        }
        // The next three rows share one layout: a label weighted to 1f fills whatever width the
        // right-hand value leaves, and its 6dp end padding keeps the two texts apart.
        Row(
            modifier =
            Modifier
                .height(24.dp)
                .padding(
                    bottom = 2.dp,
                )
                .withCallback {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The label text comes from StringDecoder at composition time, and so does each label
            // in the rows below.
            Text(
                text = StringDecoder.decodeWithLeadingKey(-1047603531, byteArrayOf(), 682487853, 346849212, -1674319110, false),
                modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        end = 6.dp,
                    )
                    .wrapContentHeight()
                    .clickable {
                    }.withCallback {},
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ThemeTextStyles.getSemiBoldCaptionStyle(),
            )
            // The amount and the currency are joined by formatNumberWithSuffixDefaults, and the
            // colour is chosen from trxType. A change to the type codes therefore changes how this
            // price is coloured.
            Text(
                text = formatNumberWithSuffixDefaults(amount = transaction.trxPrice, suffix = transaction.currency),
                modifier =
                Modifier.clickable {
                }.withCallback {},
                color = getTransTypeColor(transaction.trxType),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getBoldSubheadingStyle(),
            )
        }
        // This 5dp gap sets the price row apart from the two count rows below it.
        Spacer(
            modifier = Modifier.height(5.dp),
        )
        // Same label/value layout as the price row, but every text in this row uses the normal
        // small style.
        Row(
            modifier =
            Modifier
                .height(24.dp)
                .padding(
                    bottom = 2.dp,
                )
                .withCallback {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This label uses paletteColor03, while its value is drawn in paletteColor02.
            Text(
                text = StringDecoder.decodeWithSplitKeys(1660094625, -2131841744, byteArrayOf(), 257563041, -623692955, false),
                modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        end = 6.dp,
                    )
                    .wrapContentHeight()
                    .clickable {
                    }.withCallback {},
                color = ColorPalette.paletteColor03,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ThemeTextStyles.getNormalSmallStyle(),
            )
            // The suffix comes from the same decode call that the balance row makes, so both
            // counts show an identical suffix.
            Text(
                text = formatNumberWithSuffixDefaults(
                    amount = transaction.accCount,
                    suffix = StringDecoder.decodeWithThreeKeys(byteArrayOf(), 254580188, -1939291028, -536612874, false),
                ),
                modifier =
                Modifier.clickable {
                }.withCallback {},
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalSmallStyle(),
            )
        }
        // Matches the account-count row in height, padding and styling, so the two rows line up.
        Row(
            modifier =
            Modifier
                .height(24.dp)
                .padding(
                    bottom = 2.dp,
                )
                .withCallback {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The label is decoded with a different call from the one used in the row above.
            Text(
                text = StringDecoder.decodeWithTwoKeys(byteArrayOf(), 1547763489, -1333040509, false),
                modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        end = 6.dp,
                    )
                    .wrapContentHeight()
                    .clickable {
                    }.withCallback {},
                color = ColorPalette.paletteColor03,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ThemeTextStyles.getNormalSmallStyle(),
            )
            // Formats balanceCount with the shared suffix and uses the same colour and style as
            // the account count.
            Text(
                text = formatNumberWithSuffixDefaults(
                    amount = transaction.balanceCount,
                    suffix = StringDecoder.decodeWithThreeKeys(byteArrayOf(), 254580188, -1939291028, -536612874, false),
                ),
                modifier =
                Modifier.clickable {
                }.withCallback {},
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalSmallStyle(),
            )
        }
    }
}

/**
 * The preview renders only the first item. It throws if the provider's list is empty or if that
 * item is not a FundTransaction.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(FundTransactionPreviewParamProvider::class)
    model: AccountUiModel,
) {
    // The cast is needed because items holds AccountUiItemModel entries, while FundItem accepts
    // only the FundTransaction case.
    FundItem(model.items[0] as AccountUiItemModel.FundTransaction)
}

// Picks the amount colour by matching the transaction type code.
private fun getTransTypeColor(type: String): Color {
    // Compared as it comes, as LoanItem and TrustItem compare theirs (no file holds a converter of the type).
    val code = type
    // The branches are tried in order and the first match wins. A type that matches neither gets
    // paletteColor03, the same colour the type line and the labels use.
    return when {
        // The dispatch returns Any?, and the cast to Boolean throws if the call yields null or a
        // non-Boolean value.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.STRING_MATCH_CALL,
            arrayOf<Any?>(code, StringDecoder.decodeWithFourKeys(byteArrayOf(), -1441874046, -1444715370, 1314783803, 788987785, false)),
        ) as Boolean -> ColorPalette.paletteColor07
        // This branch is reached only when the first comparison is false.
        CallDispatcher.dispatch(
            null,
            CallDispatcher.STRING_MATCH_CALL,
            arrayOf<Any?>(code, StringDecoder.decodeWithTwoKeys(byteArrayOf(), -741116640, -1390586433, false)),
        ) as Boolean -> ColorPalette.paletteColor08
        else -> ColorPalette.paletteColor03
    }
}
