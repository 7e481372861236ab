/*
 * Wraps a no-argument function as a Navigator.OnNavigationCompleted callback, so completing
 * navigation runs it. Success, hashCode and equals all reach the wrapped function through
 * dispatcher objects rather than direct calls. Array sizes and slot indexes come from decoded text
 * parsed with Integer.parseInt, which throws NumberFormatException if that text is not numeric.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter
import com.selrilia.supersol.presentation.base.navigator.Navigator

class NavigationCompletedAdapter(
    @JvmField
    val action:  Function0<*> ,
) : Navigator.OnNavigationCompleted , FunctionAdapter {
    override fun success() {
        // The action is invoked with an all-null argument array whose length, zero or one, depends
        // on the parsed value.
        FunctionCallDispatcher.dispatch(action, FunctionCallDispatcher.INVOKE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) <= 1) 0 else 1))
    }

    override fun getFunctionDelegate()= action

    override fun equals(other: Any?): Boolean {
        var index = 0
        // Only objects that are both callbacks and FunctionAdapters reach the delegate comparison,
        // and other objects fall through to the parsed-value checks below.
        if (other is Navigator.OnNavigationCompleted) {
            if (other is FunctionAdapter) {
                val functionDelegate = getFunctionDelegate()
                val otherDelegate = AdapterCallDispatcher.dispatch(other, AdapterCallDispatcher.GET_FUNCTION_DELEGATE,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) > 1) 1 else 0)) as Function<*>
                // Both delegates go into slots chosen from parsed values, and the dispatcher's
                // ARE_EQUAL result becomes the answer.
                val arguments = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFromBytesFourth(683009290, -449496322, -912472262,
                        byteArrayOf(67), -2008811217, false)) <= 3) 2 else 3)
                arguments[if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) > 1) 1 else 0] = functionDelegate
                if (Integer.parseInt(StringDecoder.decodeFromBytesFifth(-417463563, 1704668035, 1568897670, 1923848773, byteArrayOf(-89),
                        false)) > 0) {
                    index = 1
                }
                arguments[index] = otherDelegate
                return CallDispatcher.dispatch(null, CallDispatcher.ARE_EQUAL, arguments) as Boolean
            }
            if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) <= 1) {
                // The index is still zero at this point, so this branch returns false.
                return index != 0
            }
        } else if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) <= 1) {
            return index != 0
        }
        return true
    }

    /**
     * The hash comes from the delegate, matching the delegate-based equals.
     */
    override fun hashCode()= CallDispatcher.dispatch(getFunctionDelegate(), CallDispatcher.HASH_CODE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeFromBytesFirst(byteArrayOf(51), 1902830557, -588336408, false)) <= 1) 0 else 1)) as Int
}
