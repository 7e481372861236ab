/*
 * Defines the actions a screen can be told to take: load a URL, do nothing, dismiss, show a
 * fatal-error dialog or an input-error sheet, apply an SPlusPayload update, or pass raw bytes.
 * Because the class is sealed, a `when` over Action can be exhaustive with no else branch. None
 * and Dismiss are singletons whose hashCode, toString and equals results come from StringDecoder
 * calls.
 */
package unnamed

import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError

sealed class Action {


    /**
     * As a data class, two LoadUrl values with the same url are equal and share a hash code.
     */
    data class LoadUrl(val url: String) : Action()

    object None : Action() {
        /**
         * Returns one of two adjacent constants, chosen by whether the decoded value, parsed as an
         * Int, exceeds the lower one.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeWithTwoKeys(byteArrayOf(), 637182225, 1105139107, false)
                    .toInt() > 574824326
            ) 574824327 else 574824326
        }

        override fun toString(): String =
            StringDecoder.decodeWithSplitFourKeys(-1728920139, -1990688019, byteArrayOf(), -2009705447, 190375975, false)

        /**
         * Checks identity first, then type, then falls through; each branch returns a comparison
         * on a decoded number, not a fixed true or false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeWithSplitFourKeys(
                -780013090, -1444617189, byteArrayOf(), -30842206, 471943150, false
            ).toInt() > 0

            if (other !is None) return StringDecoder.decodeWithLeadingFourKeys(
                -246151359, -1649801450, -1214176309, -480053918, byteArrayOf(-123), false
            ).toInt() > 1

            return StringDecoder.decodeWithSplitFourKeys(
                -780013090, -1444617189, byteArrayOf(), -30842206, 471943150, false
            ).toInt() > 0
        }
    }

    object Dismiss : Action() {
        /**
         * Follows the same two-constant scheme as None.hashCode, with its own threshold.
         */
        override fun hashCode(): Int {
            return if (StringDecoder.decodeStr3(byteArrayOf(), -1836077823, 1407111433, 1746285977, false)
                    .toInt() > -1568682933
            ) -1568682932 else -1568682933
        }

        override fun toString(): String =
            StringDecoder.decodeStr3(byteArrayOf(), 1547550998, 1603854735, 1864399845, false)

        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeWithThreeKeys(
                1171126640, -346973167, -1894633164, byteArrayOf(71), false
            ).toInt() > 0

            if (other !is Dismiss) return StringDecoder.decodeWithMixedKeys(
                2074512654, byteArrayOf(-96), -38562047, -1211489731, false
            ).toInt() > 1

            return StringDecoder.decodeWithThreeKeys(
                1171126640, -346973167, -1894633164, byteArrayOf(71), false
            ).toInt() > 0
        }
    }

    /**
     * ShowDialog, ShowSheet, Update and RawBytes are plain classes, so unlike LoadUrl they compare
     * by identity, and RawBytes holds its ByteArray as given.
     */
    class ShowDialog(val dialog: LanteNiaFatalError) : Action()

    class ShowSheet(val sheet: LanteNiaInputError) : Action()

    class Update(val update: SPlusPayload) : Action()

    class RawBytes(val bytes: ByteArray) : Action()
}
