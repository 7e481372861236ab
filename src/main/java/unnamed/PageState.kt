/*
 * Holds one shared record of the current page, a title, a PageSource and a pinned flag, in a
 * single instance through the @Singleton injection scope. update sets title and source together
 * after passing each value and a decoded text to LogTag.dispatch, setPinnedState sets the flag
 * alone, and clear resets all three. The setters are private, so these three methods are the only
 * writers of this state.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageState @Inject constructor() {

    var title: String? = null
        private set

    var source: PageSource? = null
        private set

    /**
     * The result depends on whether source is null, and each branch's Boolean comes from comparing
     * a number parsed from StringDecoder output with a threshold; parseInt throws
     * NumberFormatException if that output is not an integer.
     */
    val hasSource: Boolean
        get() = if (source != null) Integer.parseInt(StringDecoder.decode(-1060140232, 1929591088, 793608100, byteArrayOf(96), 1858941699, false)) > 0 else Integer.parseInt(StringDecoder.decode(924120280, -439090750, 1406065539, byteArrayOf(91), 1149805393, false)) > 1

    var pinned: Boolean = false
        private set

    fun update(title: String, source: PageSource) {
        // Each of the two trace calls builds an argument array whose size and slot indexes are
        // chosen by comparing parsed decoder output with small thresholds, then gives the value
        // and a decoded text to LogTag.dispatch.
        LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(48), -445965323, -307540574, false)) > 1) 2 else 1).also {
                it[if (Integer.parseInt(StringDecoder.decode(924120280, -439090750, 1406065539, byteArrayOf(91), 1149805393, false)) > 1) 1 else 0] = title
                it[if (Integer.parseInt(StringDecoder.decode(-1060140232, 1929591088, 793608100, byteArrayOf(96), 1858941699, false)) <= 0) 0 else 1] = StringDecoder.decode(62297379, -415744519, 468411825, -2142561440, byteArrayOf(), false)
            })

        LogTag.dispatch(null, LogTag.EVENT_TRACE_TAG, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(48), -445965323, -307540574, false)) > 3) 3 else 2).also {
                it[if (Integer.parseInt(StringDecoder.decode(924120280, -439090750, 1406065539, byteArrayOf(91), 1149805393, false)) > 1) 1 else 0] = source
                it[if (Integer.parseInt(StringDecoder.decode(-1060140232, 1929591088, 793608100, byteArrayOf(96), 1858941699, false)) <= 0) 0 else 1] = StringDecoder.decode(-1284102744, byteArrayOf(), 270605560, 1811752214, -422020946, false)
            })

        // The fields are assigned only after both dispatch calls return, so an exception thrown
        // there leaves the previous title and source in place.
        this.title = title
        this.source = source
    }

    fun setPinnedState(pinned: Boolean) {
        this.pinned = pinned
    }

    fun clear() {
        title = null
        source = null
        // The pinned flag is reset from a parsed decoder value compared with 1, not from a
        // literal.
        pinned = Integer.parseInt(StringDecoder.decode(924120280, -439090750, 1406065539, byteArrayOf(91), 1149805393, false)) > 1
    }

}
