/*
 * Orders AccountUiItemModel.IsaTransaction items ascending by base.id. Each argument is cast and
 * its id read. The two ids are put into an argument array and passed to the ComparisonDispatcher
 * entry in compareValuesCall, whose Int result is returned.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders ISA transactions ascending by id. */
class IsaTransactionIdAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A non-IsaTransaction element throws ClassCastException here and aborts the sort.
        val first = a as AccountUiItemModel.IsaTransaction
        // The parse result is discarded, and non-numeric decoded text throws
        // NumberFormatException.
        java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-126), -41171980, 1934364067, 278107831, false))
        val firstId = first.base.id
        val second = b as AccountUiItemModel.IsaTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-126), -41171980, 1934364067, 278107831, false))
        val secondId = second.base.id
        val code = ComparisonDispatcher.compareValuesCall
        // The array has 2 slots when the decoded value exceeds 1 and 1 slot otherwise. With 1
        // slot, both writes below must land on index 0.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(84), -1305821990, 1442466615, -1033368207, 744559299, false)) > 1) 2 else 1)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-126), -41171980, 1934364067, 278107831, false)) > 1) 1 else 0] = firstId
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-121), 1723415446, 768015926, 1046021899, false)) <= 0) 0 else 1] = secondId
        // The order produced depends entirely on this dispatcher call, and its result must be an
        // Int.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
