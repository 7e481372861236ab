/*
 * Models the four outcomes of a certificate recovery (Success, Failure with a message, Cancelled,
 * Dismissed) as a sealed Parcelable hierarchy so a result can cross Android component boundaries.
 * Each subtype writes and reads itself through EventLogger.dispatch calls, and each has a CREATOR
 * so the framework can rebuild it. Callers then turn a result into either a JSON record with
 * toJson or an optional dialog text with toDialogMessage. Both converters test Success and the
 * other singletons through EventLogger.dispatch with OP_ARE_EQUAL, test Failure with a Kotlin type
 * check, and throw NoWhenBranchMatchedException if no case matches. Array sizes, indexes, flags
 * and hash values are picked by parsing StringDecoder.decode output with Integer.parseInt and
 * comparing it against a threshold, so each of those decode calls must yield a numeric string or
 * parsing throws NumberFormatException.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Being sealed, the set of subtypes is closed to this file, which is what lets the converters end
 * their case chains by throwing instead of falling back to a default.
 */
sealed class CertRecoveryResult : Parcelable {
    /**
     * Singleton result, so equality and unparcelling both resolve to this one instance.
     */
    object Success : CertRecoveryResult() {
        @JvmField
        val CREATOR = SuccessCreator()

        /**
         * Returns 0 or 1 depending on whether the parsed decoded value is at most 1.
         */
        override fun describeContents(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(1795717236, 689792052, 948587708, byteArrayOf(), -1057289333, false)
                ) <= 1
            ) 0 else 1

        /**
         * Writes one flag value built from a parsed decoded integer: flagsValue is 1 when that
         * integer is positive, else 0. Its counterpart is SuccessCreator.createFromParcel, which
         * must read the same op in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val flagsValue =
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), 434791811, 280536223, -1691237489, false)
                    ) > 0
                ) 1 else 0
            // The argument array length is decided by the same decode and test as flagsValue, so
            // it holds 1 slot when that integer is positive and 0 slots otherwise.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), 434791811, 280536223, -1691237489, false)
                    ) > 0
                ) 1 else 0
            )
            // The slot index is 0 when the other parsed value is at most 1, else 1; the array must
            // be long enough for the chosen index or the store throws
            // ArrayIndexOutOfBoundsException.
            args[if (Integer.parseInt(
                    StringDecoder.decode(1795717236, 689792052, 948587708, byteArrayOf(), -1057289333, false)
                ) <= 1
            ) 0 else 1] = flagsValue
            // Parcel, operation code and arguments are handed to EventLogger.dispatch; no value is
            // returned here.
            EventLogger.dispatch(parcel, EventLogger.OP_WRITE_INT, args)
        }

        /**
         * The identity case, the wrong-type case and the same-type case each return the outcome of
         * a parsed-value comparison rather than a literal true or false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(), 434791811, 280536223, -1691237489, false)
                ) > 0
            }
            // Any object that is not Success, including null, reaches this branch.
            if (other !is Success) {
                return Integer.parseInt(
                    StringDecoder.decode(1795717236, 689792052, 948587708, byteArrayOf(), -1057289333, false)
                ) > 1
            }
            return Integer.parseInt(
                StringDecoder.decode(byteArrayOf(), 434791811, 280536223, -1691237489, false)
            ) > 0
        }

        /**
         * Chooses between two adjacent constants, -341961779 and -341961778, by comparing a parsed
         * decoded value with -341961778. The decode arguments are fixed, so every call yields the
         * same hash.
         */
        override fun hashCode(): Int {
            return if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(), -1331878438, -1648353044, -507960660, -1380493925, false)
                ) <= -341961778
            ) -341961779 else -341961778
        }

        /**
         * The display text is produced by StringDecoder.decode with fixed arguments.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), -213973807, 1477674411, 1764768579, false)
        }

        /**
         * Rebuilds Success from a parcel written by Success.writeToParcel.
         */
        class SuccessCreator : Parcelable.Creator<Success> {
            /**
             * The dispatch result is cast to Int and then discarded. The cast still throws if the
             * call returns null or a non-Int, so the read has to match what was written.
             */
            override fun createFromParcel(parcel: Parcel): Success {
                EventLogger.dispatch(
                    parcel,
                    EventLogger.OP_READ_INT,
                    arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decode(1382243674, byteArrayOf(-35), -480495865, false)
                            ) <= 1
                        ) 0 else 1
                    )
                ) as Int
                // The singleton is returned whatever was read, so no new Success instance is ever
                // created.
                return Success
            }

            /**
             * Creates an array of the requested size with every element null, as
             * Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    /**
     * The only result that carries data. message defaults to a decoded string when no argument is
     * given, and it is the single value parcelled, compared and hashed.
     */
    data class Failure(
        val message: String = StringDecoder.decode(
            452483469,
            -1499518855,
            -97852613,
            -626541287,
            ByteArray(0),
            false
        )
    ) : CertRecoveryResult() {
        /**
         * Returns 0 or 1 depending on whether the parsed decoded value is at most 1.
         */
        override fun describeContents(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                ) <= 1
            ) 0 else 1

        /**
         * Sends message to EventLogger.dispatch under OP_WRITE_VALUE. FailureCreator reads it back
         * with OP_READ_STRING, so whatever is written must come back as a non-null String.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), 2118212240, 1872556671, -1899813100, false)
                    ) > 0
                ) 1 else 0
            )
            // The index is 1 when the parsed value exceeds 1, else 0; it has to fall inside the
            // array sized just above.
            args[if (Integer.parseInt(
                    StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                ) > 1
            ) 1 else 0] = message
            EventLogger.dispatch(parcel, EventLogger.OP_WRITE_VALUE, args)
        }

        /**
         * Replaces the data-class equals: after the identity and type checks, message comparison
         * is delegated to EventLogger.dispatch with OP_ARE_EQUAL.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(), 2118212240, 1872556671, -1899813100, false)
                ) > 0
            }
            // Null and any non-Failure object end up here.
            if (other !is Failure) {
                return Integer.parseInt(
                    StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                ) > 1
            }
            // The array holds 2 slots when the parsed value exceeds 1, else 1. Both messages are
            // then stored by index, so two distinct indexes need a 2-slot array.
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(626595673, byteArrayOf(), -1850040618, 914392752, false)
                    ) > 1
                ) 2 else 1
            )
            args[if (Integer.parseInt(
                    StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                ) > 1
            ) 1 else 0] = message
            args[if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(), 2118212240, 1872556671, -1899813100, false)
                ) > 0
            ) 1 else 0] = other.message
            // A non-Boolean or null result from dispatch makes the cast throw; a false result
            // makes equals fail.
            if (!(EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, args) as Boolean)) {
                return Integer.parseInt(
                    StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                ) > 1
            }
            return Integer.parseInt(
                StringDecoder.decode(byteArrayOf(), 2118212240, 1872556671, -1899813100, false)
            ) > 0
        }

        /**
         * The hash comes from dispatch with message as receiver, so two Failures that compare
         * equal should produce equal hashes as long as dispatch is consistent for OP_ARE_EQUAL and
         * OP_HASH_CODE.
         */
        override fun hashCode(): Int {
            return EventLogger.dispatch(
                message,
                EventLogger.OP_HASH_CODE,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(208538787, byteArrayOf(), 743730411, 549491459, -1329401293, false)
                        ) <= 1
                    ) 0 else 1
                )
            ) as Int
        }

        companion object {
            @JvmField
            val CREATOR = FailureCreator()
        }

        /**
         * Rebuilds Failure from a parcel written by Failure.writeToParcel.
         */
        class FailureCreator : Parcelable.Creator<Failure> {
            override fun createFromParcel(parcel: Parcel): Failure {
                // The read result is cast to a non-null String, so a null read throws rather than
                // producing a Failure with the default message.
                return Failure(
                    (EventLogger.dispatch(
                        parcel,
                        EventLogger.OP_READ_STRING,
                        arrayOfNulls<Any>(
                            if (Integer.parseInt(
                                    StringDecoder.decode(134937324, -541348411, byteArrayOf(), false)
                                ) > 1
                            ) 1 else 0
                        )
                    ) as String)
                )
            }

            /**
             * Allocates an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
        }
    }

    /**
     * Singleton result for a recovery the user cancelled; toDialogMessage returns no message for
     * it.
     */
    object Cancelled : CertRecoveryResult() {
        @JvmField
        val CREATOR = CancelledCreator()

        /**
         * Returns 0 or 1 depending on whether the parsed decoded value is at most 1.
         */
        override fun describeContents(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(-1938632949, 1296843282, -1786341258, byteArrayOf(), -477289040, false)
                ) <= 1
            ) 0 else 1

        /**
         * Follows the same write pattern as Success, using its own decode arguments: a flag set to
         * 1 when the parsed integer is positive, an array sized by that same test, and a slot
         * chosen by a second parsed value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val flagsValue =
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), 418994896, -1447055290, 1661273733, 2133954424, false)
                    ) > 0
                ) 1 else 0
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(), 418994896, -1447055290, 1661273733, 2133954424, false)
                    ) > 0
                ) 1 else 0
            )
            args[if (Integer.parseInt(
                    StringDecoder.decode(-1938632949, 1296843282, -1786341258, byteArrayOf(), -477289040, false)
                ) > 1
            ) 1 else 0] = flagsValue
            EventLogger.dispatch(parcel, EventLogger.OP_WRITE_INT, args)
        }

        /**
         * Same three-case structure as Success.equals: identity, wrong type, and same type each
         * return a parsed comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(), 418994896, -1447055290, 1661273733, 2133954424, false)
                ) > 0
            }
            if (other !is Cancelled) {
                return Integer.parseInt(
                    StringDecoder.decode(-1938632949, 1296843282, -1786341258, byteArrayOf(), -477289040, false)
                ) > 1
            }
            return Integer.parseInt(
                StringDecoder.decode(byteArrayOf(), 418994896, -1447055290, 1661273733, 2133954424, false)
            ) > 0
        }

        /**
         * Picks -1734166160 or -1734166159 by comparing a parsed decoded value with -1734166159.
         * The inputs are fixed, so the hash is the same on every call.
         */
        override fun hashCode(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(-1422467302, 449688046, byteArrayOf(), false)
                ) <= -1734166159
            ) -1734166160 else -1734166159

        /**
         * The string form is decoded from fixed arguments.
         */
        override fun toString(): String =
            StringDecoder.decode(1535349568, byteArrayOf(), -1066878444, -1145291564, false)

        /**
         * Reads back what Cancelled.writeToParcel wrote, then returns the singleton.
         */
        class CancelledCreator : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled {
                EventLogger.dispatch(
                    parcel,
                    EventLogger.OP_READ_INT,
                    arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decode(328900497, -933414854, byteArrayOf(), false)
                            ) > 1
                        ) 1 else 0
                    )
                ) as Int
                // The read Int is ignored; only the singleton instance comes back.
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }

    /**
     * Singleton result for a dismissal. toDialogMessage maps it to the invalid-certificate message
     * resource instead of returning null.
     */
    object Dismissed : CertRecoveryResult() {
        @JvmField
        val CREATOR = DismissedCreator()

        override fun describeContents(): Int =
            if (Integer.parseInt(
                    StringDecoder.decode(-1892855025, byteArrayOf(), 755434941, -298208372, false)
                ) <= 1
            ) 0 else 1

        /**
         * Same write pattern as the other singletons: the flag, the array size and the slot index
         * all come from parsed decoded values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val flagsValue =
                if (Integer.parseInt(
                        StringDecoder.decode(574491968, -1128166912, byteArrayOf(), -274469368, -1017770751, false)
                    ) > 0
                ) 1 else 0
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(574491968, -1128166912, byteArrayOf(), -274469368, -1017770751, false)
                    ) > 0
                ) 1 else 0
            )
            args[if (Integer.parseInt(
                    StringDecoder.decode(-1892855025, byteArrayOf(), 755434941, -298208372, false)
                ) <= 1
            ) 0 else 1] = flagsValue
            EventLogger.dispatch(parcel, EventLogger.OP_WRITE_INT, args)
        }

        /**
         * Same identity, type and same-type structure as the other singleton equals methods.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return Integer.parseInt(
                    StringDecoder.decode(574491968, -1128166912, byteArrayOf(), -274469368, -1017770751, false)
                ) > 0
            }
            if (other !is Dismissed) {
                return Integer.parseInt(
                    StringDecoder.decode(-1892855025, byteArrayOf(), 755434941, -298208372, false)
                ) > 1
            }
            return Integer.parseInt(
                StringDecoder.decode(574491968, -1128166912, byteArrayOf(), -274469368, -1017770751, false)
            ) > 0
        }

        /**
         * Returns 1945579241 or 1945579242 depending on whether a parsed decoded value is at most
         * 1945579242.
         */
        override fun hashCode(): Int {
            return if (Integer.parseInt(
                    StringDecoder.decode(1400382247, -1300348477, 471110006, -981914160, byteArrayOf(), false)
                ) <= 1945579242
            ) 1945579241 else 1945579242
        }

        override fun toString(): String {
            return StringDecoder.decode(227580575, -631445339, byteArrayOf(), 614005098, 627168602, false)
        }

        /**
         * Rebuilds Dismissed; the read value is cast to Int and then dropped.
         */
        class DismissedCreator : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                EventLogger.dispatch(
                    parcel,
                    EventLogger.OP_READ_INT,
                    arrayOfNulls<Any>(
                        if (Integer.parseInt(
                                StringDecoder.decode(-947506273, 110632340, byteArrayOf(), false)
                            ) <= 1
                        ) 0 else 1
                    )
                ) as Int
                // The singleton is returned regardless of the value read.
                return Dismissed
            }
            override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)
        }
    }

    /**
     * Builds a JSON record. All four cases write a first field under the same decoded key, with a
     * per-case value. Success also writes a second field and an array of two decoded entries. The
     * other cases write one more field, and for Failure its value is the message itself.
     */
    fun toJson(): JSONObject {
        val result = JSONObject()
        // The parsed value is discarded, but parseInt still throws NumberFormatException if the
        // decoded text is not an integer.
        Integer.parseInt(
            StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
        )
        // Two slots are needed when the two index expressions below pick different positions; with
        // only one slot, the second store would overwrite the first or go out of bounds.
        val successArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(82), -1173795418, 1572690182, false)
                ) > 1
            ) 2 else 1
        )
        successArgs[if (Integer.parseInt(
                StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
            ) > 1
        ) 1 else 0] = this
        successArgs[if (Integer.parseInt(
                StringDecoder.decode(925671497, byteArrayOf(98), -841339151, false)
            ) > 0
        ) 1 else 0] = Success
        val json: JSONObject
        // The match test uses dispatch under OP_ARE_EQUAL rather than Kotlin's == or a type check,
        // and the result must be a non-null Boolean.
        if (EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, successArgs) as Boolean) {
            // Collects two fixed decoded entries, added in order; the array is later attached to
            // result under its own key.
            val entries = JSONArray()
            Integer.parseInt(
                StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
            )
            val firstEntry =
                StringDecoder.decode(byteArrayOf(), 523200704, 25883044, -1663310580, -1148472400, false)
            val firstArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(925671497, byteArrayOf(98), -841339151, false)
                    ) > 0
                ) 1 else 0
            )
            firstArgs[if (Integer.parseInt(
                    StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                ) > 1
            ) 1 else 0] = firstEntry
            // The returned JSONArray is cast and discarded; entries is the object the puts are
            // made on.
            JsonDispatcher.call(entries, JsonDispatcher.OP_ARRAY_PUT, firstArgs) as JSONArray
            val secondEntry =
                StringDecoder.decode(1608099345, -1597637499, -941185313, byteArrayOf(), -587627554, false)
            val secondArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(925671497, byteArrayOf(98), -841339151, false)
                    ) > 0
                ) 1 else 0
            )
            secondArgs[if (Integer.parseInt(
                    StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                ) <= 1
            ) 0 else 1] = secondEntry
            JsonDispatcher.call(entries, JsonDispatcher.OP_ARRAY_PUT, secondArgs) as JSONArray
            // Both string fields are put on result first, and the array is attached last by
            // putArray.
            JsonObjects.putString(
                result,
                StringDecoder.decode(byteArrayOf(), -109941049, -967013512, 1994636678, 1490007433, false),
                StringDecoder.decode(-1705656589, byteArrayOf(), 953794439, -441470630, false)
            )
            JsonObjects.putString(
                result,
                StringDecoder.decode(875203962, -175258993, byteArrayOf(), 1357000688, false),
                StringDecoder.decode(-1796414533, 759828355, -325084857, byteArrayOf(), 1982186273, false)
            )
            // json takes whatever putArray returns, so toJson's return value is set by
            // JsonObjects.putArray and not by result directly.
            json = JsonObjects.putArray(
                result,
                StringDecoder.decode(-510435569, -1910266953, -1797901144, 844430457, byteArrayOf(), false),
                entries
            )
        } else {
            // key and value are definitely assigned in every non-throwing branch below, so the
            // single putString after the branches can write them.
            val key: String
            val value: String
            // A plain Kotlin type check is enough for Failure because it is a class with data, not
            // a singleton.
            if (this is Failure) {
                JsonObjects.putString(
                    result,
                    StringDecoder.decode(byteArrayOf(), -109941049, -967013512, 1994636678, 1490007433, false),
                    StringDecoder.decode(-1704651159, -2093425924, 412497123, byteArrayOf(), false)
                )
                key = StringDecoder.decode(875203962, -175258993, byteArrayOf(), 1357000688, false)
                // The Failure message goes into the JSON unchanged, so an empty message produces
                // an empty value.
                value = this.message
            } else {
                // The size is 2 or 3 depending on the parsed value; indexes 0 and 1 are then
                // written directly, so at least 2 slots are always needed.
                val dismissedArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(byteArrayOf(82), -1173795418, 1572690182, false)
                        ) <= 3
                    ) 2 else 3
                )
                // The receiver goes in slot 0 and the candidate singleton in slot 1, the same
                // order the other OP_ARE_EQUAL calls use.
                dismissedArgs[0] = this
                dismissedArgs[1] = Dismissed
                if (EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, dismissedArgs) as Boolean) {
                    JsonObjects.putString(
                        result,
                        StringDecoder.decode(byteArrayOf(), -109941049, -967013512, 1994636678, 1490007433, false),
                        StringDecoder.decode(1734524679, -251095675, byteArrayOf(), -1759708858, -1588720413, false)
                    )
                    key = StringDecoder.decode(875203962, -175258993, byteArrayOf(), 1357000688, false)
                    value = StringDecoder.decode(-1972010769, 155386905, byteArrayOf(), -231324306, -1805446599, false)
                } else {
                    // When this is neither Success, Failure nor Dismissed, the only remaining
                    // subtype is Cancelled; failing that check too throws
                    // NoWhenBranchMatchedException.
                    if (!(EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, arrayOf<Any?>(this, Cancelled)) as Boolean)) {
                        throw NoWhenBranchMatchedException()
                    }
                    JsonObjects.putString(
                        result,
                        StringDecoder.decode(byteArrayOf(), -109941049, -967013512, 1994636678, 1490007433, false),
                        StringDecoder.decode(-1600480883, byteArrayOf(), 1131372713, 755677574, -1621183854, false)
                    )
                    key = StringDecoder.decode(875203962, -175258993, byteArrayOf(), 1357000688, false)
                    value = StringDecoder.decode(-140701293, 1652269659, -374679800, -1683127666, byteArrayOf(), false)
                }
            }
            // The key written here is built by the same decode call in every branch, so only the
            // value differs between Failure, Dismissed and Cancelled.
            json = JsonObjects.putString(result, key, value)
        }
        return json
    }

    /**
     * Maps a result to a string-resource message. Success maps to the success text and Failure to
     * the failure text, without its message string. Dismissed maps to the invalid-certificate
     * text, and Cancelled to null, so callers must treat null as "show nothing".
     */
    fun toDialogMessage(): DialogMessage? {
        val successArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decode(byteArrayOf(82), -1173795418, 1572690182, false)
                ) > 1
            ) 2 else 1
        )
        successArgs[if (Integer.parseInt(
                StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
            ) > 1
        ) 1 else 0] = this
        successArgs[if (Integer.parseInt(
                StringDecoder.decode(925671497, byteArrayOf(98), -841339151, false)
            ) > 0
        ) 1 else 0] = Success
        val dialogMessage: DialogMessage
        // The Success test goes through dispatch with a two-slot argument array laid out like the
        // one in toJson.
        if (EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, successArgs) as Boolean) {
            // The vararg list comes from arrayOfNulls followed by requireNoNulls, which throws
            // IllegalArgumentException if the array has any element. The call therefore goes
            // through only when the size expression resolves to 0.
            dialogMessage = TextFactory.ofStrings(
                R.string.recover_shinhan_cert_success,
                *arrayOfNulls<String>(
                    if (Integer.parseInt(
                            StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                        ) <= 1
                    ) 0 else 1
                ).requireNoNulls()
            )
        } else if (this is Failure) {
            // Failure's message is not passed to the resource, so every failure shows the same
            // text.
            dialogMessage = TextFactory.ofStrings(
                R.string.recover_shinhan_cert_failure,
                *arrayOfNulls<String>(
                    if (Integer.parseInt(
                            StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                        ) <= 1
                    ) 0 else 1
                ).requireNoNulls()
            )
        } else {
            val dismissedArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(
                        StringDecoder.decode(byteArrayOf(82), -1173795418, 1572690182, false)
                    ) > 3
                ) 3 else 2
            )
            dismissedArgs[if (Integer.parseInt(
                    StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                ) > 1
            ) 1 else 0] = this
            dismissedArgs[if (Integer.parseInt(
                    StringDecoder.decode(925671497, byteArrayOf(98), -841339151, false)
                ) > 0
            ) 1 else 0] = Dismissed
            // Two outcomes remain here. If this is not Dismissed it must be Cancelled, which
            // returns null; Dismissed falls through to the message below.
            if (!(EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, dismissedArgs) as Boolean)) {
                val cancelledArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(byteArrayOf(82), -1173795418, 1572690182, false)
                        ) > 3
                    ) 3 else 2
                )
                cancelledArgs[0] = this
                cancelledArgs[1] = Cancelled
                // Anything that is none of the four subtypes throws NoWhenBranchMatchedException
                // rather than returning null.
                if (!(EventLogger.dispatch(null, EventLogger.OP_ARE_EQUAL, cancelledArgs) as Boolean)) {
                    throw NoWhenBranchMatchedException()
                }
                // Cancelled has no message to show.
                return null
            }
            // Dismissed reuses the login PIN-auth invalid-certificate message, built with the same
            // empty-vararg rule as the other branches.
            dialogMessage = TextFactory.ofStrings(
                R.string.login_shinhan_cert_pin_auth_invalid_cert_msg,
                *arrayOfNulls<String>(
                    if (Integer.parseInt(
                            StringDecoder.decode(-865674327, 1108162238, 1303727600, -1371485462, byteArrayOf(), false)
                        ) <= 1
                    ) 0 else 1
                ).requireNoNulls()
            )
        }
        // Reached only for Success, Failure and Dismissed; the Cancelled path has already returned
        // null.
        return dialogMessage
    }
}
