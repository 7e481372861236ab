package unnamed

import com.selrilia.data.remote.model.SAuthTypeData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine
import com.selrilia.data.remote.model.ApiResult

internal suspend fun NsaTokenService.revokeCoroutine(
    scope: CoroutineScope,
    authTypeData: SAuthTypeData,
): ApiResult<String> {
    ensureInit(scope)
    return suspendCoroutine { cont ->
        val type = AuthTypeLabels.toLabel(authTypeData)
        val n = client
        val listen = RevokeResultListener(cont)
        // Calls the client through the dispatcher with the type label and the result listener
        MethodDispatcher.dispatch(
            n,
            MethodDispatcher.revoke2DispatchCode,
            arrayOf(type, listen)
        )
    }
}
