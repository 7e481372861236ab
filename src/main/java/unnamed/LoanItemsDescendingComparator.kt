/*
 * Compares two loan items by giving Accessor.invokeAccessor their base ids in reverse argument
 * order, together with Accessor.compareIndex. The Int it returns is the comparison result. It uses
 * decodeLeadKey and decodeLastKey, where the other comparators use different decode calls.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import java.util.Comparator

/*
 * Orders loan transactions by their base id, descending.
 */
class LoanItemsDescendingComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // o2 is read first, so the later argument's id becomes firstKey. This is the reverse of
        // LoanItemsAscendingComparator. A wrong item type throws ClassCastException.
        val item2: AccountUiItemModel.LoanTransaction = o2 as AccountUiItemModel.LoanTransaction
        // If the decoded text is not an integer, parseInt throws NumberFormatException and the
        // comparison stops.
        Integer.parseInt(StringDecoder.decodeLeadKey(
            byteArrayOf(0xAB.toByte()), 605153827, -209173057, -627563875,
            -1575828499, false))
        val firstKey = item2.base.id

        val item1: AccountUiItemModel.LoanTransaction = o1 as AccountUiItemModel.LoanTransaction
        Integer.parseInt(StringDecoder.decodeLeadKey(
            byteArrayOf(0xAB.toByte()), 605153827, -209173057, -627563875,
            -1575828499, false))
        val secondKey: Comparable<String> = item1.base.id

        val index = Accessor.compareIndex

        // Array size and slot positions are derived from decoded digit strings
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLastKey(
                946932163, 1741915055, -1075829979, 820678754, byteArrayOf(0xBD.toByte()), false)) > 1) 2 else 1)

        // A value above 1 places firstKey in slot 1. Otherwise it goes in slot 0.
        var i = if (Integer.parseInt(StringDecoder.decodeLeadKey(
                byteArrayOf(0xAB.toByte()), 605153827, -209173057, -627563875,
                -1575828499, false)) > 1) 1 else 0
        args[i] = firstKey
        // A value of 0 or less places secondKey in slot 0. A positive value places it in slot 1.
        i = if (Integer.parseInt(StringDecoder.decodeLastKey(
                661931059, 540964692, -894627529, 2115476617, byteArrayOf(0x2A), false)) <= 0) 0 else 1
        args[i] = secondKey

        // A null or non-Int return fails the cast to Int.
        return Accessor.invokeAccessor((null as Any?), index, args) as Int
    }
}
