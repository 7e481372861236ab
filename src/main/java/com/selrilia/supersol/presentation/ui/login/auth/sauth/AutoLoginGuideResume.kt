/*
 * Extension that resumes a suspended caller successfully with the auto-login guide result, ending
 * its wait.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlin.coroutines.Continuation

/**
 * 자동로그인 안내 결과로 continuation 을 재개.
 */
internal fun Continuation<AutoLoginGuideResult>.onAutoLoginGuideResult(result: AutoLoginGuideResult) {
    resumeWith(Result.success(result))
}
