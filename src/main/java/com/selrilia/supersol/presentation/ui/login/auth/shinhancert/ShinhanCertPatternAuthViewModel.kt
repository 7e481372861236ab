/*
 * Drives the pattern-authentication screen for a certificate login or verification. start records
 * the action type, sets the title, and reads the stored enabled flag and failure count, which put
 * the screen into Ready or FailCountOver. performAuth sends the pattern to the token-translation
 * use case, and the screen reacts to the outcome only through handleError and handleCompleteLogin.
 * Each failure raises a counter held both in authFailCount and in storage, and a count above 4
 * switches to FailCountOver. Screen text lives in three state flows, one-shot commands go out
 * through _uiEvent, and the visibility flags are derived from the action type and the status.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import com.selrilia.supersol.presentation.R
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.model.ShinhanCertAuthError
import com.selrilia.supersol.presentation.ui.login.LoginResult
import unnamed.ForwardingFlow
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus
import unnamed.ReplayFlow
import unnamed.SimpleString
import unnamed.StringDecoder
import unnamed.TextFactory
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthUiEvent
import unnamed.asFlow

class ShinhanCertPatternAuthViewModel @Inject constructor(
    internal val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val getShinhanCertPatternEnabledUseCase: GetShinhanCertPatternEnabledUseCase,
    private val getShinhanCertPatternFailCountUseCase: GetShinhanCertPatternFailCountUseCase,
    private val setShinhanCertPatternFailCountUseCase: SetShinhanCertPatternFailCountUseCase,
    private val setAutoLoginStatusUseCase: SetAutoLoginStatusUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase
) : BaseViewModel() {
    /**
     * In-memory copy of the stored fail count; checkPatternStatus loads it and authFail increments
     * it, so if start has not run, counting begins from 0 instead of the stored value.
     */
    private var authFailCount: Int = 0

    private val _titleText: MutableStateFlow<SimpleString> = MutableStateFlow(
        TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
    )
    val titleText: StateFlow<SimpleString> = _titleText.asStateFlow()

    internal val _errorMessage: MutableStateFlow<SimpleString> = MutableStateFlow(
        TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
    )
    val errorMessage: StateFlow<SimpleString> = _errorMessage.asStateFlow()

    internal val _commonMessage: MutableStateFlow<SimpleString> =
        MutableStateFlow(TextFactory.ofStrings(R.string.login_sauth_pattern_desc))
    val commonMessage = _commonMessage.asStateFlow()

    /**
     * Carries one-shot commands to the screen (reset pattern, done, disabled, failure, guide
     * dialog, recover, other login method); the screen collects them through uiEvent.
     */
    internal val _uiEvent = ReplayFlow<ShinhanCertPatternAuthUiEvent>()
    val uiEvent = _uiEvent.asFlow()

    private val _patternAuthStatus = MutableStateFlow<ShinhanCertPatternAuthStatus>(ShinhanCertPatternAuthStatus.Ready)
    val patternAuthStatus: StateFlow<ShinhanCertPatternAuthStatus> = _patternAuthStatus.asStateFlow()

    /**
     * Stays LOGIN until start emits the real type, so the derived visibility flags first reflect
     * LOGIN.
     */
    private val actionType = MutableStateFlow(ShinhanCertAuthActionType.LOGIN)

    /**
     * True only on a login screen that has reached the fail limit; for example, LOGIN with
     * FailCountOver is true, and VERIFICATION with any status is false. Because it is started
     * eagerly, .value stays current even with no collector.
     */
    val reRegisterVisible: StateFlow<Boolean> =
        actionType.combine(patternAuthStatus) { type, status ->
            type == ShinhanCertAuthActionType.LOGIN && status == ShinhanCertPatternAuthStatus.FailCountOver
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Within LOGIN this is the opposite of reRegisterVisible: the auto-login toggle shows unless
     * the fail limit was reached. It is false for every other action type.
     */
    val autoLoginToggleVisible: StateFlow<Boolean> =
        actionType.combine(patternAuthStatus) { type, status ->
            type == ShinhanCertAuthActionType.LOGIN && status != ShinhanCertPatternAuthStatus.FailCountOver
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val otherLoginVisible: StateFlow<Boolean> =
        actionType.map { it == ShinhanCertAuthActionType.LOGIN }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Two-way state for the toggle: start loads the stored value only for LOGIN, and
     * handleCompleteLogin saves it only after a successful login.
     */
    val autoLoginChecked = MutableStateFlow(false)



    /**
     * Too-short input returns before the use case runs. The use case's return value is not read
     * here.
     */
    fun performAuth(uniqueValue: String, tooShorts: Boolean) {
        viewModelScope.launch {
            if (tooShorts) {
                setInputError()
                return@launch
            }
            translateToSimpleTokenUseCase(
                SimpleTokenTranslateType(SAuthCertType.ShinhanCert, SAuthTypeModel.PATTERN, false),
                uniqueValue
            )
        }
    }

    /**
     * Clears the error line once the user starts drawing again; a length of 0 leaves the current
     * error in place.
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            if (inputLength > 0) {
                _errorMessage.emit(
                    TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
                )
            }
        }
    }

    /**
     * Too-short input does not count as a failure: it replaces the guidance with the too-short
     * message and requests a delayed reset, leaving authFailCount unchanged.
     */
    suspend fun setInputError() {
        _commonMessage.emit(
            TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
        )
        _errorMessage.emit(TextFactory.ofStrings(R.string.pattern_too_shorts))
        resetPattern(isDelayReset = true)
    }

    private suspend fun resetPattern(isDelayReset: Boolean = false) {
        _uiEvent.emit(ShinhanCertPatternAuthUiEvent.ResetPattern(isDelayReset))
    }

    /**
     * The text flows are updated before the status is emitted, so a collector reacting to
     * FailCountOver already finds the fail-over message and pattern_title. Any other status only
     * updates the status flow.
     */
    private suspend fun setPatternAuthStatus(status: ShinhanCertPatternAuthStatus) {
        if (status == ShinhanCertPatternAuthStatus.Ready) {
            _commonMessage.emit(TextFactory.ofStrings(R.string.login_sauth_pattern_desc))
            _errorMessage.emit(
                TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
            )
        } else if (status == ShinhanCertPatternAuthStatus.FailCountOver) {
            _titleText.emit(TextFactory.ofStrings(R.string.pattern_title))
            _commonMessage.emit(
                TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
            )
            _errorMessage.emit(TextFactory.ofStrings(R.string.login_sauth_pattern_fail_over_desc))
        }

        _patternAuthStatus.emit(status)
    }

    /**
     * A disabled pattern emits Disabled and leaves the status and text untouched.
     */
    private suspend fun checkPatternStatus() {
        val enabled = getShinhanCertPatternEnabledUseCase()
        Timber.d("etShinhanCertPatternEnabled : $enabled")
        if(!enabled) {
            _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Disabled)
        }
        else {
            authFailCount = getShinhanCertPatternFailCountUseCase()
            Timber.d("getShinhanCertPatternFailCount : $authFailCount")
            // Threshold check: a stored count of 5 or more gives FailCountOver, and 4 or less
            // gives Ready.
            if(authFailCount > 4) {
                setPatternAuthStatus(ShinhanCertPatternAuthStatus.FailCountOver)
            }
            else {
                setPatternAuthStatus(ShinhanCertPatternAuthStatus.Ready)
            }
        }
    }

    fun onAuthVerificationDone() {
        viewModelScope.launch {
            // 인증번호 인증이 완료되면 패턴 인증 실패회수 초기화
            setShinhanCertPatternFailCountUseCase(0)
            _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Done)
        }
    }

    /**
     * LOGIN and VERIFICATION each get their own title, and any other type keeps the initial title.
     * A later FailCountOver replaces it with pattern_title.
     */
    private suspend fun setTitle(action: ShinhanCertAuthActionType) {
        when(action) {
            ShinhanCertAuthActionType.LOGIN -> {
                _titleText.emit(TextFactory.ofStrings(R.string.login_sauth_pattern_title))
            }
            ShinhanCertAuthActionType.VERIFICATION -> {
                _titleText.emit(TextFactory.ofStrings(R.string.verification_sauth_pattern_title))
            }
            else -> {}
        }
    }

    /**
     * Only Success saves the toggle and clears the stored count before closing. FatalError and
     * Cancel close with Done alone, and any other result does nothing.
     */
    suspend fun handleCompleteLogin(completeLogin: ShinhanCertGlobalEvent.CompleteLogin) {
        when(completeLogin.result) {
            is LoginResult.Success -> {
                setAutoLoginStatusUseCase(autoLoginChecked.value)
                setShinhanCertPatternFailCountUseCase(0)
                _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Done)
            }
            is LoginResult.FatalError -> _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Done)
            is LoginResult.Cancel -> _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Done)
            else -> {}
        }
    }

    /**
     * The new count is saved before the threshold check. For example, 4 becomes 5, is stored, and
     * since it is above 4 the screen turns FailCountOver; 1 becomes 2 and shows the fail message
     * filled with "2". Unlike the too-short path, the reset here is not delayed.
     */
    private suspend fun authFail() {
        authFailCount = authFailCount.inc()
        setShinhanCertPatternFailCountUseCase(authFailCount)
        resetPattern()

        if(authFailCount > 4) { setPatternAuthStatus(ShinhanCertPatternAuthStatus.FailCountOver) }
        else {
            _commonMessage.emit(
                TextFactory.ofText(StringDecoder.STLnxd(-160212940, ByteArray(0), 1668231640, -443526645, 330698423, false))
            )
            _errorMessage.emit(TextFactory.ofStrings(R.string.login_sauth_pattern_fail_desc_format, authFailCount.toString()))
        }
    }

    /**
     * Suspends until the screen invokes the callback carried by ShowAutoAuthGuide. That callback
     * must run at most once, because resuming a continuation twice throws IllegalStateException;
     * if it never runs, the caller stays suspended until viewModelScope is cancelled.
     */
    private suspend fun showAutoLoginGuide(): AutoLoginGuideResult = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The guide reports the user's choice back through this callback
            _uiEvent.emit(ShinhanCertPatternAuthUiEvent.ShowAutoAuthGuide { result -> continuation.resume(result) })
        }
    }

    /**
     * Order matters: actionType is emitted first so the visibility flags update, and setTitle runs
     * before checkPatternStatus so FailCountOver can override the title. The stored auto-login
     * value is loaded only for LOGIN.
     */
    fun start(type: ShinhanCertAuthActionType) {
        viewModelScope.launch {
            actionType.emit(type)
            setTitle(type)
            checkPatternStatus()
            if (type != ShinhanCertAuthActionType.LOGIN) return@launch
            autoLoginChecked.emit(getAutoLoginStatusUseCase())
        }
    }

    fun onReRegisterPatternClick() {
        viewModelScope.launch {
            _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Recover)
        }
    }

    fun onAutoLoginCheckClick() {
        Timber.d(StringDecoder.STLnwx(2099825014, 1087660305, byteArrayOf(), false))
        viewModelScope.launch {
            // Does nothing when autoLoginChecked is false at the moment the coroutine runs; only
            // the checked state opens the guide.
            if (!autoLoginChecked.value) return@launch
            val result = showAutoLoginGuide()
            // Stay unchecked until the guide's answer is applied
            autoLoginChecked.emit(false)
            // Sets the final value from the guide's answer: REGISTRATION turns it back on and
            // CANCEL leaves it off. The when covers both results without an else.
            autoLoginChecked.update {
                when (result) {
                    AutoLoginGuideResult.REGISTRATION -> true
                    AutoLoginGuideResult.CANCEL -> false
                }
            }
        }
    }

    fun onLoginMethodChangeClick() {
        viewModelScope.launch {
            _uiEvent.emit(ShinhanCertPatternAuthUiEvent.OtherLoginMethod)
        }
    }

    /**
     * Two error types count as wrong-pattern attempts and go through authFail. Every other error
     * becomes a Failure event with an INVALID_CERT-specific or a generic title.
     */
    suspend fun handleError(errorEvent: ShinhanCertGlobalEvent.Error) {
        Timber.e("errorEvent : $errorEvent")
        when(errorEvent.error.type) {
            ShinhanCertAuthError.Type.UNREGISTERED_AUTH_METHOD, ShinhanCertAuthError.Type.SIMPLE_TOKEN_AUTH_FAIL -> {
                authFail()
            }
            else -> {
                var devMessage = errorEvent.error.message
                // Falls back to the type's description when the error carries no message, so
                // Failure always gets the type's text or the error's own.
                devMessage = if (devMessage.isEmpty()) errorEvent.error.type.getErrorDesc() else devMessage
                val title = when (errorEvent.error.type) {
                    ShinhanCertAuthError.Type.INVALID_CERT -> TextFactory.ofStrings(R.string.login_sauth_invalid_cert_error_desc)
                    else -> TextFactory.ofStrings(R.string.login_sauth_pattern_unknown_error_desc)
                }
                _uiEvent.emit(ShinhanCertPatternAuthUiEvent.Failure(title, devMessage))
            }
        }
    }


}
