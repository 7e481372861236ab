/*
 * Orders AccountUiItemModel.GoldTransaction items by base.date with the latest value first. It
 * reads b before a and passes the dates in that swapped order to the ComparisonDispatcher entry in
 * compareValuesCall. The swap reverses whatever order that entry gives for ascending arguments.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders gold transactions descending by date. */
class GoldTransactionDateDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Reading b as the first operand is the only thing separating this from the ascending date
        // comparator.
        val first = b as AccountUiItemModel.GoldTransaction
        // Only the possible NumberFormatException matters, because the parsed number is dropped.
        java.lang.Integer.parseInt(EncodedStrings.decode(1175055461, byteArrayOf(0), 993607656, 412553694, -249456489, false))
        val firstDate = first.base.date
        val second = a as AccountUiItemModel.GoldTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(1175055461, byteArrayOf(0), 993607656, 412553694, -249456489, false))
        val secondDate = second.base.date
        val code = ComparisonDispatcher.compareValuesCall
        // The array length is chosen from a decoded value, and the slot writes below use indexes 0
        // and 1 only.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(715732105, 846503903, byteArrayOf(-30), -2068656131, 859503317, false)) <= 3) 2 else 3)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1175055461, byteArrayOf(0), 993607656, 412553694, -249456489, false)) > 1) 1 else 0] = firstDate
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(2067723805, -178097308, -44828556, byteArrayOf(-49), false)) <= 0) 0 else 1] = secondDate
        // A null or non-Int dispatcher result throws on this cast.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
