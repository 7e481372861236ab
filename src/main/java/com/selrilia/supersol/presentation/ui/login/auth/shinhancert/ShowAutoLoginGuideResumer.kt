/*
 * Bridges a callback to a suspended coroutine: invoking it with an AutoLoginGuideResult resumes
 * the held continuation successfully with that result.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlin.coroutines.Continuation

class ShowAutoLoginGuideResumer(
    private val continuation: Continuation<AutoLoginGuideResult>,
) : Function1<AutoLoginGuideResult, Unit> {
    override fun invoke(res: AutoLoginGuideResult) {
        // A continuation may be resumed only once, so this callback must fire a single time.
        continuation.resumeWith(kotlin.Result.Companion.success(res))
    }
}
