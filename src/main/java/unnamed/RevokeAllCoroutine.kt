/*
 * Turns the client's callback-based revoke-all call into a suspend function that suspends until
 * RevokeAllListener resumes it with a success or failure ApiResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import com.selrilia.data.remote.model.ApiResult

internal suspend fun NsaTokenService.revokeAllCoroutine(
    scope: CoroutineScope,
): ApiResult<String> {
    // Called before suspendCoroutine, so client is read only after it returns.
    ensureInit(scope)
    return suspendCoroutine { cont ->
        val n = client
        val listen = RevokeAllListener(cont)
        // Calls the client through the dispatcher with the result listener
        MethodInvoker.call(
            n,
            MethodInvoker.revokeAll2DispatchCode,
            arrayOf(listen)
        )
    }
}
