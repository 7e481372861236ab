/*
 * Models the states of an authentication flow as a closed hierarchy: data classes carry a flag, a
 * count or a UiText message, and four singleton objects carry nothing. Each singleton's equals,
 * hashCode and toString works out its result at call time from a StringCipher.decrypt string
 * parsed with toInt. So every comparison, hash lookup or log of a singleton runs a decrypt call,
 * and a non-numeric result makes toInt throw NumberFormatException.
 */
package unnamed

import com.selrilia.supersol.presentation.model.UiText

/**
 * Because the class is sealed, a when over AuthState2 can be exhaustive without an else branch.
 */
sealed class AuthState2 {

    data class Ready(val withAuthenticateBio: Boolean) : AuthState2()

    /**
     * failCount is stored as given, and nothing here bounds it, so zero or negative counts are
     * accepted.
     */
    data class InvalidCredential(val failCount: Int) : AuthState2()

    data class TooManyAttempts(val isBioLocked: Boolean) : AuthState2()

    // The singleton states take their equality results, hash codes and names from encoded constants.
    object Cancelled : AuthState2() {
        /**
         * The identity branch and the final branch make the same decrypt call and test the result
         * against 0. The mismatch branch uses other arguments and tests against 1, so each
         * branch's outcome depends only on its parsed number.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringCipher.decrypt(byteArrayOf(), 2137732764, 1573923543, false).toInt() > 0
            }
            if (other !is Cancelled) {
                return StringCipher.decrypt(-510717397, 461464509, 800181461, byteArrayOf(), false).toInt() > 1
            }
            return StringCipher.decrypt(byteArrayOf(), 2137732764, 1573923543, false).toInt() > 0
        }

        /**
         * The result is always one of two adjacent constants: a parsed 0 exceeds -213789066 and
         * gives -213789065, while anything at or below it gives -213789066.
         */
        override fun hashCode(): Int =
            if (StringCipher.decrypt(1933867482, 723895079, byteArrayOf(), false).toInt() > -213789066) -213789065
            else -213789066

        /**
         * The printed name is whatever decrypt returns, not the object's declared name.
         */
        override fun toString(): String =
            StringCipher.decrypt(387560657, 1168770554, -988005684, byteArrayOf(), false)
    }

    data class NotReady(val message: UiText) : AuthState2()

    /**
     * Follows the Cancelled pattern with its own decrypt arguments and the constant pair
     * -1758724303 and -1758724304.
     */
    object Expired : AuthState2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringCipher.decrypt(-1125452908, 1568030555, 648765717, byteArrayOf(-23), 1864654761, false)
                    .toInt() > 0
            }
            if (other !is Expired) {
                return StringCipher.decrypt(852425906, 1969956914, byteArrayOf(-78), -438064678, false).toInt() > 1
            }
            return StringCipher.decrypt(-1125452908, 1568030555, 648765717, byteArrayOf(-23), 1864654761, false)
                .toInt() > 0
        }

        override fun hashCode(): Int =
            if (StringCipher.decrypt(-2140599850, -1893714819, byteArrayOf(), false).toInt() > -1758724304) -1758724303
            else -1758724304

        override fun toString(): String =
            StringCipher.decrypt(1981859642, byteArrayOf(), -447467455, false)
    }

    /**
     * Same pattern again, choosing between -1709100688 and -1709100689.
     */
    object Idle : AuthState2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringCipher.decrypt(-978842282, byteArrayOf(), 1150879336, 1128218590, 41338927, false)
                    .toInt() > 0
            }
            if (other !is Idle) {
                return StringCipher.decrypt(508320315, -1302330598, byteArrayOf(), false).toInt() > 1
            }
            return StringCipher.decrypt(-978842282, byteArrayOf(), 1150879336, 1128218590, 41338927, false)
                .toInt() > 0
        }

        override fun hashCode(): Int =
            if (StringCipher.decrypt(byteArrayOf(), 1959015884, 1034431057, false).toInt() > -1709100689) -1709100688
            else -1709100689

        override fun toString(): String =
            StringCipher.decrypt(1553204231, -1718537183, byteArrayOf(), false)
    }

    object Unverified : AuthState2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringCipher.decrypt(byteArrayOf(84), 827317600, -1348081836, -1343253512, false).toInt() > 0
            }
            if (other !is Unverified) {
                return StringCipher.decrypt(-528954908, 4510033, byteArrayOf(19), -1683169054, false).toInt() > 1
            }
            return StringCipher.decrypt(byteArrayOf(84), 827317600, -1348081836, -1343253512, false).toInt() > 0
        }

        /**
         * The comparison is inverted: a parsed 0 is at most 270753313 and gives 270753312, and
         * larger values give 270753313.
         */
        override fun hashCode(): Int =
            if (StringCipher.decrypt(519161013, byteArrayOf(), 194840427, -1981370870, -918393304, false)
                    .toInt() <= 270753313
            ) 270753312
            else 270753313

        override fun toString(): String =
            StringCipher.decrypt(911613746, byteArrayOf(), -739832401, -859008152, 2121334840, false)
    }
}
