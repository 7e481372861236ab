/*
 * Acts as a no-argument success callback that applies the platform's replacement meta from file
 * and then resumes the wrapped continuation with true.
 */
package com.selrilia.shared_platform

import android.content.Context

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SHSharedPlatformVersionSuccessCallback( private val platform: SHSharedPlatform,
                                              private val context: Context,
                                              private val continuation: Continuation<Boolean>) : Function0<Unit> {

    override fun invoke() {
        // Applied first so the resumed coroutine already sees the new meta.
        platform.setMetaDataFromFileForReplace( context )
        continuation.resume(true)
    }
}
