/*
 * Applies a removal edit to a MutablePreferences for the key given at construction. It first asks
 * the dispatcher accessor whether the key is present, and only when that answer is true makes a
 * second accessor call to remove it. Both calls pass an argument array holding the key.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Edit block that drops the key from the preferences when it is present
class RemoveValueCoroutine(private val key: Preferences.Key<*>) : suspend (MutablePreferences) -> Unit {

    /**
     * The presence result is cast to Boolean, so a non-Boolean return fails with
     * ClassCastException. A false result makes no change.
     */
    override suspend operator fun invoke(preferences: MutablePreferences) {
        if (CallDispatcher3.invokeAccessor(preferences, CallDispatcher3.CONTAINS_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(byteArrayOf(25), -37628199, -479325157, false)) > 0) 1 else 0).apply {
                this[if (Integer.parseInt(StringDecoder.decodeA(1509140420, -23690226, -1601071905, -366925926, byteArrayOf(92), false)) > 1) 1 else 0] = key
            }) as Boolean) {
            CallDispatcher3.invokeAccessor(preferences, CallDispatcher3.REMOVE_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeB(byteArrayOf(25), -37628199, -479325157, false)) > 0) 1 else 0).apply {
                this[if (Integer.parseInt(StringDecoder.decodeA(1509140420, -23690226, -1601071905, -366925926, byteArrayOf(92), false)) > 1) 1 else 0] = key
            })
        }
    }

}
