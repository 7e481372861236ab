/*
 * Named listener that NsaTokenService.sign passes to the client. onFail logs, then resumes the
 * waiting continuation with Failure wrapping CodeMessageException(code, message). onSucc logs,
 * then resumes it with Success(token).
 */
package unnamed

import com.telrenor.android.nsa.listener.NSAResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber
import unnamed.FailureCause.CodeMessageException

/**
 * Nsa 연동 전용 가명 익명 클래스
 * - 'NSAResultListener'를 implement하고
 * - continuation을 refer
 */
class SignResultListener(private val continuation: Continuation<Result6<String>>) : NSAResultListener {
    override fun onFail(errCode: String, errMessage: String) {
        Timber.d("sign.NSAResultListener::onFail code = $errCode, msg = $errMessage")
        // The continuation from suspendCoroutine can be resumed only once, so each listener serves
        // a single sign call.
        continuation.resume(Result6.Failure(CodeMessageException(errCode, errMessage)))
    }

    override fun onSucc(token: String) {
        Timber.d("sign.NSAResultListener::onSucc")
        continuation.resume(Result6.Success(token))
    }
}
