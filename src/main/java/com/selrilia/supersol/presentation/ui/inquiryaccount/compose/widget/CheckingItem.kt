/*
 * Draws one checking-account transaction as a Compose list entry, plus a skeleton placeholder
 * shown in its place while data loads. CheckingItem reads a transaction and its display flags from
 * CheckingItemData. It picks a label and color once, then builds up to three rows: time, type name
 * and label; content and amount; and an optional balance. That one color is shared by the label
 * and the amount, so both always follow the same case. The previews feed the first item of a
 * provider model, or nothing, into the two composables.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider

import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.DateUtils2
import unnamed.StringDecoder
import unnamed.clickableItem
import unnamed.ThemeTextStyles.getBoldSubheadingStyle
import unnamed.ThemeTextStyles.getNormalFootnoteStyle
import unnamed.ThemeTextStyles.getSemiBoldCaptionStyle
import unnamed.RoundedCornerSkeleton
import unnamed.verticalDivider

/**
 * Renders a loaded transaction; the only input is data, and nothing here is remembered across
 * recompositions, so every value is recomputed from data each time.
 */
@Composable
fun CheckingItem(
    data: CheckingItemData,
) {
    val item = data.item
    // Label and color shown for the transaction type
    val (typeName, typeColor) = when {
        // Branches are tested top-down and the first match wins, so a typeNum equal to this code
        // gets this label even when isOpenBanking is true. The same comparison appears again in
        // the amount row, so changing the code here without changing it there would split label
        // and amount.
        item.typeNum == StringDecoder.decode(-6702925, byteArrayOf(), 585163930, 446767971, false) ->
            StringDecoder.decode(621332830, 646528305, byteArrayOf(), -1949249070, -1674080070, false) to ColorPalette.paletteColor07
        // A second typeNum code with its own color; its label text is the same decoded string as
        // the open-banking branch, only the color differs.
        item.typeNum == StringDecoder.decode(2051571664, -935748354, 1883975541, -701974273, byteArrayOf(), false) ->
            StringDecoder.decode(-1277543726, byteArrayOf(), 1829430710, false) to ColorPalette.paletteColor08
        // Reached only when typeNum matches neither code, so isOpenBanking never overrides a known
        // type; it shares the fallback's color but not its label.
        data.isOpenBanking ->
            StringDecoder.decode(-1277543726, byteArrayOf(), 1829430710, false) to ColorPalette.paletteColor21
        else -> StringDecoder.decode(-609781805, -1287770364, byteArrayOf(), false) to ColorPalette.paletteColor21
    }
    // Every row below is a child of this column, so the 24 dp side padding and white background
    // apply to all of them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .background(ColorPalette.white)
            .clickableItem { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 18 dp height bounds the single-line footnote texts; the 2 dp bottom padding is
        // taken from inside that height.
        Row(
            modifier = Modifier
                .height(18.dp)
                .padding(bottom = 2.dp)
                .clickableItem { },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .clickable { }
                    .clickableItem { },
                text = if (item.base.time.contains(
                        StringDecoder.decode(-1655995257, -273160199, byteArrayOf(), 1168467518, false)
                    )
                ) item.base.time else
                    DateUtils2.convertDateFormat(
                        item.base.time,
                        StringDecoder.decode(487431508, 1437310447, -85540126, -1372859001, byteArrayOf(), false),
                        StringDecoder.decode(byteArrayOf(), -2005840364, -887334305, -1048251404, -1918817395, false)
                    ),
                style = getNormalFootnoteStyle(),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // A 1 dp by 10 dp line that separates the time from the type name.
            verticalDivider(
                modifier = Modifier
                    .background(ColorPalette.paletteColor05)
                    .width(1.dp)
                    .height(10.dp)
                    .clickableItem { }
            )
            Text(
                modifier = Modifier
                    .padding(start = 7.dp)
                    .clickable { }
                    .clickableItem { },
                text = item.typeName,
                style = getNormalFootnoteStyle(),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // Takes all remaining width in the row, which pushes the label computed above to the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier
                    .clickableItem { },
                text = typeName,
                style = getNormalFootnoteStyle(),
                color = typeColor,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }

        // The second row holds the description on the left and the signed-off amount on the right.
        Row(
            modifier = Modifier
                .height(24.dp)
                .padding(bottom = 2.dp)
                .clickableItem { },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the content only the width the amount leaves over, so a long
            // description is cut to one line instead of pushing the amount out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 6.dp)
                    .wrapContentHeight()
                    .clickable { }
                    .clickableItem { },
                text = item.content,
                style = getSemiBoldCaptionStyle(),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            // Amount text colored with the same color as the label above.
            Text(
                modifier = Modifier
                    .clickable { }
                    .clickableItem { },
                text = AmountFormatter.formatAmount(
                    StringDecoder.decode(2071791261, 743150303, 1528127572, ByteArray(0), false),
                    StringDecoder.decode(2071791261, 743150303, 1528127572, ByteArray(0), false),
                    if (item.typeNum == StringDecoder.decode(-6702925, byteArrayOf(), 585163930, 446767971, false)) item.depositAmount else item.withdrawAmount,
                    StringDecoder.decode(2071791261, 743150303, 1528127572, ByteArray(0), false)
                ),
                style = getBoldSubheadingStyle(),
                color = typeColor,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
        // The balance row is composed only when isShowBalance is true; when false the entry is two
        // rows tall.
        if (data.isShowBalance) {
            Row(
                modifier = Modifier
                    .height(22.dp)
                    .padding(bottom = 2.dp)
                    .clickableItem { },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) with TextAlign.End right-aligns the balance across the full row
                // width.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { }
                        .clickableItem { },
                    text = AmountFormatter.formatAmount(
                        StringDecoder.decode(byteArrayOf(), 678624322, -1726965409, 1006726904, -803016339, false),
                        StringDecoder.decode(2071791261, 743150303, 1528127572, ByteArray(0), false),
                        item.balance,
                        StringDecoder.decode(2071791261, 743150303, 1528127572, ByteArray(0), false)
                    ),
                    style = getNormalFootnoteStyle(),
                    color = ColorPalette.paletteColor03,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Previews the loaded entry using the first item of the provider's model.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(CheckingTransactionPreviewParamProvider::class) model: AccountUiModel,
) {
    // The cast and index assume the provider's first item is a CheckingTransaction; an empty list
    // or another item type makes the preview throw.
    CheckingItem(data = CheckingItemData(model.items[0] as AccountUiItemModel.CheckingTransaction, true, true))
}

/**
 * Placeholder with the same outer padding and background as CheckingItem but only its first row,
 * with skeletons in place of the time and the label.
 */
@Composable
fun LoadingCheckingItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .background(ColorPalette.white)
            .clickableItem { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .height(18.dp)
                .padding(bottom = 2.dp)
                .clickableItem { },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each skeleton is 22 dp tall inside an 18 dp row, so it is bounded by the row's
            // height.
            RoundedCornerSkeleton(
                size = 4.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp)
            )
            // Same divider size and color as in the loaded entry, so the placeholder lines up with
            // it.
            verticalDivider(
                modifier = Modifier
                    .background(ColorPalette.paletteColor05)
                    .width(1.dp)
                    .height(10.dp)
                    .clickableItem { }
            )
            Spacer(modifier = Modifier.weight(1f))
            RoundedCornerSkeleton(
                size = 4.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp)
            )
        }
    }
}

/**
 * The model parameter is required by the preview annotation but is not passed on;
 * LoadingCheckingItem takes no data.
 */
@Composable
private fun LoadingCheckingItemPreview(
    @PreviewParameter(CheckingTransactionPreviewParamProvider::class) model: AccountUiModel,
) {
    LoadingCheckingItem()
}
