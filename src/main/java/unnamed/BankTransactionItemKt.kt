/*
 * Renders one bank transaction from the inbox as a clickable card and builds the JSON payload that
 * the card's pop-up menu receives. BankTransactionItem reads fields of a RecentItemKindOne and
 * passes them to InBoxCard, and its menu slot calls toJson on the same item. Both functions
 * compare the item's type with the same decoded string to tell incoming from outgoing, so the card
 * and the payload always agree on direction.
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
import com.selrilia.supersol.presentation.ui.inbox.model.BankTransactionPreviewParamProvider

import org.json.JSONObject

@Composable
fun BankTransactionItem(
    singleData: InboxItem.RecentItemKindOne,
    onItemClick: () -> Unit,
) {
    // The card is clickable only when the decoded value, read as an integer, is greater than 1.
    // toInt throws NumberFormatException if that value is not a whole number, so composition would
    // fail there.
    val isMenuEnabled = StringDecoder.decode(104543491, byteArrayOf(), -1772071474, false).toInt() > 1

    val cardModifier = Modifier
        .roundedCardStyle()
        .clickable(enabled = isMenuEnabled, onClick = { onItemClick() })
        .padding(horizontal = 20.dp, vertical = 20.dp)

    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An exact match on this value gives the incoming card style and label. Any other type,
        // including an empty one, falls through to the outgoing branch.
        val transactionType = StringDecoder.decode(-2094592988, byteArrayOf(), 7597896, -1633178702, false)
        // UI 변수 생성
        val cardType = if (singleData.type == transactionType) InBoxCardType.BANK_TRAN_IN else InBoxCardType.BANK_TRAN_OUT
        val title = singleData.detail.title
        val subTitle = singleData.info.name
        val amount = singleData.amount.toString()
        val detail = singleData.description
        // The same comparison chooses the direction label, so the label always matches cardType.
        val type = if (singleData.type == transactionType) StringDecoder.decode(
            823344913,
            -1748640247,
            byteArrayOf(),
            -1103222804,
            false
        ) else StringDecoder.decode(1016629985, 548907738, -774338178, -1064277993, byteArrayOf(), false)
        val date = formatNumberWithSuffixDefaults(amount = singleData.date)
        val time = singleData.time
        val isImportant = singleData.info.isHighlighted
        // A non-empty memo is formatted together with its index. An empty memo shows a fixed
        // decoded placeholder instead.
        val memo = if (singleData.memo.isNotEmpty()) formatNumberWithSuffixDefaults(singleData.memoIndex.toString() + "", singleData.memo) else StringDecoder.decode(
            1720081296,
            byteArrayOf(),
            -1049220072,
            -1476339808,
            false
        )
        // The content lambda receives setExpanded from the card and hands it to popUpMenu, so the
        // menu can control its own open state. toJson is rebuilt from singleData each time this
        // slot composes.
        InBoxCard(
            cardType = cardType,
            title = title,
            subTitle = subTitle,
            amount = amount,
            detail = detail,
            type = type,
            date = date,
            memo = memo,
            time = time,
            isImportant = isImportant,
            content = { setExpanded ->
                popUpMenu(toJson(singleData), setExpanded)
            }
        )
    }
}

/**
 * Builds a two-level object with the transaction fields inside a nested object, plus the detail id
 * and the bank display name at the outer level. JSONObject.put replaces any earlier value under
 * the same key.
 */
fun toJson(singleData: InboxItem.RecentItemKindOne): JSONObject {
    val payloadObject = JSONObject()
    // The prefix and the name are joined with no separator, for example "Mr" and "Kim" become
    // "MrKim".
    payloadObject.put(StringDecoder.decode(byteArrayOf(), -1193798329, 835538839, 136723321, false), singleData.info.prefix + singleData.info.name)
    payloadObject.put(StringDecoder.decode(1014478899, byteArrayOf(), 203333524, false), singleData.amount)
    payloadObject.put(
        StringDecoder.decode(byteArrayOf(), 1307601649, 1238037446, false), if (singleData.type == StringDecoder.decode(
                -2094592988,
                byteArrayOf(),
                7597896,
                -1633178702,
                false
            )
        ) StringDecoder.decode(
            823344913,
            -1748640247,
            byteArrayOf(),
            -1103222804,
            false
        ) else StringDecoder.decode(1016629985, 548907738, -774338178, -1064277993, byteArrayOf(), false)
    )
    payloadObject.put(StringDecoder.decode(838824094, byteArrayOf(), -1377580271, false), singleData.date)
    payloadObject.put(StringDecoder.decode(byteArrayOf(), 1837730128, 1224179764, -1639415535, 544701756, false), singleData.description)
    payloadObject.put(StringDecoder.decode(1769293830, 1141815129, -1754867466, -796048234, byteArrayOf(), false), singleData.type)
    // Every payload carries this constant pair whatever the item holds.
    payloadObject.put(
        StringDecoder.decode(byteArrayOf(), -1390525511, 492139499, false),
        StringDecoder.decode(1784217306, 96423817, -2121781401, byteArrayOf(), false)
    )
    payloadObject.put(StringDecoder.decode(1937853258, byteArrayOf(), -1658659311, 1733805224, false), singleData.createdAt)

    val payloadObject9 = JSONObject()
    payloadObject9.put(StringDecoder.decode(byteArrayOf(), -1339420422, 1904399659, false), payloadObject)
    payloadObject9.put(StringDecoder.decode(byteArrayOf(), 1188551565, 1003609178, false), singleData.detail.id)
    payloadObject9.put(StringDecoder.decode(byteArrayOf(), -836254372, -1108721513, -2133599369, -702929682, false), singleData.bank.enVal.toDisplayName())

    return payloadObject9
}

/**
 * Renders the item with each sample from the preview provider and a click handler that does
 * nothing.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(BankTransactionPreviewParamProvider::class) singleData: InboxItem.RecentItemKindOne
) {
    BankTransactionItem(singleData = singleData, onItemClick = {})
}
