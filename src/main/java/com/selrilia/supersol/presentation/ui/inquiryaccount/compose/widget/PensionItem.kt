/*
 * Renders one pension transaction as a full-width white row with a label on the left and an amount
 * on the right, shown only when the transaction's status equals a decoded string. PensionItem
 * builds the label from trxTypeDisplay and descDisplay, formats price through AmountFormatter, and
 * passes both with the raw trxType to MakePensionItemTextView. That row separates the two texts
 * with a weighted Spacer and colors the amount by comparing trxType with another decoded string. A
 * private preview picks item 0 or 1 from the provider's model.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.PensionTransactionPreviewParamProvider

import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.ColorPalette
import unnamed.AmountFormatter

@Composable
private fun ListScreenPreview(@PreviewParameter(PensionTransactionPreviewParamProvider::class) model : AccountUiModel) {
    // index is 1 when the decoded number exceeds 1, otherwise 0, so model.items must hold at least
    // index + 1 entries, and that entry must be a PensionTransaction or the cast throws.
    val index = if (Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false)) > 1) 1 else 0
    PensionItem(model.items[index] as AccountUiItemModel.PensionTransaction)
}

@Composable
private
fun MakePensionItemTextView(trxType: String, title: String, value: String) {
    // The parsed values below are not used.
    Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false))
    // Bottom padding is 2 dp when the decoded number is at most 3, otherwise 3 dp. Because padding
    // follows the fixed 20 dp height, it leaves 18 or 17 dp for the text.
    val bottomPadding = if (Integer.parseInt(StringDecoder.decode(-1051733061, byteArrayOf(), 538315499, -1249899022, -299386137, false)) <= 3) 2 else 3
    Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false))
    Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false))
    Row(
        modifier = Modifier.height(20.dp).padding(bottom = bottomPadding.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = ColorPalette.paletteColor03,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle()
        )

        // The weighted Spacer takes the width left over after both texts, pushing the value to the
        // end edge.
        Spacer(Modifier.weight(1f))
        // The value is drawn in paletteColor07 when trxType matches the decoded string, and in
        // paletteColor21 for any other type.
        val color = if(trxType == StringDecoder.decode(byteArrayOf(), 845716154, 593465898, false)) ColorPalette.paletteColor07 else ColorPalette.paletteColor21
        Text(
            text = value,
            color = color,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle()
        )
    }
}

@Composable
fun PensionItem(transaction: AccountUiItemModel.PensionTransaction) {
    // The parsed values below are not used.
    Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false))
    Integer.parseInt(StringDecoder.decode(-11993491, -504675912, byteArrayOf(-9), false))
    // Padding comes before background here, so the white fill covers only the area inside the 24
    // dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .background(ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // For any other status the Column has no children and takes zero height.
        if (transaction.status == StringDecoder.decode(-602695281, byteArrayOf(), 420795751, 641009794, -1096074159, false)) {
            // For example, "A" and "B" give "A(B)", with no space before the parenthesis.
            val title = transaction.trxTypeDisplay + "(" + transaction.descDisplay + ")"
            val value = AmountFormatter.format(
                StringDecoder.decode(-1129162682, byteArrayOf(), -69321346, -1161564060, 694468651, false),
                StringDecoder.decode(-1129162682, byteArrayOf(), -69321346, -1161564060, 694468651, false),
                transaction.price
            )
            MakePensionItemTextView(transaction.trxType,title, value)
        }
    }

}
