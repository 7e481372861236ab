/*
 * Holds a single state string whose equality and hash are computed through StringDecoder.decode
 * and Dispatcher.call rather than by the data class defaults. equals settles identity and type
 * first. It then places both state values into an argument array and asks Dispatcher.ARE_EQUAL.
 * hashCode passes state as the receiver to Dispatcher.HASH_CODE.
 */
package unnamed

interface Badge {
    data class InformationBadge(
        val state: String,
    ) : Badge {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // Each boolean here comes from parsing decoded text with Integer.parseInt and
                // comparing it to 0 or 1. Text that is not an integer throws
                // NumberFormatException.
                return Integer.parseInt(StringDecoder.decode(-148961690, byteArrayOf(), 520747189, false)) > 0
            }
            if (other !is InformationBadge) {
                return Integer.parseInt(StringDecoder.decode(byteArrayOf(-57), -408142948, -1009032712, false)) > 1
            }
            // The string comparison is routed through the dispatcher.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-175663022, -2087184365, byteArrayOf(56), 2054811904, 1003753242, false)) > 1) 2 else 1
            )
            // The two index expressions must resolve to different slots, or one state value
            // overwrites the other before the comparison.
            args[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-57), -408142948, -1009032712, false)) > 1) 1 else 0] = state
            args[if (Integer.parseInt(StringDecoder.decode(-148961690, byteArrayOf(), 520747189, false)) > 0) 1 else 0] = other.state
            // The dispatcher result is cast to Boolean, so any other return type throws
            // ClassCastException.
            if (!(Dispatcher.call(null, Dispatcher.ARE_EQUAL, args) as Boolean)) {
                return Integer.parseInt(StringDecoder.decode(byteArrayOf(-57), -408142948, -1009032712, false)) > 1
            }
            return Integer.parseInt(StringDecoder.decode(-148961690, byteArrayOf(), 520747189, false)) > 0
        }

        override fun hashCode(): Int {
            // The argument array length depends on a decoded comparison, and the result is cast to
            // Int.
            return Dispatcher.call(
                state,
                Dispatcher.HASH_CODE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-57), -408142948, -1009032712, false)) <= 1) 0 else 1)
            ) as Int
        }
    }
}
