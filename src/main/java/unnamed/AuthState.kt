/*
 * Models authentication states as a sealed hierarchy: singleton objects for states without data,
 * and data classes carrying a fail count, a UiText message or a biometric-lock flag, so a when
 * over AuthState can cover every case without an else branch. Most members override equals,
 * hashCode and toString with results that come from StringDecoder or STLnwi calls rather than
 * literals. Two of them route their comparison or hashing through Dispatcher.call, using an
 * argument array built in place. Loading, Success and Inactive compare by type alone, and
 * TooManyAttempts keeps the generated data-class behaviour.
 */
package unnamed

import java.lang.Integer
import com.selrilia.supersol.presentation.model.UiText

// Constants are kept encoded and resolved through StringDecoder at runtime.
sealed class AuthState {

    public object Idle : AuthState() {
        override fun equals(other: Any?): Boolean {
            // Each boolean here comes from parsing decoded text with Integer.parseInt and
            // comparing it to 0 or 1, so text that is not a decimal integer makes equals throw
            // NumberFormatException instead of returning.
            if (this === other) return Integer.parseInt(StringDecoder.decode(1237393525, byteArrayOf(-16), -1361734495, -701112687, false)) > 0
            if (other !is Idle) return Integer.parseInt(StringDecoder.decode(1404287999, byteArrayOf(-100), -445333853, false)) > 1
            // Reached only when other is an Idle that is not this same reference, and it returns
            // the same expression as the identity branch.
            return Integer.parseInt(StringDecoder.decode(1237393525, byteArrayOf(-16), -1361734495, -701112687, false)) > 0
        }

        /**
         * The hash is always one of two adjacent constants: a parsed value of -518947654 or lower
         * yields -518947655, and anything higher yields -518947654.
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -575526875, 2081388862, false)) <= -518947654) -518947655 else -518947654
        /**
         * The name is not a literal but whatever the decoder returns for these arguments.
         */
        override fun toString(): String = StringDecoder.decode(-2138391088, 2034506950, byteArrayOf(), 1271224354, false)
    }

    public object Ready : AuthState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return Integer.parseInt(StringDecoder.decode(byteArrayOf(-83), -293166587, 643263067, -76924594, false)) > 0
            if (other !is Ready) return Integer.parseInt(StringDecoder.decode(byteArrayOf(29), -2098876684, -1808916571, 1885686396, false)) > 1
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(-83), -293166587, 643263067, -76924594, false)) > 0
        }

        override fun hashCode(): Int {
            // Chooses between two adjacent constants: a parsed value above -315299609 gives
            // -315299608, otherwise -315299609.
            return if (Integer.parseInt(StringDecoder.decode(-1194823137, byteArrayOf(), -1803079071, 1971782790, 1375441350, false)) > -315299609) -315299608
            else -315299609
        }

        override fun toString(): String {
            return StringDecoder.decode(539080080, 1008280863, byteArrayOf(), -1089550506, false)
        }
    }

    public data class InvalidCredential(public val failCount: Int) : AuthState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return Integer.parseInt(StringDecoder.decode(2026391532, -646032616, -1091938235, byteArrayOf(98), false)) > 0
            if (other !is InvalidCredential) return Integer.parseInt(StringDecoder.decode(400150962, 361775299, 942598841, byteArrayOf(20), false)) > 1
            // Two InvalidCredential values with different failCount take the wrong-type result, so
            // among instances of this class only failCount decides equality.
            if (failCount != other.failCount) return Integer.parseInt(StringDecoder.decode(400150962, 361775299, 942598841, byteArrayOf(20), false)) > 1
            return Integer.parseInt(StringDecoder.decode(2026391532, -646032616, -1091938235, byteArrayOf(98), false)) > 0
        }

        override fun hashCode(): Int {
            // The array length depends on the parsed value: above 0 gives length 1, otherwise
            // length 0.
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(2026391532, -646032616, -1091938235, byteArrayOf(98), false)) > 0) 1 else 0)
            // failCount goes to slot 0 when the parsed value is at most 1, and to slot 1
            // otherwise.
            args[if (Integer.parseInt(StringDecoder.decode(400150962, 361775299, 942598841, byteArrayOf(20), false)) <= 1) 0 else 1] = failCount
            // The filled array goes to Dispatcher.call with a null first argument and the INT_HASH
            // selector, and the result is cast to Int, so any other result type throws
            // ClassCastException.
            return Dispatcher.call(null, Dispatcher.INT_HASH, args) as Int
        }
    }

    public data class NotReady(public val message: UiText) : AuthState() {
        override fun equals(other: Any?): Boolean {
                if (this === other) return Integer.parseInt(StringDecoder.decode(-98710893, byteArrayOf(-49), 1228810882, -1463933244, false)) > 0
                if (other !is NotReady) return Integer.parseInt(StringDecoder.decode(-2012227378, byteArrayOf(93), -309061994, 1127262613, false)) > 1
                // The array has two entries when the parsed value exceeds 1, otherwise one, and
                // the next two stores place each message at a slot chosen by its own parsed
                // condition.
                val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(1608830527, -1708127011, byteArrayOf(-4), false)) > 1) 2 else 1)
                args[if (Integer.parseInt(StringDecoder.decode(-2012227378, byteArrayOf(93), -309061994, 1127262613, false)) > 1) 1 else 0] = message
                args[if (Integer.parseInt(StringDecoder.decode(-98710893, byteArrayOf(-49), 1228810882, -1463933244, false)) > 0) 1 else 0] = other.message
                // Dispatcher.call with the EQUALS selector decides whether the two messages match,
                // and its result is cast to Boolean; a false result takes the not-equal branch.
                if (!(Dispatcher.call(null, Dispatcher.EQUALS, args) as Boolean)) {
                    return Integer.parseInt(StringDecoder.decode(-2012227378, byteArrayOf(93), -309061994, 1127262613, false)) > 1
                }
                return Integer.parseInt(StringDecoder.decode(-98710893, byteArrayOf(-49), 1228810882, -1463933244, false)) > 0
        }

        override fun hashCode(): Int {
            // The hash depends only on message, the sole property of this state.
            return message.hashCode()
        }

        override fun toString(): String {
            // Unlike the singleton states' decoded names, this name is built from a literal
            // template around message.
            return "NotReady(message=$message)"
        }
    }

    public object Revoked : AuthState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return Integer.parseInt(StringDecoder.decode(435781295, byteArrayOf(-71), -58238464, false)) > 0
            if (other !is Revoked) return Integer.parseInt(StringDecoder.decode(2098981763, byteArrayOf(-96), -262051556, -1136548608, false)) > 1
            return Integer.parseInt(StringDecoder.decode(435781295, byteArrayOf(-71), -58238464, false)) > 0
        }

        override fun hashCode(): Int {
            // A parsed value of 1664554393 or lower gives 1664554392, and anything higher gives
            // 1664554393.
            return if (Integer.parseInt(StringDecoder.decode(-46563010, -858589414, -485285664, 1236125478, byteArrayOf(), false)) <= 1664554393) 1664554392
            else 1664554393
        }

        override fun toString(): String {
            return StringDecoder.decode(305678590, -2129768093, byteArrayOf(), 430922452, false)
        }
    }

    public object Pending : AuthState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return Integer.parseInt(StringDecoder.decode(-25202193, 1566919111, 1056681915, byteArrayOf(73), false)) > 0
            if (other !is Pending) return Integer.parseInt(StringDecoder.decode(-1573685518, -1897919698, byteArrayOf(9), false)) > 1
            return Integer.parseInt(StringDecoder.decode(-25202193, 1566919111, 1056681915, byteArrayOf(73), false)) > 0
        }

        /**
         * A parsed value above 1757087877 gives 1757087878, otherwise 1757087877.
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decode(-47892936, -1331661957, byteArrayOf(), 964341104, false)) > 1757087877) 1757087878 else 1757087877
        override fun toString(): String = StringDecoder.decode(byteArrayOf(), -2132191616, 169526133, false)
    }

    object Loading : AuthState() {
        /**
         * Equality here is a plain type check with no decoding, so it cannot throw.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Loading
        /**
         * The STLnwi.STLnxg result is converted with toInt. A value above 1025380270 gives
         * 1025380271, otherwise 1025380270.
         */
        override fun hashCode(): Int =
            if (STLnwi.STLnxg(914528399, 645507233, -1817432887, -1847443817, byteArrayOf(), false).toInt() > 1025380270)
                1025380271 else 1025380270
        override fun toString(): String =
            STLnwi.STLnwv(byteArrayOf(), -216746660, 1767980975, false)
    }

    object Success : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Success
        override fun hashCode(): Int =
            if (STLnwi.STLnxg(87498058, 640554534, 2132216818, 1022047399, byteArrayOf(), false).toInt() > -278607)
                -278606 else -278607
        override fun toString(): String =
            STLnwi.STLnwv(byteArrayOf(), 572937776, -1415136972, false)
    }

    object Inactive : AuthState() {
        override fun equals(other: Any?): Boolean = this === other || other is Inactive
        override fun hashCode(): Int =
            if (STLnwi.STLnxf(1416361995, 1603618205, 635353307, byteArrayOf(), -106455681, false).toInt() <= 1979575395)
                1979575394 else 1979575395
        override fun toString(): String =
            STLnwi.STLnwy(byteArrayOf(), -815544518, 2124564188, 91714516, false)
    }

    /**
     * Has no overrides, so equals, hashCode, toString and copy are generated from isBioLocked
     * alone, and TooManyAttempts(true) is never equal to TooManyAttempts(false).
     */
    data class TooManyAttempts(val isBioLocked: Boolean) : AuthState()
}
