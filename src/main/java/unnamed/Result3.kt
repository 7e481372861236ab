/*
 * Represents three outcomes as a sealed hierarchy: Idle, Success carrying a status value, and
 * Failure carrying a DomainError. Each case overrides equals, hashCode and toString rather than
 * using the generated data-class versions. Each boolean the equals methods return is chosen
 * between false and true by parsing a decoded string and comparing it with a threshold. Field
 * comparisons and hashes are delegated to EventDispatcher or StatusDispatcher.
 */
package unnamed

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.ShinhanCertStatus

sealed class Result3 {

    data class Failure(val error: DomainError) : Result3() {
        /**
         * The checks run in order: identity first, then type, then the two errors are compared
         * through the EQUALS_ID dispatch, with this error and the other's error in the two slots.
         */
        override fun equals(other: Any?): Boolean {
            val z = true
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeStringB(-1325876675, byteArrayOf(22), 1131276002, -1506334896, false)) <= 0) false else z
            }
            if (other !is Failure) {
                return if (Integer.parseInt(StringDecoder.decodeStringD(byteArrayOf(0), 1995186425, 564084600, 3691671, 715858947, false)) <= 1) false else z
            }
            val ownError: Any? = error
            val otherError: Any? = other.error
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringC(byteArrayOf(57), -492350666, -1063198670, 588512619, false)) <= 3) 2 else 3)
            args[if (Integer.parseInt(StringDecoder.decodeStringD(byteArrayOf(0), 1995186425, 564084600, 3691671, 715858947, false)) > 1) 1 else 0] = ownError
            args[if (Integer.parseInt(StringDecoder.decodeStringB(-1325876675, byteArrayOf(22), 1131276002, -1506334896, false)) > 0) 1 else 0] = otherError
            // The dispatch reply is cast to Boolean, so a null or non-Boolean reply throws instead
            // of counting as unequal.
            if (!(EventDispatcher.dispatch(null, EventDispatcher.EQUALS_ID, args) as Boolean)) {
                return if (Integer.parseInt(StringDecoder.decodeStringD(byteArrayOf(0), 1995186425, 564084600, 3691671, 715858947, false)) <= 1) false else z
            }
            return if (Integer.parseInt(StringDecoder.decodeStringB(-1325876675, byteArrayOf(22), 1131276002, -1506334896, false)) <= 0) false else z
        }

        /**
         * The hash is taken from the error through HASH_CODE_ID. It agrees with equals only as
         * long as this dispatch and EQUALS_ID treat errors consistently.
         */
        override fun hashCode(): Int = EventDispatcher.dispatch(error, EventDispatcher.HASH_CODE_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringD(byteArrayOf(0), 1995186425, 564084600, 3691671, 715858947, false)) <= 1) 0 else 1)) as Int

        /**
         * The text is built by plain concatenation using the error's own toString, with no
         * dispatcher involved.
         */
        override fun toString(): String = "Failure(error=" + error + ")"
    }

    /**
     * Idle is a single shared object, so an Idle compared with an Idle always takes the identity
     * branch.
     */
    object Idle : Result3() {
        override fun equals(other: Any?): Boolean {
            val z = true
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeStringF(-114363654, -888265318, byteArrayOf(92), false)) <= 0) false else z
            }
            if (other !is Idle) {
                return if (Integer.parseInt(StringDecoder.decodeStringH(1333013232, byteArrayOf(10), 1180353751, 1612481282, 1855447383, false)) <= 1) false else z
            }
            return if (Integer.parseInt(StringDecoder.decodeStringF(-114363654, -888265318, byteArrayOf(92), false)) <= 0) false else z
        }

        /**
         * Returns 311149208 when the decoded integer is at most 311149209, and 311149209
         * otherwise.
         */
        override fun hashCode(): Int = if (Integer.parseInt(StringDecoder.decodeStringI(1770355278, byteArrayOf(), 1928720407, false)) <= 311149209) 311149208 else 311149209

        /**
         * The printed name itself comes from StringDecoder.
         */
        override fun toString(): String = StringDecoder.decodeStringI(413684125, byteArrayOf(), 1672503737, false)
    }

    data class Success(val status: ShinhanCertStatus) : Result3() {
        override fun equals(other: Any?): Boolean {
            val z = true
            if (this === other) {
                return if (Integer.parseInt(StringDecoder.decodeStringJ(-1723305280, 1663572905, byteArrayOf(-108), -1968831232, false)) <= 0) false else z
            }
            if (other !is Success) {
                return if (Integer.parseInt(StringDecoder.decodeStringB(452443827, byteArrayOf(74), 347479716, 1229170271, false)) <= 1) false else z
            }
            // The statuses are compared by reference, not with equals, so two distinct instances
            // holding equal values count as different.
            if (status !== other.status) {
                return if (Integer.parseInt(StringDecoder.decodeStringB(452443827, byteArrayOf(74), 347479716, 1229170271, false)) <= 1) false else z
            }
            return if (Integer.parseInt(StringDecoder.decodeStringJ(-1723305280, 1663572905, byteArrayOf(-108), -1968831232, false)) <= 0) false else z
        }

        /**
         * The hash is derived from the status through StatusDispatcher's HASH_CODE_ID, with an
         * argument array of zero or one slot depending on the decoded comparison.
         */
        override fun hashCode(): Int = StatusDispatcher.dispatch(status, StatusDispatcher.HASH_CODE_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeStringB(452443827, byteArrayOf(74), 347479716, 1229170271, false)) <= 1) 0 else 1)) as Int

        override fun toString(): String = "Success(status=" + status + ")"
    }
}
