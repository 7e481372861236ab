/*
 * Runs a one-off automatic login and publishes its outcome as a LoginResult event. start launches
 * a coroutine in viewModelScope that shows loading and asks whether auto login is available. It
 * calls the login use case only when that check is true. It then emits either the mapped success
 * or a USER_CANCEL result and hides loading. Screens collect loginResultEvent, and each completed
 * run emits exactly one result.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import com.selrilia.supersol.presentation.ui.login.LoginResult
import unnamed.ReplayFlow
import unnamed.StringDecoder
import unnamed.asFlow
import com.selrilia.supersol.presentation.ui.login.toLoginResult
import unnamed.ForwardingFlow

class SAuthAutoLoginViewModel @Inject constructor(
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val loginWithAutoUseCase: LoginWithAutoUseCase
) : BaseViewModel() {

    private val _loginResultEvent = ReplayFlow<LoginResult>()
    val loginResultEvent: ForwardingFlow<LoginResult> = _loginResultEvent.asFlow()

    fun start() {
        viewModelScope.launch {
            performAutoLoginIfPossible()
        }
    }

    private suspend fun performAutoLoginIfPossible() {
        showLoading()
        val autoLoginCheck = getAutoLoginStatusUseCase()

        // Auto login disabled: report the attempt as cancelled
        if (autoLoginCheck) {
            val loginResult = loginWithAutoUseCase()
            // Every non-Success result is reported as USER_CANCEL, the same as an unavailable auto
            // login, so collectors cannot tell the two apart.
            when (loginResult) {
                is LoginResultModel.Success -> {
                    Timber.d(StringDecoder.decodeBytesFirst(byteArrayOf(), 2101215429, 61718267, 1253253779, false))
                    _loginResultEvent.emit(loginResult.toLoginResult())
                }
                else -> {
                    _loginResultEvent.emit(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
                }
            }
        } else {
            _loginResultEvent.emit(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
        }
        // Reached after whichever branch emitted, so loading is hidden only once the result event
        // has been sent.
        hideLoading()

        Timber.d(StringDecoder.decodeIntFirst(-1685155149, byteArrayOf(), -311677712, false))
    }
}
