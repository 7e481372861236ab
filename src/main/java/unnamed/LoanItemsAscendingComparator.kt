/*
 * Compares two loan items by taking the base id of each and passing both ids to
 * Accessor.invokeAccessor, together with Accessor.compareIndex. The Int it returns is the
 * comparison result. Unlike the descending comparators, this one takes its first key from the
 * first argument.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import java.util.Comparator

/*
 * Orders loan transactions by their base id, ascending.
 */
class LoanItemsAscendingComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // o1 supplies firstKey. A non-LoanTransaction argument throws ClassCastException.
        val item2: AccountUiItemModel.LoanTransaction = o1 as AccountUiItemModel.LoanTransaction
        // If the decoded text is not an integer, parseInt throws NumberFormatException and the
        // comparison stops.
        Integer.parseInt(StringDecoder.decodeMidKey(
            1717341161, -1755505788, byteArrayOf(0x8e.toByte()), -1136605215, 592929289, false))
        val firstKey = item2.base.id

        val item1: AccountUiItemModel.LoanTransaction = o2 as AccountUiItemModel.LoanTransaction
        Integer.parseInt(StringDecoder.decodeMidKey(
            1717341161, -1755505788, byteArrayOf(0x8e.toByte()), -1136605215, 592929289, false))
        val secondKey: Comparable<String> = item1.base.id

        val index = Accessor.compareIndex

        // Array size and slot positions are derived from decoded digit strings
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeLateKey(
                1874458142, 2068162487, 1211137262, byteArrayOf(0x3B), 91145668, false)) > 1) 2 else 1)

        // A value above 1 places firstKey in slot 1. Otherwise it goes in slot 0.
        var i = if (Integer.parseInt(StringDecoder.decodeMidKey(
                1717341161, -1755505788, byteArrayOf(0x8e.toByte()), -1136605215, 592929289, false)) > 1) 1 else 0
        args[i] = firstKey
        i = if (Integer.parseInt(StringDecoder.decodeEarlyKey(
                1656106793, byteArrayOf(0x3E), -1426493905, 657449627, false)) <= 0) 0 else 1
        args[i] = secondKey

        // A null or non-Int return fails the cast to Int.
        return Accessor.invokeAccessor((null as Any?), index, args) as Int
    }
}
