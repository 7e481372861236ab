package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult

/**
 * PIN 인증 결과 콜백을 suspend 함수 resumption으로 감싸는 클래스.
 */
private class RequestPinAuthCallback(
    private val continuation: Continuation<ShinhanCertPinAuthResult>
) : (ShinhanCertPinAuthResult) -> Unit {
    override fun invoke(result: ShinhanCertPinAuthResult) {
        continuation.resume(result)
    }
}
