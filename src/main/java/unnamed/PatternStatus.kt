/*
 * Models the states of a pattern check as a sealed hierarchy. Initial, Loading and Idle are
 * singletons, while Failure, PatternChecked and ResetPattern carry data and get generated equality
 * from their fields. Because the class is sealed, a when over PatternStatus can be exhaustive
 * without an else branch. The singletons override toString, equals and hashCode with values taken
 * from StringDecoder.decode results.
 */
package unnamed

sealed class PatternStatus {
    object Initial : PatternStatus() {
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), -923531850, -1387241681, -356498473, false)
        }

        /**
         * The Boolean returned comes from parsing a decoded string with toInt and comparing it to
         * 0 or 1. If that string is not an integer, toInt throws NumberFormatException instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decode(194059774, 1413236974, -1156010738, byteArrayOf(-94), false).toInt() > 0
            }
            if (other !is Initial) {
                return StringDecoder.decode(-562031139, byteArrayOf(63), 1178377735, false).toInt() > 1
            }
            return StringDecoder.decode(194059774, 1413236974, -1156010738, byteArrayOf(-94), false).toInt() > 0
        }

        /**
         * Yields one of two adjacent constants: if the parsed value exceeds -828949564 the hash is
         * -828949563, otherwise -828949564.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decode(byteArrayOf(), -1333368003, -578149217, false).toInt() > -828949564) {
                -828949563
            } else {
                -828949564
            }
        }
    }

    object Loading : PatternStatus() {
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), -426544691, 1180021583, false)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decode(1489466744, byteArrayOf(108), 714771624, 539820211, false).toInt() > 0
            }
            if (other !is Loading) {
                return StringDecoder.decode(byteArrayOf(), -591244460, -1190051607, -1198227008, false).toInt() > 1
            }
            return StringDecoder.decode(1489466744, byteArrayOf(108), 714771624, 539820211, false).toInt() > 0
        }

        override fun hashCode(): Int {
            return if (StringDecoder.decode(1281340267, 144642410, byteArrayOf(), 1514599704, 802130064, false)
                    .toInt() > -279502158) {
                -279502157
            } else {
                -279502158
            }
        }
    }

    /**
     * Both defaults come from the same decode call with identical arguments, so a Failure built
     * without arguments has code and message set to that one decoded value. The generated equals
     * compares both fields.
     */
    data class Failure(
        val code: String = StringDecoder.decode(
            588356341,
            1782980156,
            ByteArray(0),
            1823038571,
            false
        ),
        val message: String = StringDecoder.decode(
            588356341,
            1782980156,
            ByteArray(0),
            1823038571,
            false
        ),
    ) : PatternStatus()

    object Idle : PatternStatus() {
        override fun toString(): String {
            return StringDecoder.decode(1755947506, byteArrayOf(), 429300016, -1830803764, -264502432, false)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decode(727530642, -851215380, byteArrayOf(-89), false).toInt() > 0
            }
            if (other !is Idle) {
                return StringDecoder.decode(byteArrayOf(), 324130584, -983758474, false).toInt() > 1
            }
            return StringDecoder.decode(727530642, -851215380, byteArrayOf(-89), false).toInt() > 0
        }

        /**
         * Same scheme as Initial.hashCode with different constants: a parsed value above
         * 1949948951 gives 1949948952, otherwise 1949948951.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decode(byteArrayOf(), 265255273, -185504000, -195762365, -852663603, false)
                    .toInt() > 1949948951) {
                1949948952
            } else {
                1949948951
            }
        }
    }


    /**
     * Two PatternChecked instances are equal exactly when their uniqueValue strings are equal.
     */
    data class PatternChecked(val uniqueValue: String) : PatternStatus()

    /**
     * isDelayReset takes part in equality, so ResetPattern(true) and ResetPattern(false) are
     * distinct states.
     */
    data class ResetPattern(val isDelayReset: Boolean): PatternStatus()
}
