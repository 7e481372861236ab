/*
 * Passes a callback-delivered guide result to a suspended coroutine by resuming its continuation.
 */
package com.selrilia.supersol.presentation.ui.login

import kotlin.coroutines.Continuation

// 안내 결과로 대기 중인 Continuation 을 재개함.
private class RegisterGuideResultEvent(
    private val continuation: Continuation<ShinhanCertRevokedGuideResult>
) : (ShinhanCertRevokedGuideResult) -> Unit {
    override operator fun invoke(result: ShinhanCertRevokedGuideResult) {
        // The result is always wrapped as a success, so no exception reaches the waiting
        // coroutine.
        continuation.resumeWith(Result.success(result))
    }
}
