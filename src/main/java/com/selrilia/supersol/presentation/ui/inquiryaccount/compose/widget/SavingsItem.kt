/*
 * Draws one savings transaction as a vertical stack of up to four rows inside a padded white
 * column. The rows are an optional additional-interest row, the time and type row, the content and
 * amount row, and an optional balance row. Which rows appear depends on
 * isShowAdditionalInterestRate, a numeric account-number prefix and the isShowBalance flag. One
 * comparison of item.typeNum against a decoded value picks the type label, the text colour and
 * whether the deposit or the withdrawal amount is shown. The composable keeps no state, so every
 * value is recomputed from SavingsItemData on each recomposition, and the preview feeds it sample
 * data from a parameter provider.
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
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SavingsItemData
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.SavingsTransactionPreviewParamProvider

import unnamed.AmountFormatter
import unnamed.ColorPalette
import unnamed.StringDecoder
import unnamed.ThemeTextStyles
import unnamed.rippleClickable
import unnamed.verticalDivider

/**
 * Renders a single row from SavingsItemData alone, so the caller decides everything shown by what
 * it puts in data.
 */
@Composable
fun SavingsItem(data: SavingsItemData) {
    val item = data.item
    // The prefix length is 3 when the decoded number is at most 4 and 4 otherwise. take returns
    // the whole string when accNo is shorter than that length. toInt throws NumberFormatException
    // unless the taken characters form a number, so accNo must begin with digits. For example,
    // "2141234" taken to 3 characters gives "214", which parses to 214.
    val accNoPrefix = data.accNo.take(
        if (StringDecoder.decodeTwoKeysBytesKey(-1590303873, 2039554176, byteArrayOf(6), 339144502, false).toInt() <= 4) 3 else 4
    ).toInt()
    // Padding comes before background in the modifier chain, so the white fill is drawn inside the
    // 24dp side insets rather than under them.
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp)
            .background(ColorPalette.white)
            .rippleClickable(onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // The interest row is shown only when the subject name or product code matches the
        // helper's keyword and product checks.
        if (isShowAdditionalInterestRate(data.subjectName, data.productCode)) {
            Row(
                Modifier
                    .padding(bottom = 9.dp)
                    .rippleClickable(onClick = {}),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label text comes from StringDecoder, and its 6dp end padding keeps it clear
                // of the rate when the row is narrow.
                Text(
                    text = StringDecoder.decodeTwoKeysBytes(1713017942, -540410396, byteArrayOf(), false),
                    Modifier.padding(end = 6.dp).rippleClickable(onClick = {}),
                    color = ColorPalette.paletteColor02,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle(),
                )
                // The weighted spacer takes all leftover width and pushes the rate to the right
                // edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // The rate is interpolated unformatted with a space before the sign, so 1.5
                // becomes "1.5 %", with no rounding or locale handling here.
                Text(
                    text = "${item.additionalInterestRate} %",
                    Modifier.rippleClickable(onClick = {}),
                    color = ColorPalette.paletteColor02,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeTextStyles.getNormalSmallStyle()
                )
            }
        }
        // The fixed 18dp height includes the 2dp bottom padding, which leaves 16dp for the text.
        Row(
            Modifier.height(18.dp).padding(bottom = 2.dp).rippleClickable(onClick = {}),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The time string is shown exactly as stored in item.base.
            Text(
                text = item.base.time,
                Modifier.padding(end = 6.dp).clickable(onClick = {}).rippleClickable(onClick = {}),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
            // A thin 1dp by 10dp separator sits between the time and the type name.
            verticalDivider(
                Modifier
                    .background(ColorPalette.paletteColor05)
                    .width(1.dp)
                    .height(10.dp)
                    .rippleClickable(onClick = {}))

            Text(
                text = item.typeName,
                Modifier
                    .padding(start = 7.dp).clickable(onClick = {})
                    .rippleClickable(onClick = {}),
                color = ColorPalette.paletteColor02,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // This typeNum test is repeated for the colour below and for the amount choice and
            // colour in the next row. All four must change together, or the label, colour and
            // amount will disagree.
            Text(
                text = if (item.typeNum == StringDecoder.decodeKeyBytesTwoKeys(2056636218, byteArrayOf(), -404938749, 1841409528, false)) {
                    StringDecoder.decodeKeyBytesKey(-1503069060, byteArrayOf(), 924627706, false)
                } else {
                    StringDecoder.decodeFourKeysBytes(-1649788807, 1023049994, 1841991720, -1448304634, byteArrayOf(), false)
                },
                Modifier.rippleClickable(onClick = {}),
                color = if (item.typeNum == StringDecoder.decodeKeyBytesTwoKeys(2056636218, byteArrayOf(), -404938749, 1841409528, false)) {
                    // paletteColor07 marks the matching type and paletteColor08 every other type,
                    // the same pair the amount text uses.
                    ColorPalette.paletteColor07
                } else {
                    ColorPalette.paletteColor08
                },
                textAlign = TextAlign.End,
                maxLines = 1,
                style = ThemeTextStyles.getNormalFootnoteStyle()
            )
        }
        // The content and amount row is left out for account prefixes 210 to 216
        if (accNoPrefix !in 210..216) {
            // This row is fixed at 24dp, taller than the time row, to fit the larger amount style.
            Row(
                Modifier
                    .height(24.dp)
                    .padding(bottom = 2.dp)
                    .rippleClickable(onClick = {}),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the content every width the amount does not need, and maxLines
                // 1 cuts off long content instead of wrapping.
                Text(
                    text = item.content,
                    Modifier
                        .weight(1f).padding(end = 6.dp).wrapContentHeight().clickable(onClick = {})
                        .rippleClickable(onClick = {}),
                    color = ColorPalette.paletteColor02,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = ThemeTextStyles.getSemiBoldCaptionStyle(),
                )
                // Exactly one amount is formatted: depositAmount when typeNum matches and
                // withdrawAmount otherwise. The other three arguments are the same decoded value.
                Text(
                    text = AmountFormatter.formatAmount(
                        StringDecoder.decodeTwoKeysBytesTwoKeys(704352960, -1076112302, byteArrayOf(), -105386749, 1577542732, false),
                        StringDecoder.decodeTwoKeysBytesTwoKeys(704352960, -1076112302, byteArrayOf(), -105386749, 1577542732, false),
                        if (item.typeNum == StringDecoder.decodeKeyBytesTwoKeys(2056636218, byteArrayOf(), -404938749, 1841409528, false)) {
                            item.depositAmount
                        } else {
                            item.withdrawAmount
                        },
                        StringDecoder.decodeTwoKeysBytesTwoKeys(704352960, -1076112302, byteArrayOf(), -105386749, 1577542732, false),
                    ),
                    Modifier.clickable(onClick = {}).rippleClickable(onClick = {}),
                    color = if (item.typeNum == StringDecoder.decodeKeyBytesTwoKeys(2056636218, byteArrayOf(), -404938749, 1841409528, false)) {
                        ColorPalette.paletteColor07
                    } else {
                        ColorPalette.paletteColor08
                    },
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeTextStyles.getBoldSubheadingStyle()
                )
            }
        }
        // The balance row depends only on the caller's isShowBalance flag and not on the
        // transaction type.
        if (data.isShowBalance) {
            Row(
                Modifier
                    .height(22.dp)
                    .padding(bottom = 2.dp)
                    .rippleClickable(onClick = {}),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The balance uses a different decoded first argument from the transaction amount,
                // while the other arguments match. Its weighted full width with end alignment
                // keeps it at the right edge.
                Text(
                    text = AmountFormatter.formatAmount(
                        StringDecoder.decodeKeyBytesThreeKeys(-1907536011, byteArrayOf(), -243008398, -583110820, 418271409, false),
                        StringDecoder.decodeTwoKeysBytesTwoKeys(704352960, -1076112302, byteArrayOf(), -105386749, 1577542732, false),
                        item.balance,
                        StringDecoder.decodeTwoKeysBytesTwoKeys(704352960, -1076112302, byteArrayOf(), -105386749, 1577542732, false)
                    ),
                    Modifier
                        .weight(1f).clickable(onClick = {})
                        .rippleClickable(onClick = {}),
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
 * Used only for the preview, with the model supplied by SavingsTransactionPreviewParamProvider.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(SavingsTransactionPreviewParamProvider::class) model: AccountUiModel
) {
    // The items index is 1 or 0, chosen by a decoded number. The cast throws ClassCastException if
    // that item is not a SavingsTransaction. The fourth argument is the same decoded value the
    // helper compares the product against. The last argument turns into a Boolean by testing a
    // parsed number against zero.
    SavingsItem(
        data = SavingsItemData(
            model.items[if (StringDecoder.decodeThreeKeysBytes(-39694520, -804307250, -807644919, byteArrayOf(), false).toInt() > 1) 1 else 0] as AccountUiItemModel.SavingsTransaction,
            StringDecoder.decodeTwoKeysBytes(-135553616, -1892414576, byteArrayOf(), false),
            StringDecoder.decodeKeyBytesKey(-1632678093, byteArrayOf(), -1541457514, false),
            StringDecoder.decodeKeyBytesThreeKeys(-1603718778, byteArrayOf(), 694236013, -1296098678, -2059554878, false),
            StringDecoder.decodeKeyBytesTwoKeys(2056636218, byteArrayOf(), -404938749, 1841409528, false).toInt() > 0
        )
    )
}

// True when the subject name contains or starts with one of the known keywords, or the product code matches
private fun isShowAdditionalInterestRate(subjectName: String, product: String): Boolean {
    // The checks short-circuit left to right, so the first match returns true. indexOf returns -1
    // when the text is absent, so with a threshold of -1 the first check passes for a match at any
    // position. The two checks for equality with 0 pass only when subjectName starts with that
    // text, while the contains checks accept any position. The last check compares product by
    // exact equality, so it is case-sensitive and ignores subjectName.
    return (subjectName.indexOf(StringDecoder.decodeThreeKeysBytesKey(-616117661, -1064317831, 220519082, byteArrayOf(), -1866691980, false)) >
            (if (StringDecoder.decodeKeyBytesKey(1403562647, byteArrayOf(), -1628103856, false).toInt() > -2) -1 else -2))
            || subjectName.contains(StringDecoder.decodeBytesFourKeys(byteArrayOf(), 922250176, -201528677, -1489684318, -1117335769, false))
            || subjectName.contains(StringDecoder.decodeBytesFourKeys(byteArrayOf(), -691068964, -18276022, -977155929, 230927920, false))
            || subjectName.contains(StringDecoder.decodeThreeKeysBytes(1016781563, -474653897, -662508617, byteArrayOf(), false))
            || subjectName.contains(StringDecoder.decodeFourKeysBytes(716814940, 521602541, -1006874537, -1090864883, byteArrayOf(), false))
            || subjectName.indexOf(StringDecoder.decodeKeyBytesTwoKeys(351507295, byteArrayOf(), 1741543204, 617913103, false)) == 0
            || subjectName.indexOf(StringDecoder.decodeKeyBytesTwoKeys(-1627404167, byteArrayOf(), 236628226, -1341797764, false)) == 0
            || subjectName.contains(StringDecoder.decodeFourKeysBytes(1533324433, -659045088, -341631998, -1898483477, byteArrayOf(), false))
            || subjectName.contains(StringDecoder.decodeKeyBytesTwoKeys(509357508, byteArrayOf(), -1679039122, -1925569500, false))
            || product == StringDecoder.decodeKeyBytesThreeKeys(-1603718778, byteArrayOf(), 694236013, -1296098678, -2059554878, false)
}
