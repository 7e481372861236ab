/*
 * Drives a PIN login screen. The UI reports the typed length and the finished PIN, and the view
 * model runs the login use case with the current auto-login choice. The result becomes state flows
 * for messages, lock and keypad flags, plus one-shot events. performInput wraps pinLogin in
 * loading, and pinLogin sends success to loginResultEvent, wrong PINs to handleInvalidCredential,
 * and errors to the system-error path or a rethrow, logging every non-success through mintLog.
 * start must run before args is read.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithSAuthUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import unnamed.SplunkLogger
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginUiEvent
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.common.coroutines.asEventFlow
import unnamed.dynamicText
import unnamed.resourceText
import com.selrilia.supersol.presentation.ui.login.toLoginResult
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SAuthPinLoginViewModel @Inject constructor(
    private val loginWithSAuthUseCase: LoginWithSAuthUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val setSAuthPatternRegisterUseCase: SetSAuthPatternRegisterUseCase,
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
    private val increaseLoginFailCountUseCase: IncreaseLoginFailCountUseCase,
    private val setSAuthPinFailCountUseCase: SetSAuthPinFailCountUseCase,
    private val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase
) : BaseViewModel() {

    /**
     * Assigned only inside start's coroutine; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: SAuthPinArgs

    private val _inputLength : MutableStateFlow<Int> = MutableStateFlow(0)
    val inputLength: StateFlow<Int> = _inputLength.asStateFlow()

    /**
     * Carries only the success outcome; failures never reach this flow.
     */
    private val _loginResultEvent = MutableEventFlow<SAuthPinLoginResultEvent>()
    val loginResultEvent: EventFlow<SAuthPinLoginResultEvent> = _loginResultEvent.asEventFlow()

    /**
     * One-shot screen commands: keypad reset, lock, close confirmation, cancel and the auto-login
     * guide request.
     */
    private val _uiEvent = MutableEventFlow<SAuthPinLoginUiEvent>()
    val uiEvent: EventFlow<SAuthPinLoginUiEvent> = _uiEvent.asEventFlow()

    /**
     * setInputError writes the error's message here, and setInputChanged overwrites it once at
     * least one digit is entered.
     */
    private val _errorMessage = MutableStateFlow<UiText>(dynamicText(STLnwi.STLnwv(ByteArray(0), 1215902630, 1307277303, false,)))
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    /**
     * Replaced by a formatted failure text in the negative accent color after a wrong PIN.
     */
    private val _commonMessage = MutableStateFlow(CommonMsgData(dynamicText(STLnwi.STLnwv(ByteArray(0), 1215902630, 1307277303, false,)), R.color.text_button_outlined))
    val commonMessage: StateFlow<CommonMsgData> = _commonMessage.asStateFlow()

    /**
     * Set back to true after a retryable mismatch and to false once the limit is exceeded; nothing
     * in this class restores it after that.
     */
    private val _canPinLogin =  MutableStateFlow(true)
    val canPinLogin: StateFlow<Boolean> = _canPinLogin.asStateFlow()

    /**
     * Becomes true only in the exceeded-failures branch and is never reset here.
     */
    private val _isLock = MutableStateFlow(false)
    val isLock: StateFlow<Boolean> = _isLock.asStateFlow()

    private val _canKeypad =  MutableStateFlow(true)
    val canKeypad: StateFlow<Boolean> = _canKeypad.asStateFlow()

    private val _titleText: MutableStateFlow<UiText.StringResource> = MutableStateFlow(
        resourceText(
            R.string.login_sauth_pin_title
        )
    )
    val titleText: StateFlow<UiText.StringResource> = _titleText.asStateFlow()

    /**
     * Public and mutable so the checkbox can write it directly; pinLogin reads it at call time to
     * pick ENABLE or DISABLE.
     */
    val autoLoginChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Every type, including ones without a branch, ends with a keypad reset.
     */
    private suspend fun handleInvalidCredential(result: LoginResultModel.InvalidCredential) {
        when (result.type) {
            // For example, failCount 2 formats the message with "2", reopens input, increments the
            // overall login fail count and stores 2 as the PIN fail count.
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> {
                _commonMessage.emit(
                    CommonMsgData(
                        resourceText(
                            R.string.login_sauth_pin_fail_desc_format,
                            result.failCount.toString()
                        ),
                        R.color.text_accent_negative
                    )
                )
                _canPinLogin.emit(true)
                _canKeypad.emit(true)
                // The counters are written after the UI state; if either call throws, the message
                // and flags stay set but resetInput is skipped.
                increaseLoginFailCountUseCase()
                setSAuthPinFailCountUseCase(result.failCount)
            }

            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                _commonMessage.emit(
                    CommonMsgData(
                        resourceText(
                            R.string.login_sauth_pin_fail_over_desc,
                            result.failCount.toString()
                        ),
                        R.color.text_accent_negative
                    )
                )
                // Too many failures: lock PIN login and require re-registration
                _isLock.emit(true)
                // Login and keypad are disabled and LockAuth is emitted before the pattern and
                // biometric registration flags and the counters are written.
                _canPinLogin.emit(false)
                _canKeypad.emit(false)
                _uiEvent.emit(SAuthPinLoginUiEvent.LockAuth)
                setSAuthPatternRegisterUseCase(false)
                setSAuthBioRegisterUseCase(false)
                increaseLoginFailCountUseCase()
                setSAuthPinFailCountUseCase(result.failCount)
            }

            else -> {}
        }

        // NOT_FOUND_CREDENTIAL gets only this reset; the emit runs in its own coroutine and is not
        // awaited.
        resetInput()
    }

    /**
     * The last logged value depends on the result kind: retry and exception entries embed the fail
     * count or the error, while the other cases use fixed STLnwi values.
     */
    private fun mintLog(loginResult: LoginResultModel) {
        SplunkLogger.log(
            STLnwi.STLnwz(-2099871683, byteArrayOf(), -1952053398, 1663763776, false),
            hashMapOf(
                STLnwi.STLnxg(782795538, 273263435, 825417291, 1681942367, byteArrayOf(), false) to
                    STLnwi.STLnwz(-1909569060, byteArrayOf(), 450576329, 362047745, false),
                STLnwi.STLnxe(-851604821, 1586225362, byteArrayOf(), 764223544, 1858105843, false) to
                    STLnwi.STLnxa(-1898432139, -185836486, byteArrayOf(), 1457317311, false),
                STLnwi.STLnxb(1352364064, -1643849759, 1175787344, byteArrayOf(), false) to when (loginResult) {
                    is LoginResultModel.Success -> {
                        STLnwi.STLnwv(ByteArray(0), 1215902630, 1307277303, false,)
                    }
                    is LoginResultModel.InvalidCredential -> {
                        when (loginResult.type) {
                            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY ->
                                "NotMatchRetry, cnt=${loginResult.failCount}"
                            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED ->
                                STLnwi.STLnxg(-1592051388, -642725253, 882503487, -774311006, byteArrayOf(), false)
                            LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL ->
                                STLnwi.STLnxd(-1411370531, byteArrayOf(), 1464348185, 540003584, -619751330, false)
                        }
                    }
                    is LoginResultModel.Exception -> {
                        "Error ${loginResult.error}"
                    }
                }
            )
        )
    }

    private suspend fun pinLogin(uniqueValue: String) {
        val result = loginWithSAuthUseCase(
            SAuthLoginModel(SAuthTypeModel.PIN, uniqueValue,
                if (autoLoginChecked.value) AutoLoginSettingValue.ENABLE else AutoLoginSettingValue.DISABLE)
        )

        when (result) {
            is LoginResultModel.Success -> {
                // The stored PIN fail count goes back to 0 before the success event is emitted.
                setSAuthPinFailCountUseCase(0)
                _loginResultEvent.emit(SAuthPinLoginResultEvent.Success(result.toLoginResult()))
            }

            is LoginResultModel.InvalidCredential -> {
                // The state update comes first, so an exception from it means no log entry is
                // written.
                handleInvalidCredential(result)
                mintLog(result)
            }

            is LoginResultModel.Exception -> {
                // Popup-qualifying errors are handled and logged; others are logged and rethrown
                // into performInput's coroutine, where only the finally block runs.
                if (isSystemErrorPopupUseCase(result.error)) {
                    handleSystemError()
                    mintLog(result)
                } else {
                    mintLog(result)
                    throw result.error
                }
            }
        }
    }

    private fun resetInput() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.ResetKeypad)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.CloseConfirm)
        }
    }

    // Suspends until the guide shown by the UI reports its result
    private suspend fun showAutoLoginGuide(): AutoLoginGuideResult = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The callback must be invoked exactly once: with no call the caller stays suspended,
            // and a second call makes resume throw IllegalStateException.
            _uiEvent.emit(SAuthPinLoginUiEvent.ShowAutoAuthGuide { result -> continuation.resume(result) })
        }
    }

    fun onAutoLoginCheckClick() {
        viewModelScope.launch {
            // Acts only when the box is already checked, as after the user has just ticked it.
            if (!autoLoginChecked.value) return@launch
            val result = showAutoLoginGuide()
            // Forced to false first; update then sets true only for REGISTRATION and leaves false
            // for CANCEL.
            autoLoginChecked.emit(false)
            autoLoginChecked.update {
                when (result) {
                    AutoLoginGuideResult.REGISTRATION -> true
                    AutoLoginGuideResult.CANCEL -> false
                }
            }
        }
    }

    /**
     * Reuses the same LockAuth event that the exceeded-failures branch emits.
     */
    fun onReRegisterClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.LockAuth)
        }
    }

    fun onForgotClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.Forgot)
        }
    }

    fun onOtherLoginClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.OtherLoginMethod)
        }
    }

    fun performCancel() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthPinLoginUiEvent.Cancel)
        }
    }

    /**
     * Each submission gets its own coroutine; hideLoading runs on success, on a handled failure
     * and on a rethrown error alike.
     */
    fun performInput(input: String) {
        viewModelScope.launch {
            showLoading()
            try {
                pinLogin(input)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * A positive length, e.g. 1 after the first digit, overwrites the error message; 0 only
     * updates inputLength.
     */
    fun setInputChanged(length: Int) {
        viewModelScope.launch {
            _inputLength.emit(length)

            if (length > 0) {
                _errorMessage.emit(dynamicText(STLnwi.STLnxd(-854415949, ByteArray(0), -593593774, -299291697, 302570129, false,),))
            }
        }
    }

    fun setInputError(error: LanteNiaInputResult.InputError) {
        viewModelScope.launch {
            _errorMessage.emit(dynamicText(error.message))
        }
    }

    fun start(endpoint: LanteNiaEndpoint, args: SAuthPinArgs) {
        viewModelScope.launch {
            this@SAuthPinLoginViewModel.endpoint = endpoint
            this@SAuthPinLoginViewModel.args = args
            // The stored status replaces any value the checkbox held before start ran.
            autoLoginChecked.emit(getAutoLoginStatusUseCase())
        }
    }

    /**
     * textColor is a color resource id such as R.color.text_accent_negative, not a resolved color.
     */
    data class CommonMsgData(val text: UiText, val textColor: Int)
}
