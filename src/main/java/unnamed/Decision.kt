/*
 * Defines a closed set of two singleton outcomes, Accepted and Rejected, each with its own
 * equality, hash and text. Every result of these overrides comes from parsing text returned by
 * StringDecoder.decode as an integer and comparing it with a threshold, so decoded text that is
 * not a number makes the call throw NumberFormatException.
 */
package unnamed

sealed class Decision {
    object Accepted : Decision() {
        const val LIMIT = 0

        /**
         * Identity and a matching Accepted share one decoded comparison, while any other object,
         * null included, uses a separate decoded value tested against 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(StringDecoder.decode(byteArrayOf(67), 2078120944, 895768237, -1058202304, 557680449, false)) > 0
            }
            if (other !is Accepted) {
                return Integer.parseInt(StringDecoder.decode(312253862, byteArrayOf(), -444547588, -947602075, -823845359, false)) > 1
            }
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(67), 2078120944, 895768237, -1058202304, 557680449, false)) > 0
        }

        /**
         * Yields one of two adjacent constants: -947349901 when the decoded number is at most
         * -947349900, otherwise -947349900.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(StringDecoder.decode(1117196888, -253167964, 1445599288, byteArrayOf(), false)) <= -947349900) -947349901 else -947349900

        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), 1220812520, -729096075, 326946852, false)
    }

    object Rejected : Decision() {
        const val LIMIT = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(StringDecoder.decode(1776979527, -321809369, byteArrayOf(-44), 439287043, false)) > 0
            }
            if (other !is Rejected) {
                return Integer.parseInt(StringDecoder.decode(-1586938268, byteArrayOf(), -1998760072, false)) > 1
            }
            return Integer.parseInt(StringDecoder.decode(1776979527, -321809369, byteArrayOf(-44), 439287043, false)) > 0
        }

        /**
         * Gives -1211207407 when the decoded number exceeds -1211207408, else -1211207408.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(StringDecoder.decode(1510782417, byteArrayOf(), -1382440277, 2083831087, 286918874, false)) > -1211207408) -1211207407 else -1211207408

        override fun toString(): String =
            StringDecoder.decode(376689411, byteArrayOf(), -2021365310, false)
    }

    companion object {
        const val LIMIT = 0
    }
}
