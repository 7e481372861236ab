/*
 * Closes the login activity when called as a no-argument callback.
 */
package com.selrilia.supersol.presentation.ui.login

// 로그인 화면을 종료함.
private class FinishActivityAction(private val activity: LoginActivity) : () -> Unit {
    override operator fun invoke() {
        activity.finish()
    }
}
