/*
 * Wraps an immutable value together with an atomic flag that starts false. checkFlag passes that
 * flag and a boolean derived from a decoded number to CallBridge, then returns the dispatch result
 * as a Boolean.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ValueHolder<T>(val value: T) {
    /**
     * Private, so it is reached only through CallBridge in checkFlag.
     */
    private val flag = AtomicBoolean(false)

    fun checkFlag(): Boolean {
        val target = flag
        val newValue = Integer.parseInt(StringDecoder.decodeIntIntBytes(-585829615, -894294306, byteArrayOf(91), false)) > 0
        val dispatchCode = CallBridge.FLAG_CALL_CODE
        // Argument slots are resolved at runtime from decoded values
        val args = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecoder.decodeIntIntBytes(-585829615, -894294306, byteArrayOf(91), false)) > 0) 1 else 0
        )
        args[if (Integer.parseInt(StringDecoder.decodeBytesFourInts(byteArrayOf(-79), -2094837251, 1228262554, 1844825778, -178687690, false)) <= 1) 0 else 1] = newValue
        // The cast throws if dispatch returns null or a non-Boolean value.
        return CallBridge.dispatch(target, dispatchCode, *args) as Boolean
    }
}
