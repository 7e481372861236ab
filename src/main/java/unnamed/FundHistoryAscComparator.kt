/*
 * Sorts InquiryFundAccountResModel.History entries in ascending order of a string key. Each
 * entry's key is fetched through ApiCallDispatcher.dispatch with the fundHistorySortKey code,
 * instead of being read from a property directly. The two keys are then passed in an argument
 * array to the ComparisonDispatcher entry in compareValuesCall, whose Int result is returned as
 * the comparator's sign.
 */
package unnamed

import com.selrilia.domain.model.InquiryFundAccountResModel

/** Orders fund history entries ascending by their sort key. */
class FundHistoryAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A non-History element throws ClassCastException here, before any key is fetched.
        val first = a as InquiryFundAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(244090705, byteArrayOf(117), -290384238, -740341337, false))
        // The key is cast to String?, so a null key passes through to the comparison. The argument
        // array for dispatch has length 0 or 1, chosen from a decoded value.
        val firstKey = ApiCallDispatcher.dispatch(first, ApiCallDispatcher.fundHistorySortKey,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(244090705, byteArrayOf(117), -290384238, -740341337, false)) > 1) 1 else 0)) as String?
        val second = b as InquiryFundAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(244090705, byteArrayOf(117), -290384238, -740341337, false))
        // The second key is fetched the same way, so both keys come from the same dispatcher code.
        val secondKey = ApiCallDispatcher.dispatch(second, ApiCallDispatcher.fundHistorySortKey,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(244090705, byteArrayOf(117), -290384238, -740341337, false)) > 1) 1 else 0)) as String?
        val code = ComparisonDispatcher.compareValuesCall
        // This two-slot-or-one choice depends on a decoded value. If it yields one slot, the two
        // writes below would both target index 0 or go out of bounds.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-117), 1540727572, -144156876, 501170608, -1439943406, false)) > 1) 2 else 1)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(244090705, byteArrayOf(117), -290384238, -740341337, false)) > 1) 1 else 0] = firstKey
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(-1199162132, byteArrayOf(107), 2268901, 121409732, false)) <= 0) 0 else 1] = secondKey
        // The sign returned here is used as is, so this is ascending only as far as the dispatcher
        // returns a standard compare result.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
