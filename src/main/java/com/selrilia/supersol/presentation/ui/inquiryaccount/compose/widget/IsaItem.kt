/*
 * Renders one ISA transaction as a vertical card of label/value rows, with each row produced by
 * the private MakeIsaItemTextView helper. IsaItem reads fields from an
 * AccountUiItemModel.IsaTransaction, formats the date/time and amount, and resolves labels from
 * string resources. The rows appear in a fixed order: join date, transaction date, completion
 * date, status, contents, product name and amount. A preview composable feeds one item from a
 * provider-supplied AccountUiModel into IsaItem.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.IsaTransactionPreviewParamProvider
import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.DateUtils2
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.clickableItem

/**
 * Column modifiers apply in order, so the 24dp horizontal and 12dp bottom padding sit outside the
 * white background and the click area.
 */
@Composable
fun IsaItem(transaction: AccountUiItemModel.IsaTransaction) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp)
        .padding(bottom = 12.dp)
        .background(ColorPalette.white)
        .clickableItem(
            onItemClick = { }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The join date and completion date rows show the masked fields exactly as stored, with no
        // reformatting here.
        MakeIsaItemTextView(
            title = stringResource(R.string.label_join_date),
            value = transaction.trxRequestDtMask
        )

        // Builds the transaction-date value from three parts: base.date passed through
        // convertDateFormat, a decoded string, then base.time passed through convertDateFormat.
        // Each conversion receives its own pair of decoded strings.
        val text = buildAnnotatedString {
            append(
                DateUtils2.convertDateFormat(
                    transaction.base.date,
                    StringDecoder.decode(-1936287468, 313417828, -1604340854, byteArrayOf(), 665336177, false),
                    StringDecoder.decode(byteArrayOf(), 2000264190, 1984810661, -222337390, 271075603, false)
                )
            )
            append(StringDecoder.decode(-759308441, 609003839, -1747030394, byteArrayOf(), false))
            append(
                DateUtils2.convertDateFormat(
                    transaction.base.time,
                    StringDecoder.decode(-1519985038, 1587714770, byteArrayOf(), -1021674084, 538079526, false),
                    StringDecoder.decode(801171616, byteArrayOf(), 165823377, 831306453, 510315421, false)
                )
            )
        }
        // No styles are attached to the AnnotatedString, so toString yields just the concatenated
        // plain text.
        MakeIsaItemTextView(
            title = stringResource(R.string.label_transaction_date),
            value = text.toString()
        )

        MakeIsaItemTextView(
            title = stringResource(R.string.label_completion_date),
            value = transaction.trxCompleteDtMask
        )

        MakeIsaItemTextView(
            title = stringResource(R.string.label_status),
            value = stringResource(
                if (transaction.pensionCancelYn) R.string.label_normal
                else R.string.label_cancel
            )
        )
        // The detail type and product name rows pass their strings through unchanged.
        MakeIsaItemTextView(
            title = stringResource(R.string.label_contents),
            value = transaction.trxDetailType
        )

        MakeIsaItemTextView(
            title = stringResource(R.string.label_product_name),
            value = transaction.productName
        )

        // The amount row hands trxPrice to AmountFormatter.format as the third argument, with the
        // same decoded string given as both the first and second arguments.
        MakeIsaItemTextView(
            title = stringResource(R.string.label_balance_amount),
            value = AmountFormatter.format(
                StringDecoder.decode(-1748336395, 1727661267, byteArrayOf(), 1572788258, 36349684, false),
                StringDecoder.decode(-1748336395, 1727661267, byteArrayOf(), 1572788258, 36349684, false),
                transaction.trxPrice
            )
        )
    }
}

/**
 * Draws one row with the title at the start edge and the value at the end edge; SpaceBetween
 * pushes them apart across the full width. The 12dp bottom padding spaces consecutive rows.
 */
@Composable
private fun MakeIsaItemTextView(title: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Title and value use different palette colours and text styles so the label reads as
        // secondary to the value.
        Text(
            text = title,
            color = ColorPalette.paletteColor03,
            style = ThemeTextStyles.getNormalSmallStyle(),
            textAlign = TextAlign.Start
        )
        Text(
            text = value,
            color = ColorPalette.paletteColor21,
            style = ThemeTextStyles.getNormalPlatformStyle(),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Takes an AccountUiModel from IsaTransactionPreviewParamProvider and renders a single one of its
 * items.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(IsaTransactionPreviewParamProvider::class) model: AccountUiModel,
) {
    // Picks index 1 when the decoded string parses to an integer above 1 (for example "2" gives 1
    // and "0" gives 0), otherwise index 0. toInt throws if the string is not numeric, and the
    // as-cast throws if the chosen item is not an IsaTransaction.
    IsaItem(
        model.items[
            if (StringDecoder.decode(byteArrayOf(), 1390193857, -570247113, -441087942, 1755896705, false).toInt() > 1) 1
            else 0
        ] as AccountUiItemModel.IsaTransaction
    )
}
