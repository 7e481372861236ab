/*
 * Orders AccountUiItemModel.GoldTransaction items by base.date, earliest value first. Both
 * arguments are cast and their dates are read directly, then placed into an argument array. That
 * array goes to the ComparisonDispatcher entry in compareValuesCall, which decides the sign.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders gold transactions ascending by date. */
class GoldTransactionDateAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Mixing other item types into the list makes this cast throw ClassCastException.
        val first = a as AccountUiItemModel.GoldTransaction
        // The result is unused. The line can still abort the comparison with NumberFormatException
        // if the decoded text is not numeric.
        java.lang.Integer.parseInt(EncodedStrings.decode(2087490882, 1941736546, -460166939, byteArrayOf(61), -1064870871, false))
        val firstDate = first.base.date
        val second = b as AccountUiItemModel.GoldTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(2087490882, 1941736546, -460166939, byteArrayOf(61), -1064870871, false))
        val secondDate = second.base.date
        val code = ComparisonDispatcher.compareValuesCall
        // Here the length is 2 or 3, and only indexes 0 and 1 are ever written below.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(19), 1167694826, 1365404613, -1091049487, false)) <= 3) 2 else 3)
        // Which of the two slots holds firstDate is decided by the decoded value at run time.
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(2087490882, 1941736546, -460166939, byteArrayOf(61), -1064870871, false)) > 1) 1 else 0] = firstDate
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1398724986, 1129942506, byteArrayOf(62), 1647873288, false)) <= 0) 0 else 1] = secondDate
        // The dispatcher result must be an Int, or the cast throws.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
