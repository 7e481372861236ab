/*
 * Models authentication as a sealed set of states: two singletons (Initial, Pending) and four data
 * classes carrying a PIN value, a token, a failure message or a reset flag. Every boolean that
 * equals returns comes from a StringDecoder call converted with toInt and compared against 0 or 1.
 * The String-holding states place their own field and the other state's field in an Any? array.
 * They compare the two through CallDispatcher.dispatch with ARE_EQUAL and hash the field with
 * HASH_CODE. ResetPattern compares its Boolean directly.
 */
package unnamed

// Comparison results and hash values are derived from strings decoded at runtime.
sealed class AuthState3 {

    object Initial : AuthState3() {
        /**
         * The identity branch and the final branch reuse the same decode call tested with > 0,
         * while the type-mismatch branch uses a different call tested with > 1. Each outcome
         * therefore rests only on what StringDecoder returns for those fixed arguments.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeKeyBytesKey(1102869150, byteArrayOf(), 87916791, false).toInt() > 0
            }
            if (other !is Initial) {
                return StringDecoder.decodeThreeKeysThenBytes(
                    -1243024978, 781165414, 1547706047, byteArrayOf(-41), false
                ).toInt() > 1
            }
            return StringDecoder.decodeKeyBytesKey(1102869150, byteArrayOf(), 87916791, false).toInt() > 0
        }

        /**
         * Ignores all state and returns one of two adjacent constants. For example, if the decoded
         * value is -1316989374, then -1316989374 <= -1316989374 holds and -1316989375 is returned;
         * any larger value gives -1316989374.
         */
        override fun hashCode() =
            if (StringDecoder.decodeBytesThenThreeKeys(
                    byteArrayOf(), 26369709, 1901802654, -408325185, false
                ).toInt() <= -1316989374
            ) -1316989375 else -1316989374

        /**
         * The printed name is whatever StringDecoder produces for these arguments, so it is
         * computed again on every call.
         */
        override fun toString(): String =
            StringDecoder.decodeKeyBytesTwoKeys(-1670660287, byteArrayOf(), 1427461947, 1623730663, false)
    }

    object Pending : AuthState3() {
        /**
         * The identity branch and the final return share one decode call tested with > 0, and the
         * mismatch branch uses another tested with > 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    793451258, 44101834, 1085381275, byteArrayOf(), -69291978, false
                ).toInt() > 0
            }
            if (other !is Pending) {
                return StringDecoder.decodeBytesThenThreeKeys(
                    byteArrayOf(), 1333111623, 955889997, -58535478, false
                ).toInt() > 1
            }
            return StringDecoder.decodeThreeKeysBytesKey(
                793451258, 44101834, 1085381275, byteArrayOf(), -69291978, false
            ).toInt() > 0
        }

        /**
         * Has the same two-constant shape as Initial.hashCode: -430329389 when the decoded Int is
         * at most -430329388, otherwise -430329388.
         */
        override fun hashCode() =
            if (StringDecoder.decodeThreeKeysBytesKey(
                    -1870297919, 1524532580, -836158230, byteArrayOf(), 20262563, false
                ).toInt() <= -430329388
            ) -430329389 else -430329388

        override fun toString(): String =
            StringDecoder.decodeThreeKeysBytesKey(644450680, 1765421744, -1881400848, byteArrayOf(), -113090165, false)
    }

    /**
     * Holds a PIN-related String, which is the only value that equals and hashCode consult after
     * the type check.
     */
    data class RequestPinAuth(val uniqueValue: String) : AuthState3() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeTwoKeysThenBytes(-536193286, -1554812138, byteArrayOf(87), false).toInt() > 0
            }
            if (other !is RequestPinAuth) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    -1496422153, -1417863924, 2063236854, byteArrayOf(), -761157876, false
                ).toInt() > 1
            }
            // The array length is 2 if the decoded Int exceeds 1 and 1 otherwise, and it is passed
            // to the dispatcher as the arguments of ARE_EQUAL.
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeFourKeysThenBytes(
                        -2074321588, 1241017087, 1479430031, -1266559573, byteArrayOf(102), false
                    ).toInt() > 1
                ) 2 else 1
            )
            // This slot index reuses the exact decode expression from the type-mismatch branch, so
            // the slot taken by this value follows that branch's result.
            args[if (StringDecoder.decodeThreeKeysBytesKey(
                    -1496422153, -1417863924, 2063236854, byteArrayOf(), -761157876, false
                ).toInt() > 1
            ) 1 else 0] = uniqueValue
            // This index reuses the decode expression from the identity branch. If both indices
            // come out equal, this write replaces the value stored just above.
            args[if (StringDecoder.decodeTwoKeysThenBytes(
                    -536193286, -1554812138, byteArrayOf(87), false
                ).toInt() > 0
            ) 1 else 0] = other.uniqueValue
            // The dispatcher is called with a null receiver, and its result is cast to Boolean, so
            // any other return type throws ClassCastException here.
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, args) as Boolean)) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    -1496422153, -1417863924, 2063236854, byteArrayOf(), -761157876, false
                ).toInt() > 1
            }
            return StringDecoder.decodeTwoKeysThenBytes(-536193286, -1554812138, byteArrayOf(87), false).toInt() > 0
        }

        /**
         * Hashes uniqueValue through the dispatcher with an argument array of length 0 when the
         * decoded Int is at most 1 and length 1 otherwise, then casts the result to Int.
         */
        override fun hashCode() =
            CallDispatcher.dispatch(
                uniqueValue, CallDispatcher.HASH_CODE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeThreeKeysBytesKey(
                            -1496422153, -1417863924, 2063236854, byteArrayOf(), -761157876, false
                        ).toInt() <= 1
                    ) 0 else 1
                )
            ) as Int
    }

    /**
     * Has the same equality scheme as RequestPinAuth, applied to simpleToken.
     */
    data class Success(val simpleToken: String) : AuthState3() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeTwoKeysBytesKey(
                    2022385117, 1531913520, byteArrayOf(), -2017412796, false
                ).toInt() > 0
            }
            if (other !is Success) {
                return StringDecoder.decodeKeyBytesThreeKeys(
                    -2120590094, byteArrayOf(-48), -1117461555, -2089034096, 1529020604, false
                ).toInt() > 1
            }
            // The array length comes from a decode call that is separate from both index
            // expressions below: 2 when that value exceeds 1, else 1.
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeTwoKeysBytesKey(
                        1419393614, -274988913, byteArrayOf(), -1142260617, false
                    ).toInt() > 1
                ) 2 else 1
            )
            args[if (StringDecoder.decodeKeyBytesThreeKeys(
                    -2120590094, byteArrayOf(-48), -1117461555, -2089034096, 1529020604, false
                ).toInt() > 1
            ) 1 else 0] = simpleToken
            args[if (StringDecoder.decodeTwoKeysBytesKey(
                    2022385117, 1531913520, byteArrayOf(), -2017412796, false
                ).toInt() > 0
            ) 1 else 0] = other.simpleToken
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, args) as Boolean)) {
                return StringDecoder.decodeKeyBytesThreeKeys(
                    -2120590094, byteArrayOf(-48), -1117461555, -2089034096, 1529020604, false
                ).toInt() > 1
            }
            return StringDecoder.decodeTwoKeysBytesKey(
                2022385117, 1531913520, byteArrayOf(), -2017412796, false
            ).toInt() > 0
        }

        /**
         * The extra argument-array length reuses the mismatch-branch decode expression, as
         * RequestPinAuth does.
         */
        override fun hashCode() =
            CallDispatcher.dispatch(
                simpleToken, CallDispatcher.HASH_CODE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeKeyBytesThreeKeys(
                            -2120590094, byteArrayOf(-48), -1117461555, -2089034096, 1529020604, false
                        ).toInt() <= 1
                    ) 0 else 1
                )
            ) as Int

    }

    /**
     * Has the same equality scheme as RequestPinAuth, applied to message, but with a different
     * array-length rule below.
     */
    data class Failure(val message: String) : AuthState3() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeFourKeysThenBytes(
                    -917612481, 1701702190, -737862769, -618520099, byteArrayOf(-14), false
                ).toInt() > 0
            }
            if (other !is Failure) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    1155285732, -1897225220, 1641357799, byteArrayOf(), 1420742729, false
                ).toInt() > 1
            }
            // The length is 2 when the decoded Int is at most 3 and 3 otherwise. For example, a
            // decoded 5 gives a three-slot array, of which the index expressions below can touch
            // only slots 0 and 1.
            val args = arrayOfNulls<Any>(
                if (StringDecoder.decodeTwoKeysBytesKey(
                        7385271, -1326186759, byteArrayOf(), -2095412891, false
                    ).toInt() <= 3
                ) 2 else 3
            )
            args[if (StringDecoder.decodeThreeKeysBytesKey(
                    1155285732, -1897225220, 1641357799, byteArrayOf(), 1420742729, false
                ).toInt() > 1
            ) 1 else 0] = message
            args[if (StringDecoder.decodeFourKeysThenBytes(
                    -917612481, 1701702190, -737862769, -618520099, byteArrayOf(-14), false
                ).toInt() > 0
            ) 1 else 0] = other.message
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, args) as Boolean)) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    1155285732, -1897225220, 1641357799, byteArrayOf(), 1420742729, false
                ).toInt() > 1
            }
            return StringDecoder.decodeFourKeysThenBytes(
                -917612481, 1701702190, -737862769, -618520099, byteArrayOf(-14), false
            ).toInt() > 0
        }

        override fun hashCode() =
            CallDispatcher.dispatch(
                message, CallDispatcher.HASH_CODE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decodeThreeKeysBytesKey(
                            1155285732, -1897225220, 1641357799, byteArrayOf(), 1420742729, false
                        ).toInt() <= 1
                    ) 0 else 1
                )
            ) as Int
    }

    /**
     * Carries a single Boolean, so its equality needs no dispatcher call.
     */
    data class ResetPattern(val isDelayReset: Boolean) : AuthState3() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringDecoder.decodeThreeKeysBytesKey(
                    608113622, 2097805865, 192860159, byteArrayOf(), -585996875, false
                ).toInt() > 0
            }
            if (other !is ResetPattern) {
                return StringDecoder.decodeKeyBytesTwoKeys(
                    -758432253, byteArrayOf(), 1177852208, 1573473856, false
                ).toInt() > 1
            }
            // States that differ in isDelayReset return the mismatch-branch result; equal flags
            // fall through to the identity-branch result.
            if (isDelayReset != other.isDelayReset) {
                return StringDecoder.decodeKeyBytesTwoKeys(
                    -758432253, byteArrayOf(), 1177852208, 1573473856, false
                ).toInt() > 1
            }
            return StringDecoder.decodeThreeKeysBytesKey(
                608113622, 2097805865, 192860159, byteArrayOf(), -585996875, false
            ).toInt() > 0
        }

        /**
         * A false flag always gives 0. A true flag gives 1 unless the identity-branch decode
         * yields an Int of 0 or less, in which case it gives 0. For example, a decoded 2 leaves 1,
         * and a decoded 0 gives 0.
         */
        override fun hashCode(): Int {
            var result = if (isDelayReset) 1 else 0
            if (result != 0) {
                result = 1
                if (StringDecoder.decodeThreeKeysBytesKey(
                        608113622, 2097805865, 192860159, byteArrayOf(), -585996875, false
                    ).toInt() <= 0
                ) {
                    result = 0
                }
            }
            return result
        }
    }
}
