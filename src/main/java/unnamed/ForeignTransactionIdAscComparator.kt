/*
 * Compares two items as AccountUiItemModel.ForeignTransaction by base.id, so sorting with it gives
 * ascending id order. Both arguments are cast, their ids are placed into an argument array, and
 * the ComparisonDispatcher entry in compareValuesCall is invoked statically with that array to
 * produce the sign.
 */
package unnamed

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiItemModel

/** Orders foreign transactions ascending by id. */
class ForeignTransactionIdAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Unchecked cast: any element that is not a ForeignTransaction makes the sort throw
        // ClassCastException.
        val first = a as AccountUiItemModel.ForeignTransaction
        // The parsed number is discarded. The call matters only because parseInt throws
        // NumberFormatException when the decoded text is not a decimal integer.
        java.lang.Integer.parseInt(EncodedStrings.decode(2084044855, -523775994, byteArrayOf(70), -2138505999, -1934370100, false))
        val firstId = first.base.id
        val second = b as AccountUiItemModel.ForeignTransaction
        java.lang.Integer.parseInt(EncodedStrings.decode(2084044855, -523775994, byteArrayOf(70), -2138505999, -1934370100, false))
        val secondId = second.base.id
        val code = ComparisonDispatcher.compareValuesCall
        // The array length and both slot indexes below come from decoded values at run time, so
        // they, not this source, decide which slot holds each id.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-21), -347591330, 1707406620, 285417649, false)) > 1) 2 else 1)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(2084044855, -523775994, byteArrayOf(70), -2138505999, -1934370100, false)) > 1) 1 else 0] = firstId
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1064173059, -1903653018, 732754132, byteArrayOf(-76), false)) <= 0) 0 else 1] = secondId
        // The dispatcher result is cast to Int, so a null or non-Int return throws instead of
        // giving an order.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
