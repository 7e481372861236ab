/*
 * Turns a coroutine Continuation into a plain callback, so that invoking it with an
 * AutoLoginGuideResult resumes the suspended caller with that result.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AutoLoginGuideCallback(
    private val continuation: Continuation<AutoLoginGuideResult>
) : (AutoLoginGuideResult) -> Unit {
    override fun invoke(result: AutoLoginGuideResult) {
        continuation.resume(result)
    }
}
