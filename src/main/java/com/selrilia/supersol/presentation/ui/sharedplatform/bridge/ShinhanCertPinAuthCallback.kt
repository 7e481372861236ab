/*
 * Lets a callback-style PIN authentication result finish a suspended coroutine by resuming the
 * held continuation.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ShinhanCertPinAuthCallback(
    private val cont: Continuation<ShinhanCertPinAuthResult>
) : Function1<ShinhanCertPinAuthResult, Unit> {
    override fun invoke(result: ShinhanCertPinAuthResult) {
        // A continuation may be resumed only once, so this callback must fire once per suspension.
        cont.resume(result)
    }
}
