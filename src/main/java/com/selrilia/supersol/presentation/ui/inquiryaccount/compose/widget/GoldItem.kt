/*
 * Draws one row of a gold transaction list in Compose: a header line with a deposit or withdrawal
 * label and a masked amount, then three title and value lines. GoldItem reads the transaction from
 * data.item and the account number from data.accNo. The first three characters of the account
 * number choose the text for the price title and the last argument for the amount formatter. The
 * item's wdr field decides which side (deposit or withdrawal) is shown. MakeGoldItemTextView lays
 * out each title and value line, and ListScreenPreview feeds one transaction from a preview model
 * into GoldItem.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.widget

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.GoldItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.GoldTransactionPreviewParamProvider

import unnamed.ColorPalette
import unnamed.AmountFormatter
import unnamed.StringDecoder
import unnamed.ThemeTextStyles

/**
 * 금거래내역 조회
 */
@Composable
fun GoldItem(
    data: GoldItemData,
) {
    val item = data.item
    // Padding comes before background in the chain, so the white fill is drawn only inside the
    // 24dp side insets and not under them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .background(color = ColorPalette.white)
    ) {
        // substring(0..2) needs an account number of at least three characters, or it throws
        // StringIndexOutOfBoundsException. A prefix matching neither constant falls through to the
        // else text. The result becomes the format argument of the price title below.
        val accTypeDialog = when (data.accNo.substring(0..2)) {
            StringDecoder.decode(-585345709,-1290974482,byteArrayOf(),391161041,-1532535941,false) -> StringDecoder.decode(233246845,-1317643617,858741529,byteArrayOf(),1288657717,false)
            StringDecoder.decode(-901579292,-316008393,byteArrayOf(),207403505,435610967,false) -> StringDecoder.decode(15113655,byteArrayOf(),-1522954108,-254483879,false)
            else -> StringDecoder.decode(-740392142,byteArrayOf(),1304578431,1268877539,716914734,false)
        }
        // A row counts as a withdrawal only when wdr is non-empty and differs from both decoded
        // values. Every other case, including an empty wdr, shows the deposit label, dptMask and
        // the deposit colour.
        val isWithDrawal = item.wdr.isNotEmpty() && item.wdr != StringDecoder.decode(byteArrayOf(),938687080,-1879636510,1676681767,-606347020,false) && item.wdr != StringDecoder.decode(1679247129,-1142901679,2093016573,byteArrayOf(),false)

        //1 line
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            //left
            Text(
                text = if (isWithDrawal) StringDecoder.decode(1564811038,byteArrayOf(),1056447650,false) else StringDecoder.decode(-1077913831,1752456946,204588590,byteArrayOf(),-1085672529,false),
                modifier = Modifier
                    .height(22.dp),
                color = ColorPalette.paletteColor21,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = ThemeTextStyles.getSemiBoldCaptionStyle(),
            )
            //space
            Spacer(Modifier.weight(1f))
            //right
            Text(
                text = if (isWithDrawal) item.wdrMask.plus("") else item.dptMask.plus(""),
                modifier = Modifier
                    .height(24.dp),
                color = if (isWithDrawal) ColorPalette.paletteColor08 else ColorPalette.paletteColor07,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getBoldSubheadingStyle(),
            )

        }

        // The string resource receives accTypeDialog as its format argument, so the title text
        // changes with the account prefix.
        MakeGoldItemTextView(
            title = stringResource(id = R.string.format_price_with_currency, accTypeDialog),
            value = item.exchangeRateMask
        )

        // This repeats the prefix test from the first when branch. Only that prefix selects the
        // first fourth argument; every other prefix gets the second. The first two arguments are
        // the same decoded value.
        MakeGoldItemTextView(
            title = stringResource(id = R.string.label_replace_amount),
            AmountFormatter.formatAmount(StringDecoder.decode(byteArrayOf(),1353801313,-1749869431,-1144377126,false),StringDecoder.decode(byteArrayOf(),1353801313,-1749869431,-1144377126,false),item.replaceAmt, if (data.accNo.substring(0..2) == StringDecoder.decode(-585345709,-1290974482,byteArrayOf(),391161041,-1532535941,false)) StringDecoder.decode(-982757667,byteArrayOf(),-577757098,1624825319,-244560,false) else StringDecoder.decode(-1545275507,byteArrayOf(),1995598802,false))
        )

        // Unlike the replace amount line, the balance uses a fixed fourth argument that does not
        // depend on the account prefix.
        MakeGoldItemTextView(
            title = stringResource(id = R.string.label_remaining_amount_with_unit),
            AmountFormatter.formatAmount(StringDecoder.decode(byteArrayOf(),1353801313,-1749869431,-1144377126,false),StringDecoder.decode(byteArrayOf(),1353801313,-1749869431,-1144377126,false),item.balance,StringDecoder.decode(byteArrayOf(),-502130114,1465090643,false))
        )
    }
}

/**
 * Lays out the title on the left and the value on the right, with a weighted Spacer taking the
 * remaining width between them. Both texts are limited to one line.
 */
@Composable
private fun MakeGoldItemTextView(title: String, value: String) {
    // The row height is fixed at 20dp. The bottom padding is 3dp only when the decoded constant
    // parses to an integer above 3, otherwise 2dp. A non-numeric value makes toInt throw
    // NumberFormatException.
    Row(
        modifier = Modifier
            .height(20.dp).padding(
                bottom = if (StringDecoder.decode(-1761275796,-887498944,byteArrayOf(),-1197769830,-1169964674,false).toInt() > 3) 3.dp else 2.dp
            ),
        verticalAlignment = Alignment.Top
    ) {
        //left
        Text(
            text = title
            ,
            modifier = Modifier
                ,
            color = ColorPalette.paletteColor03,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle(),
        )

        //space
        Spacer(Modifier.weight(1f))

        //right
        Text(
            text = value
            ,
            modifier = Modifier
                ,
            color = ColorPalette.paletteColor21,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = ThemeTextStyles.getNormalSmallStyle(),
        )
    }
}

@Composable
private fun ListScreenPreview(@PreviewParameter(GoldTransactionPreviewParamProvider::class) model: AccountUiModel) {
    // Picks index 1 or 0 depending on the parsed constant. Index 1 requires at least two items in
    // the preview model. The cast throws ClassCastException if the chosen item is not a
    // GoldTransaction.
    val itemData = GoldItemData(model.items[if (StringDecoder.decode(byteArrayOf(),938687080,-1879636510,1676681767,-606347020,false).toInt() > 1) 1 else 0] as AccountUiItemModel.GoldTransaction, StringDecoder.decode(-803631414,byteArrayOf(),1408336992,-127284807,1853077938,false))
    GoldItem( data = itemData)

}
