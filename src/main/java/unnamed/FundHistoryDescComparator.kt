/*
 * Sorts InquiryFundAccountResModel.History entries in descending order of the key fetched through
 * ApiCallDispatcher.dispatch with fundHistorySortKey. The arguments are swapped on entry, with b
 * read first. The keys are then handed to the ComparisonDispatcher entry in compareValuesCall
 * exactly as in the ascending version, so its result comes out reversed.
 */
package unnamed

import com.selrilia.domain.model.InquiryFundAccountResModel

/** Orders fund history entries descending by their sort key. */
class FundHistoryDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Casting b first puts the later argument's key in the first position, which is what
        // inverts the order.
        val first = b as InquiryFundAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1007721278, 1896089141, byteArrayOf(-106), false))
        // This dispatch may return null, which the String? cast allows. Its argument array length
        // depends on a decoded value.
        val firstKey = ApiCallDispatcher.dispatch(first, ApiCallDispatcher.fundHistorySortKey,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1007721278, 1896089141, byteArrayOf(-106), false)) > 1) 1 else 0)) as String?
        val second = a as InquiryFundAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1007721278, 1896089141, byteArrayOf(-106), false))
        // The key of a is fetched the same way as b's key, with the same dispatcher code.
        val secondKey = ApiCallDispatcher.dispatch(second, ApiCallDispatcher.fundHistorySortKey,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1007721278, 1896089141, byteArrayOf(-106), false)) > 1) 1 else 0)) as String?
        val code = ComparisonDispatcher.compareValuesCall
        // The sizing rule is the same as in the ascending variant: 2 slots if the decoded value is
        // above 1, otherwise 1.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-37), 1851677301, 1654446228, false)) > 1) 2 else 1)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1007721278, 1896089141, byteArrayOf(-106), false)) > 1) 1 else 0] = firstKey
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1489750464, -1108393217, -1742679281, 1740909516, byteArrayOf(22), false)) <= 0) 0 else 1] = secondKey
        // A failed cast of the dispatcher result here throws out of the sort rather than returning
        // zero.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
