/*
 * Orders AccountUiItemModel.GoldTransaction items by base.date, latest first, in the same way as
 * GoldTransactionDateDescComparator. It casts b and then a, reads each base.date, and passes them
 * in that swapped order through an argument array to the ComparisonDispatcher entry in
 * compareValuesCall. The returned Int is the sort sign.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders gold transactions descending by date. */
class GoldTransactionDateDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Taking b first reverses the order. Both arguments must be GoldTransaction or the cast
        // throws.
        val first = b as AccountUiItemModel.GoldTransaction
        // The parsed value has no use beyond the chance of parseInt throwing
        // NumberFormatException.
        java.lang.Integer.parseInt(EncodedStrings.decode(940038841, -1976239976, 1090893867, byteArrayOf(-12), 1988935345, false))
        val firstDate = first.base.date
        val second = a as AccountUiItemModel.GoldTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(940038841, -1976239976, 1090893867, byteArrayOf(-12), 1988935345, false))
        val secondDate = second.base.date
        val code = ComparisonDispatcher.compareValuesCall
        // The length depends on a decoded value being at most 3. Either way, only slots 0 and 1
        // receive dates.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(-119934154, -715165776, -713041916, byteArrayOf(-8), false)) <= 3) 2 else 3)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(940038841, -1976239976, 1090893867, byteArrayOf(-12), 1988935345, false)) > 1) 1 else 0] = firstDate
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1574292909, 1499064412, byteArrayOf(84), 1969111187, 1433000407, false)) <= 0) 0 else 1] = secondDate
        // The return value is whatever the dispatcher produces, cast to Int.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
