/*
 * Defines a sealed set of events: Recover carries a String and two Boolean flags; Dismiss,
 * Confirm, Cancelled and Retry are singletons; ShowAutoAuthGuide and ShowGoReRegisterFailDialog
 * carry result callbacks. Every subtype overrides equals and hashCode by hand. Their Boolean
 * outcomes, array sizes and array indices come from StringDecoder results converted with toInt and
 * compared to a threshold. Reference fields are compared and hashed through
 * CallDispatcher.dispatch, which takes an operation constant and an argument array. When adding or
 * changing a field, edit equals and hashCode together so they stay consistent.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

/**
 * Sealed and internal, so all subtypes are declared here and a when over Event can be exhaustive
 * without an else branch.
 */
internal sealed class Event {

    /**
     * Because equals and hashCode are written explicitly, the data class generates only copy,
     * componentN and toString, and those still cover all three properties.
     */
    data class Recover(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
        val isRegisterPin: Boolean
    ) : Event() {
        // Field comparison and hashing go through the indirect call dispatcher
        override fun equals(other: Any?): Boolean {
            // An identity match returns before any field is read; toInt throws
            // NumberFormatException if the decoded text is not an integer, so every decoder call
            // here must yield numeric text.
            if (this === other) return StringDecoder.decodeBetweenOneAndTwoKeys(-1683031548, byteArrayOf(), 1531236399, -2100428049, false).toInt() > 0
            // This exact decoder call also serves every field-mismatch return below, so all "not
            // equal" paths share one outcome, as do the identity and final returns.
            if (other !is Recover) return StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1
            // The length is 2 or 1, and each following assignment picks slot 1 or 0, all from
            // decoded comparisons; the array's contents depend on those values.
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeAfterThreeKeys(-1188975703, 1365429117, 976651045, byteArrayOf(), false).toInt() > 1) 2 else 1)
            args[if (StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1) 1 else 0] = reductionSignLoginContent
            args[if (StringDecoder.decodeBetweenOneAndTwoKeys(-1683031548, byteArrayOf(), 1531236399, -2100428049, false).toInt() > 0) 1 else 0] = other.reductionSignLoginContent
            // ARE_EQUAL is dispatched with a null receiver and the two strings in the argument
            // array; its result is cast to Boolean, so dispatch must return one.
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, args) as Boolean)) return StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1
            // Fields are checked in constructor order, content then both flags, and the first
            // mismatch returns.
            if (autoLoginEnabled != other.autoLoginEnabled) return StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1
            if (isRegisterPin != other.isRegisterPin) return StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1
            return StringDecoder.decodeBetweenOneAndTwoKeys(-1683031548, byteArrayOf(), 1531236399, -2100428049, false).toInt() > 0
        }

        /**
         * Follows the usual 31-multiplier scheme: with a content hash of 5 and both flag terms at
         * 1, the result is (5*31 + 1)*31 + 1 = 4837.
         */
        override fun hashCode(): Int {
            // STRING_HASH_CODE uses the content as receiver with an empty or one-slot array chosen
            // by a decoded comparison; a non-Int result would raise ClassCastException.
            val contentHash = (CallDispatcher.dispatch(reductionSignLoginContent, CallDispatcher.STRING_HASH_CODE, arrayOfNulls<Any>(if (StringDecoder.decodeBeforeFourKeys(byteArrayOf(60), -1369595217, 660046771, 370124875, 106635391, false).toInt() > 1) 1 else 0)) as Int) * 31
            var autoLoginHash = if (autoLoginEnabled) 1 else 0
            // A false flag stays 0 without calling the decoder; a true flag becomes 1 or 0
            // depending on the decoded value.
            if (autoLoginHash != 0) {
                autoLoginHash = if (StringDecoder.decodeBetweenOneAndTwoKeys(-1683031548, byteArrayOf(), 1531236399, -2100428049, false).toInt() > 0) 1 else 0
            }
            val result = (contentHash + autoLoginHash) * 31
            // This one uses the reversed comparison (<= 0 gives 0), matching the flag term above
            // for the same decoded value.
            val registerPinHash = if (isRegisterPin) {
                if (StringDecoder.decodeBetweenOneAndTwoKeys(-1683031548, byteArrayOf(), 1531236399, -2100428049, false).toInt() <= 0) 0 else 1
            } else {
                0
            }
            return result + registerPinHash
        }
    }

    /**
     * A singleton, so the is-check after the identity check is reached only for non-Dismiss
     * arguments.
     */
    object Dismiss : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeAfterFourKeys(-253240714, 1346295367, 153546549, 1493715005, byteArrayOf(21), false).toInt() > 0
            if (other !is Dismiss) return StringDecoder.decodeAfterTwoKeys(1264498711, 1180604573, byteArrayOf(-48), false).toInt() > 1
            return StringDecoder.decodeAfterFourKeys(-253240714, 1346295367, 153546549, 1493715005, byteArrayOf(21), false).toInt() > 0
        }

        /**
         * The hash is one of two adjacent constants, chosen by whether the decoded value exceeds
         * the smaller one.
         */
        override fun hashCode(): Int = if (StringDecoder.decodeBetweenTwoAndTwoKeys(1072268651, 1369389970, byteArrayOf(), -217451207, 526422308, false).toInt() > -645257552) -645257551 else -645257552

        /**
         * Returns the decoded text as it is, not the object's name.
         */
        override fun toString(): String = StringDecoder.decodeAfterThreeKeys(719277188, -1124929068, -1641039922, byteArrayOf(), false)
    }

    /**
     * Same shape as Dismiss, with its own decoder calls; identity and final returns share one
     * call, and the type-mismatch return uses another.
     */
    object Confirm : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeAfterTwoKeys(-1179375459, -1506929863, byteArrayOf(-43), false).toInt() > 0
            if (other !is Confirm) return StringDecoder.decodeBetweenThreeAndOneKey(1867452555, 1128585689, -295413577, byteArrayOf(), -515971188, false).toInt() > 1
            return StringDecoder.decodeAfterTwoKeys(-1179375459, -1506929863, byteArrayOf(-43), false).toInt() > 0
        }

        /**
         * Like Dismiss, the hash is one of two adjacent constants chosen by one decoded
         * comparison.
         */
        override fun hashCode(): Int = if (StringDecoder.decodeBetweenOneAndTwoKeys(-1203485576, byteArrayOf(), -987780109, -1508294373, false).toInt() > -1009055960) -1009055959 else -1009055960

        override fun toString(): String = StringDecoder.decodeBeforeThreeKeys(byteArrayOf(), 1937363506, -1074309001, 798057677, false)
    }

    /**
     * Equality and hashing depend only on the callback object, as compared and hashed by the
     * dispatcher.
     */
    data class ShowAutoAuthGuide(val onResult: (AutoLoginGuideResult) -> Unit) : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeAfterFourKeys(-898266563, -1019408601, -777436694, -1130078606, byteArrayOf(-24), false).toInt() > 0
            if (other !is ShowAutoAuthGuide) return StringDecoder.decodeBetweenOneAndThreeKeys(-1939524806, byteArrayOf(112), 1954232564, -1672702264, 576064190, false).toInt() > 1
            // Built the same way as in Recover: size and both slots come from decoded comparisons
            // before ARE_EQUAL is dispatched.
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeBeforeFourKeys(byteArrayOf(16), -182087334, -1507941643, 1969690293, -536689285, false).toInt() > 1) 2 else 1)
            args[if (StringDecoder.decodeBetweenOneAndThreeKeys(-1939524806, byteArrayOf(112), 1954232564, -1672702264, 576064190, false).toInt() > 1) 1 else 0] = onResult
            args[if (StringDecoder.decodeAfterFourKeys(-898266563, -1019408601, -777436694, -1130078606, byteArrayOf(-24), false).toInt() > 0) 1 else 0] = other.onResult
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, args) as Boolean)) return StringDecoder.decodeBetweenOneAndThreeKeys(-1939524806, byteArrayOf(112), 1954232564, -1672702264, 576064190, false).toInt() > 1
            return StringDecoder.decodeAfterFourKeys(-898266563, -1019408601, -777436694, -1130078606, byteArrayOf(-24), false).toInt() > 0
        }

        /**
         * OBJECT_HASH_CODE uses the callback as receiver; the argument array is empty or one-slot
         * depending on a decoded comparison.
         */
        override fun hashCode(): Int = CallDispatcher.dispatch(onResult, CallDispatcher.OBJECT_HASH_CODE, arrayOfNulls<Any>(if (StringDecoder.decodeBetweenOneAndThreeKeys(-1939524806, byteArrayOf(112), 1954232564, -1672702264, 576064190, false).toInt() <= 1) 0 else 1)) as Int
    }

    /**
     * Mirrors Dismiss and Confirm; only the decoder arguments and constants differ.
     */
    object Cancelled : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBetweenOneAndOneKey(-295729757, byteArrayOf(-58), 294264476, false).toInt() > 0
            if (other !is Cancelled) return StringDecoder.decodeAfterThreeKeys(956278907, 1140649603, 1976416280, byteArrayOf(), false).toInt() > 1
            return StringDecoder.decodeBetweenOneAndOneKey(-295729757, byteArrayOf(-58), 294264476, false).toInt() > 0
        }

        override fun hashCode(): Int = if (StringDecoder.decodeBetweenOneAndTwoKeys(1937464891, byteArrayOf(), 1330157023, -1835389914, false).toInt() > 734458136) 734458137 else 734458136

        override fun toString(): String = StringDecoder.decodeAfterThreeKeys(373380965, 360086201, 1045360513, byteArrayOf(), false)
    }

    /**
     * Same pattern as Cancelled.
     */
    object Retry : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBetweenOneAndOneKey(-380059910, byteArrayOf(-1), 1485757544, false).toInt() > 0
            if (other !is Retry) return StringDecoder.decodeBetweenOneAndThreeKeys(1202228736, byteArrayOf(-23), 1860651218, 983335003, 1590142299, false).toInt() > 1
            return StringDecoder.decodeBetweenOneAndOneKey(-380059910, byteArrayOf(-1), 1485757544, false).toInt() > 0
        }

        /**
         * The comparison is reversed here: a decoded value at or below the larger constant selects
         * the smaller one.
         */
        override fun hashCode(): Int = if (StringDecoder.decodeAfterThreeKeys(1374339212, 436500742, 399600232, byteArrayOf(), false).toInt() <= -1197229117) -1197229118 else -1197229117

        override fun toString(): String = StringDecoder.decodeBeforeTwoKeys(byteArrayOf(), 870984182, -499888640, false)
    }

    /**
     * Equality requires both the message and the callback to match, checked in that order.
     */
    data class ShowGoReRegisterFailDialog(val message: DialogMessage, val onResult: (AlertDialogResult) -> Unit) : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return StringDecoder.decodeBetweenTwoAndOneKey(-1954633362, -951781755, byteArrayOf(-35), -1274530323, false).toInt() > 0
            if (other !is ShowGoReRegisterFailDialog) return StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() > 1
            // The size is 3 or 2 against a threshold of 3, so at least two slots always exist for
            // the indices 0 and 1 used below.
            val messageArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBetweenTwoAndTwoKeys(285964774, 1473191410, byteArrayOf(), -1533755351, 148328381, false).toInt() > 3) 3 else 2)
            messageArgs[if (StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() > 1) 1 else 0] = message
            messageArgs[if (StringDecoder.decodeBetweenTwoAndOneKey(-1954633362, -951781755, byteArrayOf(-35), -1274530323, false).toInt() > 0) 1 else 0] = other.message
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, messageArgs) as Boolean)) return StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() > 1
            // A separate array is built for the callbacks, using the same decoded choices as the
            // message array.
            val resultArgs = arrayOfNulls<Any>(if (StringDecoder.decodeBetweenTwoAndTwoKeys(285964774, 1473191410, byteArrayOf(), -1533755351, 148328381, false).toInt() > 3) 3 else 2)
            resultArgs[if (StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() > 1) 1 else 0] = onResult
            resultArgs[if (StringDecoder.decodeBetweenTwoAndOneKey(-1954633362, -951781755, byteArrayOf(-35), -1274530323, false).toInt() > 0) 1 else 0] = other.onResult
            if (!(CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, resultArgs) as Boolean)) return StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() > 1
            // Unlike the other equals methods, the final success return is the literal true rather
            // than a decoded comparison.
            return true
        }

        /**
         * The message is hashed with a direct hashCode call, while the callback goes through the
         * dispatcher; for example, 7*31 + 2 = 219.
         */
        override fun hashCode(): Int = message.hashCode() * 31 + (CallDispatcher.dispatch(onResult, CallDispatcher.OBJECT_HASH_CODE, arrayOfNulls<Any>(if (StringDecoder.decodeBetweenOneAndThreeKeys(-1671578749, byteArrayOf(-29), 1967062852, -77172923, 841610111, false).toInt() <= 1) 0 else 1)) as Int)
    }
}
