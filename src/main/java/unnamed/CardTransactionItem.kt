/*
 * Shows one card transaction as a clickable rounded card, with a share action that sends the
 * transaction out as JSON. The title picks the incoming or outgoing card type. The share action
 * calls toJson only when it fires and hands the result, with the callback from InboxCardContent,
 * to sharePopUpMenu.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.CardPreviewParamProvider

import org.json.JSONObject

/**
 * 카드거래 하나의 전체 카드 형태
 */
@Composable
fun CardTransactionItem(
    item: InboxItem.CardTransaction,
    onClick: () -> Unit
) {
    // Only a title containing the decoded substring gives CARD_TRAN_IN; every other title falls to
    // CARD_TRAN_OUT.
    val cardType = when {
        item.detail.title.contains(StringDecoder.decodeBytesThirdTwoInts(294991593, -1219367864, byteArrayOf(), false)) -> InBoxCardType.CARD_TRAN_IN
        else -> InBoxCardType.CARD_TRAN_OUT
    }
    // Rounded styling comes first, then clickable, then padding, so the padded border area also
    // reacts to taps.
    val modifier = Modifier.roundedCardStyle()

    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is passed twice: once as status here and once, above, to choose the card type.
        // The amount is formatted before display, and the JSON for sharing is built inside the
        // lambda, so it is not built on every recomposition.
        InboxCardContent(
            type = cardType,
            sender = item.card.cardName,
            cardNo = item.card.cardNumber,
            desc = item.merchant,
            time = item.detail.time,
            status = item.detail.title,
            number = formatNumberWithSuffixDefaults(amount = item.detail.amount),
            color = item.status.value,
            memo = item.memo,
            isAbroad = item.card.isOverseas,
            onShareClick = { editCallback ->
                sharePopUpMenu(
                    obj = item.toJson(),
                    onResult = editCallback)
            }
        )
    }
}

/**
 * Renders the card with each item from CardPreviewParamProvider and a click handler that does
 * nothing.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(CardPreviewParamProvider::class) item: InboxItem.CardTransaction,
) {
    CardTransactionItem(
        item = item,
        onClick = {})
}

/**
 * Builds a two-level object: an inner transaction object and an outer one that adds the card code
 * and type name.
 */
private fun InboxItem.CardTransaction.toJson(): JSONObject{
    this.run{
        val cardTranItem = JSONObject().apply {
            // Prefix and card number are joined with no separator.
            put(StringDecoder.decodeBytesFourthFourInts(-591511828, 1713323610, 1075660513, byteArrayOf(), 1903983595, false), card.prefix+card.cardNumber)
            put(StringDecoder.decodeBytesSecondTwoInts(-1741474355, byteArrayOf(), 1301117178, false), merchant)
            put(StringDecoder.decodeBytesFifthFourInts(871666654, -1370692723, 987500457, 541938600, byteArrayOf(), false), detail.title)
            put(StringDecoder.decodeBytesFourthFourInts(55762581, -2079286933, 231187135, byteArrayOf(), 1046074817, false), detail.amount)
            put(StringDecoder.decodeBytesFirstThreeInts(byteArrayOf(), 1401704247, 762646682, 1881968856, false), detail.time)
            // Key and value are both fixed decoded constants, not item fields.
            put(StringDecoder.decodeBytesThirdTwoInts(394181327, 641872603, byteArrayOf(), false), StringDecoder.decodeBytesSecondThreeInts(1020186132, byteArrayOf(-54), 1523445336, 646057998, false))
            put(StringDecoder.decodeBytesThirdThreeInts(-608512920, -1299046099, byteArrayOf(), 2078694889, false), StringDecoder.decodeBytesFirstFourInts(byteArrayOf(), -22855860, -487733777, 432463829, 617677472, false))
            put(StringDecoder.decodeBytesThirdTwoInts(-1727500832, -1700681299, byteArrayOf(), false), detail.category)
        }

        val msg = JSONObject().apply {
            // The inner transaction object is nested under a single key.
            put(StringDecoder.decodeBytesFirstTwoInts(byteArrayOf(), -135819419, -41677455, false), cardTranItem)
            put(StringDecoder.decodeBytesFourthFourInts(-385548499, -1856618236, -2010548712, byteArrayOf(), -1741019860, false), card.code)
            // The type is stored as the display name of its enVal.
            put(StringDecoder.decodeBytesFourthThreeInts(2023370636, -1946019481, -1471908555, byteArrayOf(), false), type.enVal.toDisplayName())
        }

        return msg
    }

}
