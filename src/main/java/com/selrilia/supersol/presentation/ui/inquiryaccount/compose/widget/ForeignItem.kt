/*
 * ForeignItem draws one foreign-currency transaction from a ForeignItemData bundle. It first turns
 * the item, account number and product code into flags (deposit, exchange, cancel, benefit
 * product) and display strings. It then lays them out top to bottom: a date/price row, a
 * description/amount row, and a varying set of label/value rows built by MakeForeignItemTextView.
 * The flags pick both the amount color and which detail rows appear. ListScreenPreview passes one
 * transaction from a preview parameter provider into ForeignItem.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.ForeignItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.ForeignTransactionPreviewParamProvider

import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.DateUtils2
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.noRippleClickable

@Composable
fun ForeignItem(
    data: ForeignItemData,
) {
    val item = data.item
    val accNo = data.accNo
    val productCode = data.productCode
    val isShowBalance = data.isShowBalance

    // accNo must have at least three characters, or substring throws
    // StringIndexOutOfBoundsException; these first three characters decide whether the interest
    // row appears further down.
    val accountType = accNo.substring(0..2)
    val isBenefitProduct = productCode == StringDecoder.decodeString9(396608731, 1890417127, 2069937389, byteArrayOf(), -2098689625, false)
    val isDeposit = item.base.isDeposit
    // An exchange item shows item.name instead of item.desc, hides the exchange-rate row and adds
    // the gift-message row, so this one flag changes three places in the layout.
    val isExchange = item.desc == StringDecoder.decodeString10(549524398, byteArrayOf(), -824187129, false)
            || item.desc == StringDecoder.decodeString11(byteArrayOf(), 769709491, -1593557281, -519753703, false)
    // The sign prefix depends only on the deposit direction; cancellation is handled separately
    // below.
    val signStr =
        if (isDeposit) StringDecoder.decodeString10(1536512104, byteArrayOf(33, -120, -41, 102, 117, -98), 1122384337, false) else StringDecoder.decodeString8(-1636059710, -2007749448, -212083846, byteArrayOf(31, 32, 80, -47, 75, 30), false)

    // A cancel is either of two decoded values; the first of them is also tested alone for
    // finalDesc.
    val isCancel = (item.cancelType == StringDecoder.decodeString12(1720991630, 1994607613, byteArrayOf(), 2594101, false) || item.cancelType == StringDecoder.decodeString11(byteArrayOf(), 1499853889, -792331914, 1408847045, false))
    val formattedPrice =
        if (isCancel) signStr + item.cancelType else signStr
    val desc =
        if (isExchange) item.name else item.desc

    // Only the first cancel value adds the cancel type in parentheses, so a desc "X" becomes "X("
    // + cancelType + ")"; the second cancel value leaves the description unchanged.
    val finalDesc = if (item.cancelType == StringDecoder.decodeString12(1720991630, 1994607613, byteArrayOf(), 2594101, false)) {
        "$desc(${item.cancelType})"
    } else {
        desc
    }

    // A cancel flips the deposit direction for coloring: a plain deposit and a cancelled
    // withdrawal get paletteColor07, and a plain withdrawal and a cancelled deposit get
    // paletteColor08. The same color is used for the price label and the amount text.
    val priceTextColor =
        if (if (isCancel) isDeposit.not() else isDeposit) ColorPalette.paletteColor07
        else ColorPalette.paletteColor08

    // Reformats base.time from one decoded date pattern to another for the date label.
    val formatDate = DateUtils2.convertDateFormat(
        item.base.time,
        StringDecoder.decodeString6(1237708572, byteArrayOf(), -1973815868, 344427392, false),
        StringDecoder.decodeString4(954319183, byteArrayOf(), -359511750, -1258899277, 580906669, false)
    )
    // Shows the currency code followed by the deposit mask for deposits or the withdrawal mask
    // otherwise; the raw amount is never shown here.
    val balance =
        "${item.currency} ${if (isDeposit) item.dptMask else item.wdrMask}"

    // Padding comes before background in the chain, so the white fill covers only the inner area
    // and the 24dp side margins stay outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .background(ColorPalette.white)
            .noRippleClickable {}
    ) {
        /*
        Transaction date row
         */
        Row(
            modifier = Modifier
                .height(18.dp)
                .padding(bottom = 2.dp)
                .noRippleClickable {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(end = 6.dp),
                text = formatDate,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
                color = ColorPalette.paletteColor03,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // The weighted spacer takes all free width, pushing the price label against the right
            // edge while the date stays left.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = formattedPrice,
                style = ThemeTextStyles.getNormalFootnoteStyle(),
                color = priceTextColor,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = 8.dp)
                .noRippleClickable {}
        ) {
            // The description is fixed at 22dp and one line, so long text is cut rather than
            // wrapping and growing the row.
            Text(
                modifier = Modifier.height(22.dp),
                text = finalDesc,
                style = ThemeTextStyles.getSemiBoldCaptionStyle(),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    modifier = Modifier
                        .height(24.dp)
                        .padding(bottom = 2.dp),
                    text = balance,
                    style = ThemeTextStyles.getBoldSubheadingStyle(),
                    color = priceTextColor,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
                // The running balance line exists only when isShowBalance is true; when it is
                // false, the amount column holds just the amount text.
                if (isShowBalance) {
                    Text(
                        modifier = Modifier.height(18.dp),
                        text = AmountFormatter.formatBalance(
                            StringDecoder.decodeString6(-1526085632, byteArrayOf(), -982410574, -1765528455, false),
                            StringDecoder.decodeString1(1509252543, 1820588549, byteArrayOf(), 2090074692, -142433773, false),
                            item.balance,
                            item.currency
                        ),
                        style = ThemeTextStyles.getNormalFootnoteStyle(),
                        color = ColorPalette.paletteColor03,
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
            }
        }

        // The interest row appears only for accounts whose three-character prefix matches a
        // decoded type code; "%" is appended to interestPerTrn before formatting.
        if (accountType == StringDecoder.decodeString1(833847481, 1216151446, byteArrayOf(), -975182608, 461559804, false)) {
            MakeForeignItemTextView(
                stringResource(id = com.selrilia.supersol.presentation.R.string.label_trn_rate),
                stringResource(id = com.selrilia.supersol.presentation.R.string.format_trn_rate, item.trn, "${item.interestPerTrn}%")
            )
        }
        // Exchange items have no exchange-rate row.
        if (!isExchange) {
            MakeForeignItemTextView(
                stringResource(id = com.selrilia.supersol.presentation.R.string.label_exchange_rate),
                item.exchangeRateMask
            )
        }
        // The won-equivalent row is the only detail row shown for every item.
        MakeForeignItemTextView(
            stringResource(id = com.selrilia.supersol.presentation.R.string.label_exchange_won_amount),
            AmountFormatter.formatAmount(
                StringDecoder.decodeString1(1509252543, 1820588549, byteArrayOf(), 2090074692, -142433773, false),
                StringDecoder.decodeString1(1509252543, 1820588549, byteArrayOf(), 2090074692, -142433773, false),
                item.trxWonMask,
            )
        )
        if (isExchange) {
            MakeForeignItemTextView(
                stringResource(id = com.selrilia.supersol.presentation.R.string.label_gift_message),
                item.message.ifEmpty {
                    StringDecoder.decodeString10(2084364410, byteArrayOf(), 990990256, false)
                }
            )
        }
        // The benefit amount is filled in only for a deposit whose cancelType equals one decoded
        // value; every other case of a benefit product shows a decoded placeholder.
        if (isBenefitProduct) {
            MakeForeignItemTextView(
                stringResource(id = com.selrilia.supersol.presentation.R.string.label_benefit_amount),
                if (isDeposit && item.cancelType == StringDecoder.decodeString9(1118918757, -1514665358, -34747425, byteArrayOf(), -834699037, false)) {
                    AmountFormatter.formatAmount(StringDecoder.decodeString1(1509252543, 1820588549, byteArrayOf(), 2090074692, -142433773, false), StringDecoder.decodeString1(1509252543, 1820588549, byteArrayOf(), 2090074692, -142433773, false), item.benefitByCase)
                } else {
                    StringDecoder.decodeString7(byteArrayOf(), -913939285, -778480524, -1916920511, -1077355704, false)
                }
            )
        }
    }
}

@Preview
@Composable
private fun ListScreenPreview(
    @PreviewParameter(ForeignTransactionPreviewParamProvider::class) item: AccountUiModel,
) {
    // Uses index 1 when the decoded number parses to more than 1, otherwise index 0. parseInt
    // throws NumberFormatException on non-numeric text, and the cast throws ClassCastException if
    // that list entry is not a ForeignTransaction.
    val transaction = item.items[if (Integer.parseInt(StringDecoder.decodeString6(-710035528, byteArrayOf(), -1182233672, -409896740, false)) > 1) 1 else 0] as AccountUiItemModel.ForeignTransaction
    // The last constructor argument is true only when its decoded number parses to a positive
    // value.
    ForeignItem(
        data = ForeignItemData(
            transaction,
            StringDecoder.decodeString4(2012024744, byteArrayOf(), 1530752153, 1876071165, -1999620741, false),
            StringDecoder.decodeString4(-463290690, byteArrayOf(), -1646376949, -19337883, -1565736264, false),
            Integer.parseInt(StringDecoder.decodeString7(byteArrayOf(), -934269046, -1716604419, -1313848212, 915541223, false)) > 0
        )
    )
}

/**
 * Builds one 20dp label/value row: the title sits left and the value right, both on one line and
 * separated by a weighted spacer. The bottom padding is 3dp when the decoded number parses to more
 * than 3, and 2dp otherwise.
 */
@Composable
private fun MakeForeignItemTextView(title: String, value: String) {
    Row(
        modifier = Modifier
            .height(20.dp)
            .padding(bottom = if (Integer.parseInt(StringDecoder.decodeString4(420167350, byteArrayOf(), 58891333, -799207865, -790274717, false)) > 3) 3.dp else 2.dp)
            .noRippleClickable {}
    ) {
        Text(
            text = title,
            style = ThemeTextStyles.getNormalSmallStyle(),
            color = ColorPalette.paletteColor03,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
        Spacer(modifier = Modifier.weight(1f))
        // The value uses paletteColor21 while the title uses paletteColor03, which keeps the two
        // apart in the same small style.
        Text(
            text = value,
            style = ThemeTextStyles.getNormalSmallStyle(),
            color = ColorPalette.paletteColor21,
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}
