/*
 * Turns a callback-style dispatch of uid and pin on the service's nsaClient into a suspending
 * call. The call returns when RegisterListener resumes the continuation.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

internal suspend fun NsaTokenService.registerPattern(uid: String, pin: String) =
    coroutineScope {
        // Runs before the coroutine suspends, so it always comes ahead of the nsaClient read
        // below.
        ensureInitialized(this)
        suspendCoroutine<Result<String>>{cont ->
            // A missing client is reported and the call below then receives null
            val nsa = this@registerPattern.nsaClient
                ?: run {
                    CallDispatcher.dispatch(null, CallDispatcher.LOG_ID_ERROR, StringDecoder.decodeConstant(599198763, 1174686402, byteArrayOf(), -1877247747, -1947150813, false))
                    null
                }

            // The coroutine stays suspended until the listener resumes cont; no other path ends
            // the wait.
            CallDispatcher2.dispatch(nsa, CallDispatcher2.lookupCode46, uid, StringDecoder.decodeString(byteArrayOf(), -388912836, -2140391197, false), pin, RegisterListener(cont))
        }
    }
