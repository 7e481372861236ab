/*
 * Applies a store edit to a MutablePreferences through one dispatcher call that receives the key
 * and the value given at construction.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Edit block that stores the value under the key
class SetValueCoroutine(private val key: Preferences.Key<*>, private val value: Any?) : suspend (MutablePreferences) -> Unit {

    /**
     * The key and value are placed together in one argument array for the dispatcher. The value is
     * Any?, so null is passed on as it is, with no check or conversion here.
     */
    override suspend operator fun invoke(preferences: MutablePreferences) {
        CallDispatcher5.dispatch(preferences, CallDispatcher5.dispatchKey81, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeD(1690897563, -980458197, byteArrayOf(-114), false)) > 1) 2 else 1).apply {
            this[if (Integer.parseInt(StringDecoder.decodeB(byteArrayOf(), -1402800319, 592225368, false)) > 1) 1 else 0] = key
            this[if (Integer.parseInt(StringDecoder.decodeB(byteArrayOf(), 796864564, 1779821372, false)) > 0) 1 else 0] = value
        })
    }

}
