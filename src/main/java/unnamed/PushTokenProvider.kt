/*
 * Fetches the current Firebase Messaging token by suspending on its task. A blank token is logged
 * through SplunkLogger and still returned. Any exception is logged to SplunkLogger and Timber, and
 * null is returned instead of rethrowing.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import javax.inject.Inject

class PushTokenProvider @Inject constructor() {

    suspend fun getPushToken(): String? {
        try {
            // await suspends until the task finishes; a failed task surfaces here as a thrown
            // exception, which the catch below handles.
            val token = FirebaseMessaging.getInstance().token.await()
            // A blank token is reported but still returned
            if (token.isBlank()) {
                SplunkLogger.instance.logUserAction(
                    StringDecoder.decodeA(2059638193, 339951090, byteArrayOf(), 908382152, -1455309985, false),
                    StringDecoder.decodeE(byteArrayOf(), 1886608425, 643498416, false),
                    StringDecoder.decodeA(457572483, -307098503, byteArrayOf(), -1343561095, -583918316, false),
                    token
                )
            }
            return token
        } catch (exception: Exception) {
            // Uses the same first two arguments as the blank-token report, then the exception
            // message (or a decoded fallback when it is null) and the exception's class name.
            SplunkLogger.instance.logUserAction(
                StringDecoder.decodeA(2059638193, 339951090, byteArrayOf(), 908382152, -1455309985, false),
                StringDecoder.decodeE(byteArrayOf(), 1886608425, 643498416, false),
                exception.message ?: StringDecoder.decodeH(1127160822, -1761190083, 701910957, byteArrayOf(), false),
                exception::class.java.name
            )
            Timber.e(exception, StringDecoder.decodeF(1728219910, byteArrayOf(), -366205798, 1134380327, false))
        }
        // Reached only from the catch path, since a successful fetch returns inside the try.
        return null
    }
}
