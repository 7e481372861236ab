/*
 * Turns a one-shot result callback into a coroutine resume: calling the object as a function
 * forwards to onResult.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlin.coroutines.Continuation

/** Resumes the waiting continuation with the guide's result. */
class AutoLoginGuideCallback(
    private val continuation: Continuation<AutoLoginGuideResult>
) : (AutoLoginGuideResult) -> Unit {
    fun onResult(result: AutoLoginGuideResult) {
        // This is the only resume path, and it always reports success, so the awaiting coroutine
        // never receives an exception from this class.
        continuation.resumeWith(Result.success(result))
    }

    override fun invoke(result: AutoLoginGuideResult) {
        onResult(result)
    }
}
