/*
 * Runs a pattern sign-in by calling the login use case and routing its result. An input error
 * short-circuits to setInputError before any loading or network work. Otherwise loading is shown
 * and the use case receives the pattern with the auto-login choice read at call time. Invalid
 * credentials and system errors are handled and logged, other exceptions are logged then rethrown,
 * and success is emitted as an event.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.supersol.presentation.ui.login.toLoginResult

/**
 * performLogin - Loading 처리
 * inputError → setInputError + return
 * 그 외: handleCommonEvent(Loading.Show) → try/finally hideLoading
 */
internal suspend fun SAuthPatternLoginViewModel.performLoginFlow(patternStr: String, showInputError: Boolean) {
    if (showInputError) {
        setInputError()
        return
    }
    showLoading()
    try {
        val isAutoLogin = autoLoginChecked.value
        val autoLogin = if (isAutoLogin) AutoLoginSettingValue.ENABLE else AutoLoginSettingValue.DISABLE
        // The checkbox state maps to ENABLE or DISABLE, so toggling it later does not affect this
        // request.
        val result = loginWithSAuthUseCase(SAuthLoginModel(SAuthTypeModel.PATTERN, patternStr, autoLogin))
        if (result is LoginResultModel.InvalidCredential) {
            handleInvalidCredential(result)
            mintLog(result)
        } else if (result is LoginResultModel.Exception) {
            val isSystemError = isSystemErrorPopupUseCase(result.error)
            if (isSystemError) {
                handleSystemError()
                mintLog(result)
            } else {
                mintLog(result)
                // Propagates to the caller after logging; the finally block still runs first.
                throw result.error
            }
        } else {
            // Every remaining result is taken as Success and converted for the UI.
            _loginResultEvent.emit(SAuthPatternLoginResultEvent.Success((result as LoginResultModel.Success).toLoginResult()))
        }
    } finally {
        // Runs on every exit path, including the rethrow, so each showLoading is paired with
        // hideLoading.
        hideLoading()
    }
}
