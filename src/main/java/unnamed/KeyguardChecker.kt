/*
 * Reports whether the device keyguard is locked, getting a KeyguardManager from the injected
 * application context and querying it through CallDispatcher3. Whenever the result is not locked,
 * it records a user action through SplunkLogger before returning.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class KeyguardChecker @Inject constructor(
    @ApplicationContext val context: Context,
) {
    fun isKeyguardLocked(): Boolean {
        val keyguardManager = CallDispatcher3.dispatch(null, CallDispatcher3.GET_SERVICE_CODE, arrayOf<Any?>(this.context, KeyguardManager::class.java)) as KeyguardManager?

        // A missing keyguard service counts as not locked
        val isLocked = keyguardManager?.let { CallDispatcher3.dispatch(it, CallDispatcher3.IS_LOCKED_CODE) as Boolean } ?: false

        // The log call runs on every unlocked result, including the case where no keyguard service
        // was returned.
        if (!isLocked) {
            SplunkLogger.logUserAction(
                StringDecoder.decodeTwoKeys(byteArrayOf(), -1993852604, 1229011821, false),
                StringDecoder.decodeSplitKeys(1469610925, byteArrayOf(), -2092790593, false),
                StringDecoder.decodeLeadingKeys(504787432, 18232404, byteArrayOf(), -1314400857, false),
                StringDecoder.decodeLeadingKeys(-1425157688, -1257616406, byteArrayOf(), -887167573, false),
            )
        }

        return isLocked
    }
}
