/*
 * Resumes the wrapped continuation with false when called with an exception, which it ignores.
 */
package com.selrilia.shared_platform

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SHSharedPlatformVersionFailureCallback( private val continuation: Continuation<Boolean> ) : Function1<Exception, Unit> {

    override fun invoke( e: Exception) {
        continuation.resume(false)
    }
}
