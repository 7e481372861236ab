/*
 * Orders InquiryTrustAccountResModel.History entries by date followed by time, latest first. It
 * swaps the arguments: b's key is built through ApiCallDispatcher.dispatch with the
 * trustHistoryDate and trustHistoryTime codes, while a's key comes from its date and time
 * properties. Kotlin's compareValues then compares the two keys.
 */
package unnamed

import com.selrilia.domain.model.InquiryTrustAccountResModel

/** Orders trust history entries descending by date and time. */
class TrustHistoryDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Taking b as the first operand reverses the order given by the ascending version.
        val first = b as InquiryTrustAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-14), -359211601, -1742656622, false))
        // The date and time parts are concatenated, with a null part written as "null", so the
        // resulting key is a non-null String.
        val firstKey = (ApiCallDispatcher.dispatch(first, ApiCallDispatcher.trustHistoryDate,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-14), -359211601, -1742656622, false)) > 1) 1 else 0)) as String?) +
            (ApiCallDispatcher.dispatch(first, ApiCallDispatcher.trustHistoryTime,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-14), -359211601, -1742656622, false)) > 1) 1 else 0)) as String?)
        val second = a as InquiryTrustAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(byteArrayOf(-14), -359211601, -1742656622, false))
        // The comparison is lexicographic string order, so mixed-width dates or times can sort out
        // of chronological order.
        return compareValues(firstKey, second.date + second.time)
    }
}
