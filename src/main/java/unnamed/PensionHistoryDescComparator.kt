/*
 * Sorts InquiryPensionAccountResModel.History entries by the key from
 * ReflectiveInvoker.invokeByCode with callCode086, in descending order. It is the ascending
 * version with its arguments swapped: b's key is fetched and placed as the first operand, then
 * a's. Both keys go to the ComparisonDispatcher entry in compareValuesCall, and its Int result is
 * returned unchanged.
 */
package unnamed

import com.selrilia.domain.model.InquiryPensionAccountResModel

/** Orders pension history entries descending by their sort key. */
class PensionHistoryDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Starting from b instead of a is what reverses the order relative to the ascending
        // comparator.
        val first = b as InquiryPensionAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1660799344, 1390436265, -400960715, byteArrayOf(-39), -1833028063, false))
        // A null key is allowed by the String? cast and is passed on to the dispatcher as null.
        val firstKey = ReflectiveInvoker.invokeByCode(first, ReflectiveInvoker.callCode086,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1660799344, 1390436265, -400960715, byteArrayOf(-39), -1833028063, false)) > 1) 1 else 0)) as String?
        val second = a as InquiryPensionAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1660799344, 1390436265, -400960715, byteArrayOf(-39), -1833028063, false))
        // The key of a is fetched with the same invoker code and the same argument-array rule.
        val secondKey = ReflectiveInvoker.invokeByCode(second, ReflectiveInvoker.callCode086,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1660799344, 1390436265, -400960715, byteArrayOf(-39), -1833028063, false)) > 1) 1 else 0)) as String?
        val code = ComparisonDispatcher.compareValuesCall
        // The array has 2 or 3 slots depending on a decoded value, while the writes below touch
        // only slots 0 and 1.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(-522547528, byteArrayOf(-51), -1007081005, false)) <= 3) 2 else 3)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1660799344, 1390436265, -400960715, byteArrayOf(-39), -1833028063, false)) > 1) 1 else 0] = firstKey
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(-2006214017, 1185182836, byteArrayOf(112), 1908691747, false)) <= 0) 0 else 1] = secondKey
        // A result that is null or not an Int makes this cast throw.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
