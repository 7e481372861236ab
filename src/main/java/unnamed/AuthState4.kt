/*
 * Models an authentication state as a sealed type with two singleton states, IDLE and Pending, so
 * code matching on AuthState4 has only these two cases. Each singleton overrides equals, hashCode
 * and toString. Each result comes from StringDecoder.decode output, which the code either parses
 * as an integer and compares with a threshold or returns as is. No state is shared between the two
 * objects.
 */
package unnamed

sealed class AuthState4 {
    object IDLE : AuthState4() {
        override fun equals(other: Any?): Boolean = when {
            // The identity, other-type and fallback branches each return whether a parsed decoded
            // integer exceeds 0 or 1; a parse failure would throw NumberFormatException out of
            // equals.
            this === other -> Integer.parseInt(StringDecoder.decode(byteArrayOf(-53), 1901354864, 574316385, false)) > 0
            other !is IDLE -> Integer.parseInt(StringDecoder.decode(-603290572, -1068993969, -1608655342, byteArrayOf(72), 1828337666, false)) > 1
            else -> Integer.parseInt(StringDecoder.decode(byteArrayOf(-53), 1901354864, 574316385, false)) > 0
        }

        /**
         * Returns one of two adjacent constants: if the parsed value is at most 2138847024 the
         * hash is 2138847023, otherwise 2138847024.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(StringDecoder.decode(1073363319, -108158735, ByteArray(0), -1623581704, -782253716, false)) <= 2138847024) {
                2138847023
            } else {
                2138847024
            }

        override fun toString(): String = StringDecoder.decode(-14050183, ByteArray(0), 335940604, false)
    }

    object Pending : AuthState4() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> Integer.parseInt(StringDecoder.decode(byteArrayOf(-58), 1570988749, -649232040, false)) > 0
            other !is Pending -> Integer.parseInt(StringDecoder.decode(-1209932960, byteArrayOf(49), -133579249, -1418817771, -1003812524, false)) > 1
            else -> Integer.parseInt(StringDecoder.decode(byteArrayOf(-58), 1570988749, -649232040, false)) > 0
        }

        /**
         * Same scheme as IDLE with a negative threshold: a parsed value at most -2040694618 gives
         * -2040694618, anything larger gives -2040694617.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(StringDecoder.decode(-1184540136, -1393429804, 634498536, 1514015736, ByteArray(0), false)) <= -2040694618) {
                -2040694618
            } else {
                -2040694617
            }

        override fun toString(): String = StringDecoder.decode(-609574595, 180993929, 1828822639, 663446302, ByteArray(0), false)
    }
}
