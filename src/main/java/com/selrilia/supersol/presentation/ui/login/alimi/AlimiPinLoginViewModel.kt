/*
 * Runs the Alimi PIN login screen. start sets the screen state from the fail-count check and may
 * request the login guide. performLogin sends the PIN to the login use case and sends each outcome
 * to one of three places: loginResultEvent for results meant for the caller, uiEvent for actions
 * the screen performs, or uiState when the screen itself must change. Some paths pause until the
 * view calls a callback carried inside an event, such as a closed dialog or a finished PIN change.
 */
package com.selrilia.supersol.presentation.ui.login.alimi

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SE2EModel
import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithAlimiPinUseCase
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.AlertDialogResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginUiEvent
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginResultEvent
import unnamed.ReplayFlow
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginStatus
import unnamed.asFlow
import unnamed.ofText
import com.selrilia.supersol.presentation.ui.login.toLoginResult

@HiltViewModel
class AlimiPinLoginViewModel @Inject constructor(
    private val needAlimiPinLoginGuideShowUseCase: NeedAlimiPinLoginGuideShowUseCase,
    private val loginWithAlimiPinUseCase: LoginWithAlimiPinUseCase,
    private val isAlimiPinFailCountExceedUseCase: IsAlimiPinFailCountExceedUseCase,
    private val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase
) : BaseViewModel() {

    /** 핀번호 입력 길이 **/
    private val _pinInputLength = MutableStateFlow(0)
    /**
     * Only stores the length the view reports; the PIN itself never passes through here.
     */
    val pinInputLength = _pinInputLength.asStateFlow()

    /** 알리미 핀번호 로그인 결과를 방출함. **/
    private val _loginResultEvent = ReplayFlow<AlimiPinLoginResultEvent>()
    val loginResultEvent = _loginResultEvent.asFlow()

    /** 알리미 핀번호 로그인 UI 이벤트를 방출함. **/
    private val _uiEvent = ReplayFlow<AlimiPinLoginUiEvent>()
    val uiEvent = _uiEvent.asFlow()

    /** 알리미 핀번호 로그인 화면 UI 상태. **/
    private val _uiState: MutableStateFlow<AlimiPinLoginStatus> = MutableStateFlow(AlimiPinLoginStatus.Ready)
    val uiState: StateFlow<AlimiPinLoginStatus> = _uiState.asStateFlow()

    /**
     * 알리미 핀번호 로그인 화면 시작함.
     *  - 핀번호 실패 횟수 초과 여부로 UI 상태를 정하고, 필요하면 가이드를 띄움.
     */
    fun start() {
        viewModelScope.launch {
            // A locked-out user goes straight to FailCountOver, and neither the guide check nor
            // the guide event runs.
            if (isAlimiPinFailCountExceedUseCase()) _uiState.update { AlimiPinLoginStatus.FailCountOver }
            else {
                // Resets to Ready so a repeated start after a lockout state does not leave the
                // screen stuck.
                _uiState.update { AlimiPinLoginStatus.Ready }
                if (needAlimiPinLoginGuideShowUseCase()) _uiEvent.emit(AlimiPinLoginUiEvent.ShowLoginGuide) // 로그인 가이드 화면 띄움
            }
        }
    }

    fun onInputChanged(length: Int) {
        viewModelScope.launch {
            // StateFlow drops equal values, so reporting the same length twice notifies collectors
            // only once.
            _pinInputLength.emit(length)
        }
    }

    fun onSignUpClick() {
        viewModelScope.launch {
            // Sent on the result stream rather than uiEvent, so the caller leaves login for
            // sign-up with no further check.
            _loginResultEvent.emit(AlimiPinLoginResultEvent.CancelForSignUp)
        }
    }

    fun onSignUpClickWithCheck() {
        viewModelScope.launch {
            // Unlike onSignUpClick, this only asks the screen to confirm first; the screen is
            // expected to call onSignUpClick afterwards.
            _uiEvent.emit(AlimiPinLoginUiEvent.CheckForSignUp)
        }
    }

    fun performLogin(pin: String) {
        viewModelScope.launch {
            // Paired with hideLoading in finally, so the indicator is cleared even if the use case
            // throws.
            showLoading()

            try {
                val result = loginWithAlimiPinUseCase(
                    SE2EModel(pin)
                )

                when (result) {
                    is LoginResultModel.Success -> {
                        if (result.loginUser.needAlimiPinChange)
                            // Suspends until the PIN change screen reports back, so Success below
                            // is sent only after that screen finishes.
                            goAlimiPinChangeUiForResult()

                        _loginResultEvent.emit(AlimiPinLoginResultEvent.Success(result.toLoginResult()))
                    }

                    is LoginResultModel.InvalidCredential -> {
                        handleInvalidCredentialError(result)
                    }

                    is LoginResultModel.Exception -> {
                        // Clears the typed PIN before either error path runs, so the user can
                        // retry with an empty field.
                        _uiEvent.emit(AlimiPinLoginUiEvent.ResetInput)
                        val error = result.error
                        when (isSystemErrorPopupUseCase(error)) {
                            true -> handleSystemError()
                            else -> handleException(error)
                        }
                    }
                }
            } finally {
                // Runs only after any awaited dialog or PIN change callback has resumed the
                // coroutine, so loading stays visible while it waits.
                hideLoading()
            }
        }
    }

    private suspend fun handleInvalidCredentialError(result: LoginResultModel.InvalidCredential) {
        when (result.type) {
            // Waits for the dialog result before resetting input, so the field is cleared only
            // after the user closes the message.
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> {
                // 안내 팝업이 닫힐 때까지 기다림
                suspendCoroutine<AlertDialogResult> { cont ->
                    val description = result.displayMessage
                    // Hands the continuation's resume to the view as the dialog-closed callback,
                    // so the view's call ends the wait above.
                    val event = AlimiPinLoginResultEvent.InvalidCredential(ofText(description), cont::resume)
                    // Emits in a separate coroutine because the suspendCoroutine block itself
                    // cannot suspend.
                    viewModelScope.launch {
                        _loginResultEvent.emit(event)
                    }
                }
                _uiEvent.emit(AlimiPinLoginUiEvent.ResetInput)
            }
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                // Changes state rather than sending an event, so a collector that starts later
                // still sees the lockout.
                _uiState.emit(AlimiPinLoginStatus.FailCountOver)
            }
            LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL -> {
                _uiState.emit(AlimiPinLoginStatus.NotRegistered)
            }
            else -> {/* no-op */}
        }
    }

    /** 알리미 핀번호 변경 화면을 띄우고 그 결과를 기다림. **/
    private suspend fun goAlimiPinChangeUiForResult(): Boolean = suspendCoroutine { cont ->
        val event = AlimiPinLoginUiEvent.GoAlimiPinChange { isSuccess ->
            cont.resume(isSuccess)
        }
        // Launched separately for the same reason as the dialog event; the caller stays suspended
        // until the view invokes the callback with isSuccess.
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }
}
