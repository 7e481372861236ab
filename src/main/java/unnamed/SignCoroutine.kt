package unnamed

import com.selrilia.data.remote.model.SAuthTypeData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

/**
 * NSA 클라이언트의 sign 을 호출하고 결과를 기다리는 함수
 */
suspend fun NsaTokenService.sign(
    scope: CoroutineScope,
    authTypeData: SAuthTypeData,
    tokenText: String,
    secondaryText: String
): Result6<String> {
    ensureInit(scope)

    val authType = authTypeData.toLabel()
    val currentClient = client

    return suspendCoroutine { continuation ->
        val resultListener = SignResultListener(continuation)
        currentClient.sign(authType, tokenText, secondaryText, resultListener)
    }
}
