/*
 * Turns the NSA client's callback-based short sign into a suspend call that returns
 * Result6<String>. It runs ensureInit(scope) first, converts the auth type to its label, and gives
 * the client an anonymous listener. onSucc resumes with Success(token), and onFail resumes with
 * Failure wrapping the error code and message.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthTypeData
import com.telrenor.android.nsa.listener.NSAResultListener
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import unnamed.FailureCause.CodeMessageException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * NSA 클라이언트의 shortSign 을 호출하고 결과를 기다리는 함수
 */
suspend fun NsaTokenService.shortSign(
    scope: CoroutineScope,
    authTypeData: SAuthTypeData,
    messageText: String,
    secondaryText: String
): Result6<String> {
    ensureInit(scope)

    val authType = authTypeData.toLabel()
    // The client is read only after ensureInit has run, so the call at the end uses the instance
    // as it is after initialisation.
    val currentClient = client
    // 빈 문자열은 null 로 넘긴다
    val tokenText = if (messageText.isEmpty()) null else messageText

    // The caller stays suspended until one callback fires; a suspendCoroutine continuation can be
    // resumed only once.
    return suspendCoroutine { continuation ->

        val resultListener = object : NSAResultListener {
            override fun onFail(errCode: String, errMessage: String) {
                Timber.d("sign.NSAResultListener::onFail code = $errCode, msg = $errMessage")
                continuation.resume(Result6.Failure(CodeMessageException(errCode, errMessage)))
            }

            override fun onSucc(token: String) {
                Timber.d("sign.NSAResultListener::onSucc")
                continuation.resume(Result6.Success(token))
            }
        }
        currentClient.shortSign(authType, tokenText, secondaryText, resultListener)
    }


}
