/*
 * Orders AccountUiItemModel.ForeignTransaction items by base.id, largest first. Unlike the
 * ascending variant, it reads b before a, so the id of the second argument is compared as the
 * first operand. That swap reverses the ascending result, and the ComparisonDispatcher call is
 * otherwise the same.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders foreign transactions descending by id. */
class ForeignTransactionIdDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Taking b here is what makes the order descending. Reading a first would turn this into
        // the ascending comparator.
        val first = b as AccountUiItemModel.ForeignTransaction
        // Only the possible NumberFormatException from parseInt has an effect, because the value
        // itself is unused.
        java.lang.Integer.parseInt(EncodedStrings.decode(-869854801, byteArrayOf(-118), -1014363361, false))
        val firstId = first.base.id
        val second = a as AccountUiItemModel.ForeignTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(-869854801, byteArrayOf(-118), -1014363361, false))
        val secondId = second.base.id
        val code = ComparisonDispatcher.compareValuesCall
        // The length is 2 or 3, depending on a decoded value, and the two writes below fill at
        // most indexes 0 and 1.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(-273079186, 148404051, 835725061, 1160169180, byteArrayOf(90), false)) <= 3) 2 else 3)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(-869854801, byteArrayOf(-118), -1014363361, false)) > 1) 1 else 0] = firstId
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1344349125, -1542601328, byteArrayOf(125), false)) <= 0) 0 else 1] = secondId
        // Any value other than an Int from the dispatcher fails the cast and aborts the sort.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
