/*
 * Renders an investment-transaction inbox card and builds the JSON payload its action button uses.
 * InvestTransactionItem compares the item's inOutFlag and itemType against decoded constants to
 * choose the card type, item code and sub-amount, then passes everything to InBoxCard. InBoxCard
 * receives a footer lambda that wraps CardActionButton around the result of buildTransactionJson.
 * buildTransactionJson puts the item's fields into a nested object and adds extra data and a
 * display name at the top level.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.selrilia.supersol.presentation.ui.inbox.compose.widget.InBoxCardType
import com.selrilia.supersol.presentation.ui.inbox.model.InvestPreviewParamProvider

import org.json.JSONObject

/**
 * 투자 거래 알림 아이템
 */
@Composable
fun InvestTransactionItem(
    item: InboxItem.InvestTransaction,
    onClick : () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }

    // Because clickable comes before padding in the chain, the 20 dp inset is part of the tap
    // area.
    Column (
        modifier = Modifier
            .roundedCardStyle()
            .clickable( onClick= {onClick()} )
            .padding(horizontal = 20.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The footer lambda gets onNavigate from InBoxCard and calls buildTransactionJson on each
        // invocation, so the payload reflects the item as currently passed in.
        InBoxCard(
            alarmType = when {
                // Either of two flag values selects the incoming card type. Any other value,
                // including an empty one, gets the outgoing type.
                item.inOutFlag == StringDecoder.decode(1838051767, byteArrayOf(), 1464169656, 1000627077, false) ||
                    item.inOutFlag == StringDecoder.decode(-259166231, -401987353, -1587536506, byteArrayOf(), false) ->
                    InBoxCardType.INVEST_TRAN_IN
                else -> InBoxCardType.INVEST_TRAN_OUT
            },

            typeName = item.baseInfo.typeName,
            dateTime = item.baseInfo.dateTime,
            boxIdx = item.boxIdx,
            scrId = item.scrId,
            inOutFlag = item.inOutFlag,
            itemCode = if (item.itemType == StringDecoder.decode(byteArrayOf(), -815838937, -1408737508, 1466131124, 1512719301, false))
                StringDecoder.decode(1624957121, 240628532, -159090250, byteArrayOf(), false)
            else
                StringDecoder.decode(-313739005, -1374020514, 54472239, byteArrayOf(), false),

            amount = formatNumberWithSuffixDefaults(
                amount = item.amount,
                suffix = item.amountUnit
            ),
            subAmount = if (item.itemType == StringDecoder.decode(904357557, 1296647894, -216456551, 1571154758, byteArrayOf(), false) &&
                item.subValue.isNotEmpty()) {
                // This branch runs only when itemType matches its constant and subValue is
                // non-empty. Otherwise the sub-amount is the same decoded constant used as the
                // itemCode fallback.
                formatWithPrefix(
                    prefix = StringDecoder.decode(1935038941, byteArrayOf(), -1230419762, false),
                    currency = item.subValue,
                    pad   = item.amountUnit
                )
            }
                        else StringDecoder.decode(-313739005, -1374020514, 54472239, byteArrayOf(), false),

            highlighted = item.baseInfo.highlighted,

            footer = { onNavigate ->
                CardActionButton(buildTransactionJson(item), onNavigate)
            }
        )
    }
}

/**
 * 투자 거래 데이터를 JSON 표현으로 변환
 *
 * @param item 투자 거래 알림 항목
 * @return 변환된 JSON 객체
 */
private fun buildTransactionJson(item: InboxItem.InvestTransaction): JSONObject {
    // The outer object holds the nested details, the extra data and the display name. Only the
    // nested object carries per-transaction fields.
    return JSONObject().apply {
        // 항목 상세 정보
        val innerData = JSONObject().apply {
            // messageId and dateTime are joined with no separator, so the same message at two
            // times yields two different values.
            put(StringDecoder.decode(1098065674, -563068956, -241701340, byteArrayOf(), 1856123455, false),
                item.baseInfo.messageId + item.baseInfo.dateTime)
            put(StringDecoder.decode(byteArrayOf(), -1945755550, -82767190, 1676979796, false), item.boxIdx)
            put(StringDecoder.decode(823599846, -277974863, byteArrayOf(), false), item.inOutFlag)

            put(StringDecoder.decode(-2001290820, -1538076817, byteArrayOf(), -1677985650, false), item.amount)
            put(StringDecoder.decode(-1435957010, -2006016005, byteArrayOf(), false), item.details)
            // Unlike the card type choice, only the first incoming flag value is matched here. The
            // second incoming value falls into the else branch.
            put(StringDecoder.decode(-111981055, -255892780, 776640349, byteArrayOf(), false),
                if (item.inOutFlag == StringDecoder.decode(1838051767, byteArrayOf(), 1464169656, 1000627077, false))
                    StringDecoder.decode(byteArrayOf(), 1953037309, 1813003649, -1513623213, false)
                else
                    StringDecoder.decode(-164604468, byteArrayOf(), -1786879754, 382877655, 1512192875, false))

            put(StringDecoder.decode(1713828735, byteArrayOf(), 592218549, false), item.amountUnit)

            // An empty itemType maps to one constant. Any non-empty itemType is replaced by the
            // constant that itemCode compares against, rather than passed through.
            put(StringDecoder.decode(-10240247, byteArrayOf(), -1795594149, 1939422813, -456163504, false),
                if (item.itemType.isEmpty())
                    StringDecoder.decode(332215458, -208858374, -347737866, -285100996, byteArrayOf(), false)
                else
                    StringDecoder.decode(byteArrayOf(), -815838937, -1408737508, 1466131124, 1512719301, false))
        }
        // The inner details go under a single key, so consumers read the transaction fields one
        // level down.
        put(StringDecoder.decode(1242176707, -260381168, byteArrayOf(), -458277684, false), innerData)

        put(StringDecoder.decode(-343819120, 1639423951, -1370754661, byteArrayOf(), false), item.baseInfo.extraData)
        // The category's enVal is converted by toDisplayName before being stored.
        put(StringDecoder.decode(-730779729, 1794806988, -170229283, 1375073472, byteArrayOf(), false),
            toDisplayName(item.category.enVal))
    }
}


/**
 * 투자 거래 아이템의 UI 표현을 위한 프리뷰 컴포저블
 *
 * @param item 프리뷰에 사용할 투자 거래 항목
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(InvestPreviewParamProvider::class) item: InboxItem.InvestTransaction
) {
    // The preview uses a no-op click, so tapping the card does nothing.
    InvestTransactionItem(
        item = item,
        onClick = {}
    )
}
