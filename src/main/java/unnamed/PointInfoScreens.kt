/*
 * Renders one point-history entry as a clickable inbox card and builds the JSON payload its share
 * menu sends. PointInfoItem stacks a rounded card style, a click handler and padding, then picks
 * an incoming or outgoing card type by comparing the item's kind against a decoded string. It
 * passes the item's fields to CardComponents.inBoxCard together with a share lambda. When the card
 * invokes that lambda, toJson dispatches a trace event and then assembles a nested JSONObject from
 * the item. The preview feeds items from PointPreviewParamProvider into the same composable with a
 * no-op click.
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
import com.selrilia.supersol.presentation.ui.inbox.model.PointPreviewParamProvider

import org.json.JSONObject

@Composable
fun PointInfoItem(
    item: InboxItem.RecentItemKindEight,
    onItemClick: () -> Unit
) {
    val horizontalAlignment = Alignment.Start
    val verticalArrangement = Arrangement.Top
    val cardModifier = PopUpMenuComponents.roundedCardStyle(Modifier.Companion)
    StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt()
    StringDecoder.decodeG(-686271854, 1842210225, -659415899, 1335491447, byteArrayOf(), false).toInt()
    StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt()
    // clickable is applied before padding, so the touch target and ripple cover the whole card,
    // including the 20.dp padded area.
    val clickableModifier = cardModifier.clickable(onClick = onItemClick)
    val paddedModifier = clickableModifier.padding(20.dp, 20.dp)
    Column(paddedModifier, verticalArrangement, horizontalAlignment) {
        val pointInKind = StringDecoder.decodeV(byteArrayOf(), 1785946111, -733353682, false)
        // Only an exact, case-sensitive match with the decoded kind gives POINT_IN; every other
        // kind value falls through to POINT_OUT.
        val inBoxCardType = if (item.kind == pointInKind) InBoxCardType.POINT_IN else InBoxCardType.POINT_OUT
        val title = item.title
        val amount = item.amount
        val date = item.date
        val count = item.count
        // The count is turned into text by concatenation, so a count of 5 reaches the card as "5".
        val countText = "" + count
        val state = item.pointState
        val message = item.message
        val detail = item.detail
        val flag = item.detail.showAsterisk
        // toJson runs inside the share lambda rather than in the composable body, so the payload
        // is built when the card calls the lambda and not on every recomposition.
        CardComponents.inBoxCard(inBoxCardType, title, amount, date, countText, state, null, message, detail, null, flag, false, { callback ->
            val shareJson = toJson(item)
            PopUpMenuComponents.sharePopUpMenu(shareJson, callback)
        }, null)
    }
}

// Builds the JSON payload handed to the share menu of a point entry.
fun toJson(item: InboxItem.RecentItemKindEight): JSONObject {
    val paramName = StringDecoder.decodeD(2137609491, byteArrayOf(), 1833485947, 1255730502, 820048060, false)
    val traceTag = Dispatcher.EVENT_TRACE_TAG
    val sizeFlag = StringDecoder.decodeA(-1879763419, 825177962, byteArrayOf(), -2089866494, false).toInt()
    // The argument array has two slots only when sizeFlag is greater than 1, so an index of 1
    // below fits only in that case.
    val args = arrayOfNulls<Any>(if (sizeFlag > 1) 2 else 1)
    val itemIndexFlag = StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt()
    val nameIndexFlag = StringDecoder.decodeG(-84544869, 473768790, -1327045053, -1597337181, byteArrayOf(), false).toInt()
    val nameIndex = if (nameIndexFlag > 0) 1 else 0
    val itemIndex = if (itemIndexFlag > 1) 1 else 0
    // The item is written before the parameter name, so if both indices resolve to the same slot,
    // the name overwrites the item. For example, sizeFlag 2, nameIndexFlag 1 and itemIndexFlag 0
    // give [item, paramName].
    args[itemIndex] = item
    args[nameIndex] = paramName
    // The trace dispatch comes before any JSON is built, so it fires on every share request, even
    // if building the payload later fails.
    Dispatcher.dispatch(null, traceTag, args)
    val entry = JSONObject()
    StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt()
    val amountKey = StringDecoder.decodeX(-777647918, 1801349933, byteArrayOf(), false)
    val info = item.info
    val prefix = item.sign
    val amount = item.amount
    // Sign and amount are joined with no separator, for example "+" and "100" give "+100".
    val amountText = prefix + amount
    entry.put(amountKey, amountText)
    val dateKey = StringDecoder.decodeW(167663426, byteArrayOf(), 1346233454, false)
    val date = item.date
    entry.put(dateKey, date)
    val stateKey = StringDecoder.decodeA(1900370909, -1695448890, byteArrayOf(), -598491960, false)
    val state = item.pointState
    entry.put(stateKey, state)
    val messageKey = StringDecoder.decodeX(1006332414, -1254388171, byteArrayOf(), false)
    val oldText = StringDecoder.decodeY(byteArrayOf(), 2012143123, -676344326, -1901211704, false)
    val newText = StringDecoder.decodeG(-539630244, -765232307, 1709393139, -1597758284, byteArrayOf(), false)
    val message = item.message
    val ignoreCase = StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt() > 1
    // When set, replace keeps its default ignoreCase (false) instead of the flag above.
    val defaultIgnoreCase = StringDecoder.decodeW(878666406, byteArrayOf(), -660263479, false).toInt() > 3
    // Every occurrence of oldText is replaced. The match ignores case only when the first flag
    // exceeds 1 and the second does not exceed 3.
    val replacedMessage = message.replace(oldText, newText, ignoreCase && !defaultIgnoreCase)
    entry.put(messageKey, replacedMessage)
    val countKey = StringDecoder.decodeA(940855415, 377998741, byteArrayOf(), 1807535774, false)
    val count = item.count
    val countText = "" + count
    entry.put(countKey, countText)
    val stateFlagKey = StringDecoder.decodeF(670238940, -69385854, 1135299053, byteArrayOf(), 409869606, false)
    val currentState = item.pointState
    val matchingState = StringDecoder.decodeD(87301601, byteArrayOf(), 300594300, 1868682430, -1934270298, false)
    // The flag value depends on an exact equality between pointState and a decoded state string,
    // choosing one of two decoded values.
    val stateFlag = if (currentState == matchingState) StringDecoder.decodeG(-84544869, 473768790, -1327045053, -1597337181, byteArrayOf(), false) else StringDecoder.decodeA(-1879763419, 825177962, byteArrayOf(), -2089866494, false)
    entry.put(stateFlagKey, stateFlag)
    val firstExtraKey = StringDecoder.decodeW(787072957, byteArrayOf(), -1132209570, false)
    val firstExtraValue = StringDecoder.decodeY(byteArrayOf(), 2012143123, -676344326, -1901211704, false)
    entry.put(firstExtraKey, firstExtraValue)
    val secondExtraKey = StringDecoder.decodeE(-1426160657, -534391177, byteArrayOf(), 351874438, 440919206, false)
    val secondExtraValue = StringDecoder.decodeG(-539630244, -765232307, 1709393139, -1597758284, byteArrayOf(), false)
    entry.put(secondExtraKey, secondExtraValue)
    // The entry is stored as a nested object under entryKey, beside the info code and category,
    // instead of being merged into the top level.
    val result = JSONObject()
    StringDecoder.decodeA(-58335998, 1516335383, byteArrayOf(), -2071179800, false).toInt()
    val entryKey = StringDecoder.decodeZ(-371398747, byteArrayOf(), 358565453, 1126490929, false)
    result.put(entryKey, entry)
    val codeKey = StringDecoder.decodeE(-284419170, -987005511, byteArrayOf(), -1472141592, 317814345, false)
    val itemInfo = item.info
    val code = itemInfo.code
    result.put(codeKey, code)
    val categoryKey = StringDecoder.decodeX(304621392, -399189745, byteArrayOf(), false)
    val category = item.detail.category
    val categoryValue = category.enVal
    // The category is exported through its enVal mapped to a display name, not as the raw enum.
    val categoryName = PopUpMenuComponents.toDisplayName(categoryValue)
    result.put(categoryKey, categoryName)
    return result
}

/**
 * Each item supplied by PointPreviewParamProvider is rendered in a separate preview, with the
 * click handler doing nothing.
 */
@Composable
private fun ListScreenPreview(
    @PreviewParameter(PointPreviewParamProvider::class) item: InboxItem.RecentItemKindEight
) {
    PointInfoItem(item, { })
}
