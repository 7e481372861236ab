/*
 * Renders one trust transaction as a column of up to three rows: the date, description and
 * transaction type; an optional secondary label with the amount; and the balance when
 * data.isShowBalance is set. TrustItem first picks a currency string from data.productCode. That
 * choice decides whether amounts go through AmountFormatter or are shown as model.currency
 * followed by a masked value. Colours for the type label and the amount come from
 * getColorOfTrxType, which compares the type against two strings through MethodDispatcher.
 * ListScreenPreview feeds one provider item into TrustItem for the IDE preview.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.TrustItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.TrustTransactionPreviewParamProvider
import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.EmptyBox
import unnamed.MethodDispatcher
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.convertDateFormat
import unnamed.customAction

/**
 * Reads every displayed value from data and keeps no remembered state, so the row only changes
 * when the caller recomposes it with new TrustItemData.
 */
@Composable
fun TrustItem(data: TrustItemData) {
    // In the currency test below, && short-circuits, so substring runs only after the length
    // check. The length bound is the same expression as the range end, so the inclusive range
    // always fits. For example, with range 1..3, a code "ABCD" passes (4 > 3) and slices to "BCD".
    val model = data.item
    // The item's currency is used only when the product code matches; otherwise a fixed fallback applies
    val currency = if (!(data.productCode.length > (if (StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -520068288, -507877802, false).toInt() > 3) 3 else 2) &&
            data.productCode.substring(
                (if (StringDecoder.decodeBytesThirdFourKeys(1502632006, 1988490134, byteArrayOf(120), -1063866301, -1102812330, false).toInt() > 1) 1 else 0)..
                    (if (StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -520068288, -507877802, false).toInt() > 3) 3 else 2)
            ) == StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), 558681814, 1349005301, 920532876, 676645595, false) &&
            StringDecoder.decodeBytesThirdFourKeys(-507811667, 1559075440, byteArrayOf(-91), 121273083, -1840613873, false).toInt() > 0)
    ) {
        // Taken when any of the three conditions fails, including a code too short for the range.
        // The same decoder call is reused as the second formatAmount argument in the balance row.
        StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1486745478, -1892300366, -1925877922, false)
    } else {
        // Reached only when the code's length, its sliced characters and the separate decoded flag
        // all pass.
        model.currency
    }
    // Modifiers apply in order, so the 24 dp horizontal padding comes before the white background,
    // which is drawn only inside that inset.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp).background(color = ColorPalette.white).customAction { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            modifier = Modifier.height(18.dp).padding(bottom = 2.dp).customAction { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Converts model.base.time from one decoded pattern to another. maxLines 1 keeps the
            // 18 dp row from growing.
            Text(
                text = model.base.time.convertDateFormat(
                    from = StringDecoder.decodeBytesSecondThreeKeys(1268885585, byteArrayOf(), -760737750, 1017609048, false),
                    to = StringDecoder.decodeBytesFourthThreeKeys(1777818094, -1809536506, -1450396000, byteArrayOf(), false)
                ),
                modifier = Modifier.padding(end = 6.dp).clickable { }.customAction { },
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
            // A 1 by 10 dp box filled with paletteColor05 between the date and the description.
            EmptyBox(
                modifier = Modifier.background(color = ColorPalette.paletteColor05).width(1.dp).height(10.dp).customAction { }
            )
            Text(
                text = model.desc,
                modifier = Modifier.padding(start = 7.dp).clickable { }.customAction { },
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
            // Weight 1f gives the spacer all width left after the fixed texts, pushing the type
            // label to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // Uses the same colour lookup as the amount below, so the type label and the amount
            // always share a colour.
            Text(
                text = model.trxType,
                modifier = Modifier.customAction { },
                color = getColorOfTrxType(model.trxType),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
        }
        Row(
            modifier = Modifier.height(24.dp).padding(bottom = 2.dp).customAction { },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When desc1 is empty it is left out, and the weighted amount text takes the whole row
            // width.
            if (model.desc1.isNotEmpty()) {
                Text(
                    text = model.desc1,
                    color = ColorPalette.paletteColor08,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = ThemeTextStyles.getSemiBoldCaptionStyle()
                )
            }
            // Tests the local currency for emptiness, but the non-empty branch prints
            // model.currency with trxPriceMask. An empty currency sends the raw trxPrice through
            // AmountFormatter instead.
            Text(
                text = if (currency.isEmpty()) AmountFormatter.formatAmount(amount = model.trxPrice) else "${model.currency} ${model.trxPriceMask}",
                modifier = Modifier.weight(1f).clickable { }.customAction { },
                color = getColorOfTrxType(model.trxType),
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getBoldSubheadingStyle()
            )
        }
        // The balance row is skipped entirely, not just hidden, when isShowBalance is false.
        if (data.isShowBalance) {
            Row(
                modifier = Modifier.height(22.dp).padding(bottom = 2.dp).customAction { },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Follows the same emptiness test as the price. Empty gives a three-argument
                // formatAmount over model.balance; otherwise model.currency with balanceMask is
                // shown. Its colour stays paletteColor03 whatever the transaction type.
                Text(
                    text = if (currency.isEmpty()) AmountFormatter.formatAmount(
                        StringDecoder.decodeBytesThirdThreeKeys(938684497, 1639664469, byteArrayOf(), -804814106, false),
                        StringDecoder.decodeBytesFirstThreeKeys(byteArrayOf(), -1486745478, -1892300366, -1925877922, false),
                        model.balance
                    ) else "${model.currency} ${model.balanceMask}",
                    modifier = Modifier.weight(1f).clickable { }.customAction { },
                    color = ColorPalette.paletteColor03,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalFootnoteStyle()
                )
            }
        }
    }
}

/**
 * Takes each AccountUiModel supplied by TrustTransactionPreviewParamProvider and renders one of
 * its items.
 */
@Preview
@Composable
private fun ListScreenPreview(
    @PreviewParameter(TrustTransactionPreviewParamProvider::class) accountModel: AccountUiModel
) {
    // Picks item 0 or 1 depending on the decoded flag. The cast throws if that entry is not a
    // TrustTransaction. productCode and isShowBalance also come from decoder calls, so the preview
    // follows whichever branches they select.
    TrustItem(
        TrustItemData(
            (accountModel.items[if (StringDecoder.decodeBytesThirdFourKeys(1502632006, 1988490134, byteArrayOf(120), -1063866301, -1102812330, false).toInt() > 1) 1 else 0] as AccountUiItemModel.TrustTransaction),
            productCode = StringDecoder.decodeBytesFourthFourKeys(-1116693003, 951950242, 624118747, byteArrayOf(), -691729360, false),
            isShowBalance = StringDecoder.decodeBytesThirdFourKeys(-507811667, 1559075440, byteArrayOf(-91), 121273083, -1840613873, false).toInt() > 0
        )
    )
}

/**
 * Maps a transaction type to a text colour by running two string comparisons in order:
 * paletteColor07 on the first match, paletteColor21 on the second, and paletteColor02 otherwise.
 */
private fun getColorOfTrxType(trxType: String): Color {
    // Each type check is resolved through MethodDispatcher with the transaction type and the decoded type
    val firstType = StringDecoder.decodeBytesSecondTwoKeys(476895200, byteArrayOf(), -1894726480, false)
    // The argument array holds 1 or 2 slots. trxType and the decoded type go into slots chosen by
    // the same index expressions used in TrustItem.
    val firstArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -520068288, -507877802, false).toInt() > 1) 2 else 1)
    firstArgs[if (StringDecoder.decodeBytesThirdFourKeys(1502632006, 1988490134, byteArrayOf(120), -1063866301, -1102812330, false).toInt() > 1) 1 else 0] = trxType
    firstArgs[if (StringDecoder.decodeBytesThirdFourKeys(-507811667, 1559075440, byteArrayOf(-91), 121273083, -1840613873, false).toInt() > 0) 1 else 0] = firstType
    // The result is cast with as Boolean, so this throws if dispatch returns null or a
    // non-Boolean.
    if (MethodDispatcher.dispatch(null, MethodDispatcher.compareStringsId, firstArgs) as Boolean) {
        return ColorPalette.paletteColor07
    }
    // Runs only after the first comparison fails, so a type matching both strings still gets
    // paletteColor07.
    val secondType = StringDecoder.decodeBytesFirstFourKeys(byteArrayOf(), -579387856, -1582624233, 771212564, -1460867384, false)
    val secondArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBytesFirstTwoKeys(byteArrayOf(), -520068288, -507877802, false).toInt() > 3) 3 else 2)
    secondArgs[if (StringDecoder.decodeBytesThirdFourKeys(1502632006, 1988490134, byteArrayOf(120), -1063866301, -1102812330, false).toInt() > 1) 1 else 0] = trxType
    secondArgs[if (StringDecoder.decodeBytesThirdFourKeys(-507811667, 1559075440, byteArrayOf(-91), 121273083, -1840613873, false).toInt() > 0) 1 else 0] = secondType
    // The fallback paletteColor02 matches the date and description text, so unmatched types look
    // like ordinary footnotes.
    return if (MethodDispatcher.dispatch(null, MethodDispatcher.compareStringsId, secondArgs) as Boolean) {
        ColorPalette.paletteColor21
    } else {
        ColorPalette.paletteColor02
    }
}
