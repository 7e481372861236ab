/*
 * Suspends the caller while uid and pin are dispatched on the service's nsaClient. It resumes when
 * RegisterPinResultListener reports success or failure.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

internal suspend fun NsaTokenService.registerPin(uid: String, pin: String) =
    coroutineScope {
        // Called first, so it always precedes the client read below.
        ensureInitialized(this)
        suspendCoroutine<Result<String>>{cont ->
            // A missing client is reported and the call below then receives null
            val nsa = this@registerPin.nsaClient
                ?: run {
                    CallDispatcher.dispatch(null, CallDispatcher.LOG_ID_ERROR, StringDecoder.decodeText(1580964377, byteArrayOf(), -806101874, false))
                    null
                }

            // Only a listener callback ends the suspension; if neither callback fires, the caller
            // keeps waiting.
            CallDispatcher2.dispatch(nsa, CallDispatcher2.lookupCode46, uid, StringDecoder.decodeLiteral(1830241582, byteArrayOf(), -2142916047, 284568811, false), pin, RegisterPinResultListener(cont))
        }
    }
