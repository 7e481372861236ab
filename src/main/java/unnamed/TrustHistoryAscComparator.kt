/*
 * Orders InquiryTrustAccountResModel.History entries ascending by date followed by time. The key
 * for a is built from two ApiCallDispatcher.dispatch calls, while the key for b reads the date and
 * time properties directly. The two keys are compared with Kotlin's compareValues.
 */
package unnamed

import com.selrilia.domain.model.InquiryTrustAccountResModel

/** Orders trust history entries ascending by date and time. */
class TrustHistoryAscComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val first = a as InquiryTrustAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1290314143, 612941767, 682551942, byteArrayOf(-122), false))
        // String?.plus turns a null part into the text "null", so the key is never null. For
        // example, a null date with time "1200" gives "null1200".
        val firstKey = (ApiCallDispatcher.dispatch(first, ApiCallDispatcher.trustHistoryDate,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1290314143, 612941767, 682551942, byteArrayOf(-122), false)) > 1) 1 else 0)) as String?) +
            (ApiCallDispatcher.dispatch(first, ApiCallDispatcher.trustHistoryTime,
            arrayOfNulls<Any>(if (java.lang.Integer.parseInt(EncodedStrings.decode(1290314143, 612941767, 682551942, byteArrayOf(-122), false)) > 1) 1 else 0)) as String?)
        val second = b as InquiryTrustAccountResModel.History
        java.lang.Integer.parseInt(EncodedStrings.decode(1290314143, 612941767, 682551942, byteArrayOf(-122), false))
        // compareValues on two strings compares them lexicographically, so chronological order
        // holds only for fixed-width fields: time "930" sorts after "1015" because '9' > '1'.
        return compareValues(firstKey, second.date + second.time)
    }
}
