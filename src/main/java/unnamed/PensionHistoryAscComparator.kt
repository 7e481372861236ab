/*
 * Sorts InquiryPensionAccountResModel.History entries ascending by a string key. Each entry's key
 * is obtained with ReflectiveInvoker.invokeByCode and callCode086, not from a visible property.
 * The two keys are placed into an argument array and compared by the ComparisonDispatcher entry in
 * compareValuesCall. Its Int result is the comparator's sign, with a first and b second.
 */
package unnamed

import com.selrilia.domain.model.InquiryPensionAccountResModel

/** Orders pension history entries ascending by their sort key. */
class PensionHistoryAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Entries of any other type fail this cast with ClassCastException.
        val first = a as InquiryPensionAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1707390130, 1421476878, byteArrayOf(21), 111617055, 745002828, false))
        // The result is cast to String?, so a missing key arrives as null. The argument array
        // passed to invokeByCode has length 0 or 1, from a decoded value.
        val firstKey = ReflectiveInvoker.invokeByCode(first, ReflectiveInvoker.callCode086,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1707390130, 1421476878, byteArrayOf(21), 111617055, 745002828, false)) > 1) 1 else 0)) as String?
        val second = b as InquiryPensionAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1707390130, 1421476878, byteArrayOf(21), 111617055, 745002828, false))
        // Both keys go through the same invoker code, so they are comparable values of the same
        // kind.
        val secondKey = ReflectiveInvoker.invokeByCode(second, ReflectiveInvoker.callCode086,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1707390130, 1421476878, byteArrayOf(21), 111617055, 745002828, false)) > 1) 1 else 0)) as String?
        val code = ComparisonDispatcher.compareValuesCall
        // The length is 2 or 3, decided at run time. Only indexes 0 and 1 are filled below, so any
        // third slot stays null.
        val args = arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(-56653296, -2105916679, byteArrayOf(55), false)) <= 3) 2 else 3)
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(1707390130, 1421476878, byteArrayOf(21), 111617055, 745002828, false)) > 1) 1 else 0] = firstKey
        args[if (java.lang.Integer.parseInt(EncodedStrings.decode(636986813, 1997748614, byteArrayOf(120), 1349978919, 2001525511, false)) <= 0) 0 else 1] = secondKey
        // If the dispatcher returns something other than an Int, this cast throws out of the sort.
        return ComparisonDispatcher.invokeAccessor(null, code, args) as Int
    }
}
