/*
 * Compares two ISA transaction items by taking the base id of each and handing both ids to
 * Accessor.invokeAccessor, together with Accessor.compareIndex. The Int it returns is the
 * comparison result.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel
import java.util.Comparator

/*
 * Orders ISA transactions by their base id, descending.
 */
class IsaItemsDescendingComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // The second argument is read first, so its id becomes firstKey. Any item that is not an
        // IsaTransaction throws ClassCastException.
        val item2: AccountUiItemModel.IsaTransaction = o2 as AccountUiItemModel.IsaTransaction
        // If the decoded text is not an integer, parseInt throws NumberFormatException and the
        // comparison stops.
        Integer.parseInt(StringDecoder.decodeMidKey(
            1024096090, -1542615840, byteArrayOf(0x7C), -1555488154, 352927839, false))
        val firstKey = item2.base.id

        val item1: AccountUiItemModel.IsaTransaction = o1 as AccountUiItemModel.IsaTransaction
        Integer.parseInt(StringDecoder.decodeMidKey(
            1024096090, -1542615840, byteArrayOf(0x7C), -1555488154, 352927839, false))
        val secondKey: Comparable<String> = item1.base.id

        val index = Accessor.compareIndex

        // Array size and slot positions are derived from decoded digit strings
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTailKey(
                1482400732, -727229704, byteArrayOf(0x3E), false)) > 1) 2 else 1)

        // A parsed value above 1 puts firstKey in slot 1. A value of 1 or less puts it in slot 0.
        var i = if (Integer.parseInt(StringDecoder.decodeMidKey(
                1024096090, -1542615840, byteArrayOf(0x7C), -1555488154, 352927839, false)) > 1) 1 else 0
        args[i] = firstKey
        // The test here is reversed: a value of 0 or less selects slot 0, and anything higher
        // selects slot 1.
        i = if (Integer.parseInt(StringDecoder.decodeSplitKey(
                -160818760, byteArrayOf(0xCD.toByte()), 1487369814, false)) <= 0) 0 else 1
        args[i] = secondKey

        // The receiver is null, and the result is cast to Int.
        return Accessor.invokeAccessor((null as Any?), index, args) as Int
    }
}
