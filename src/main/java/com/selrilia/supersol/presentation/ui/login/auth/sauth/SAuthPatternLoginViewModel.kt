package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetHidePatternUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithSAuthUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * The SAuth pattern login screen: the drawn pattern (its unique value) logs in through SAuth; wrong patterns are
 * counted, too many lock the pattern until it is registered again; the pattern can be hidden while drawn.
 */
class SAuthPatternLoginViewModel @Inject constructor(
    internal val loginWithSAuthUseCase: LoginWithSAuthUseCase,
    private val checkSAuthStatusUseCase: CheckSAuthStatusUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val getHidePatternUseCase: GetHidePatternUseCase,
    private val setHidePatternUseCase: SetHidePatternUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val increaseLoginFailCountUseCase: IncreaseLoginFailCountUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val getShinhanCertPatternFailCountUseCase: GetShinhanCertPatternFailCountUseCase,
    internal val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase,
) : BaseViewModel() {

    internal val _loginResultEvent = MutableEventFlow<SAuthPatternLoginResultEvent>()
    val loginResultEvent: EventFlow<SAuthPatternLoginResultEvent> = _loginResultEvent.asEventFlow()

    private val _uiEvent = MutableEventFlow<SAuthPatternLoginUiEvent>()
    val uiEvent: EventFlow<SAuthPatternLoginUiEvent> = _uiEvent.asEventFlow()

    internal val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _status = MutableStateFlow<SAuthPatternLoginStatus>(SAuthPatternLoginStatus.Ready)
    val status: StateFlow<SAuthPatternLoginStatus> = _status.asStateFlow()

    private val _inputLength = MutableStateFlow(0)
    val inputLength: StateFlow<Int> = _inputLength.asStateFlow()

    /** What fragment_sauth_pattern_login binds: the pattern pad while a login can be made (as [performLogin] allows),
     *  else the area whose button registers the pattern (again); the title is the screen's string. */
    private val _canPatternLogin = MutableStateFlow(true)
    val canPatternLogin: StateFlow<Boolean> = _canPatternLogin.asStateFlow()
    val titleText: StateFlow<UiText.StringResource> = MutableStateFlow(R.string.login_sauth_pattern_title.asUiText())
    private val _registerButtonLabel = MutableStateFlow<UiText>(R.string.login_sauth_pattern_re_register.asUiText())
    val registerButtonLabel: StateFlow<UiText> = _registerButtonLabel.asStateFlow()

    val autoLoginChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hidePattern: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL
        private set

    fun start(endpoint: LanteNiaEndpoint) {
        this.endpoint = endpoint
        viewModelScope.launch {
            autoLoginChecked.value = getAutoLoginStatusUseCase()
            hidePattern.value = getHidePatternUseCase()
            _uiEvent.emit(SAuthPatternLoginUiEvent.HidePattern(hidePattern.value))
            setStatus(
                when (val status = checkSAuthStatusUseCase()) {
                    is SAuthStatusModel.Enabled -> when {
                        !status.patternStatus.isEnabled && status.patternStatus.count == -1 -> SAuthPatternLoginStatus.NotRegistered
                        getShinhanCertPatternFailCountUseCase() >= MAX_FAIL_COUNT -> SAuthPatternLoginStatus.FailCountOver
                        else -> SAuthPatternLoginStatus.Ready
                    }
                    is SAuthStatusModel.Disabled -> SAuthPatternLoginStatus.Disabled
                    is SAuthStatusModel.Error ->
                        SAuthPatternLoginStatus.NotReady(R.string.login_sauth_pattern_unknown_error_desc.asUiText())
                }
            )
        }
    }

    fun performLogin(uniqueValue: String, tooShorts: Boolean) {
        if (_status.value != SAuthPatternLoginStatus.Ready && _status.value !is SAuthPatternLoginStatus.InvalidCredential) return
        viewModelScope.launch { performLoginFlow(uniqueValue, tooShorts) }
    }

    fun setInputChanged(length: Int) {
        viewModelScope.launch {
            _inputLength.value = length
            emitInputChanged(length)
        }
    }

    /** The pattern view could not make a unique value: [message] for the user, [debugMessage] for the log. */
    fun onInitPatternFailed(message: UiText, debugMessage: String) {
        Timber.e("SAuth pattern could not be read: %s", debugMessage)
        viewModelScope.launch {
            _errorMessage.value = message
            _uiEvent.emit(SAuthPatternLoginUiEvent.ResetPattern(isDelayReset = false))
        }
    }

    fun onHidePatternClick() {
        viewModelScope.launch {
            val hide = !hidePattern.value
            setHidePatternUseCase(hide)
            hidePattern.value = hide
            _uiEvent.emit(SAuthPatternLoginUiEvent.HidePattern(hide))
        }
    }

    fun onOtherLoginClick() {
        viewModelScope.launch { _uiEvent.emit(SAuthPatternLoginUiEvent.OtherLoginMethod) }
    }

    /** The layout's names for these handlers (fragment_sauth_pattern_login's binding calls them). */
    fun onLoginMethodChangeClick() = onOtherLoginClick()
    fun onReRegisterPatternClick() = onReRegisterClick()
    fun onHidePatternCheckedChanged(checked: Boolean) { if (checked != hidePattern.value) onHidePatternClick() }

    /** As on the PIN login: a checked box first shows the auto-login guide, whose answer sets the box. */
    fun onAutoLoginCheckClick() {
        viewModelScope.launch {
            if (!autoLoginChecked.value) return@launch
            val result = suspendCoroutine<AutoLoginGuideResult> { continuation ->
                viewModelScope.launch { _uiEvent.emit(SAuthPatternLoginUiEvent.ShowAutoAuthGuide { continuation.resume(it) }) }
            }
            autoLoginChecked.value = result == AutoLoginGuideResult.REGISTRATION
        }
    }

    /** Re-registering starts from a reduction-sign login content that the server makes for this device. */
    fun onReRegisterClick() {
        viewModelScope.launch {
            when (val content = makeReductionSignLoginContentUseCase()) {
                is DomainResult.Success -> _uiEvent.emit(
                    SAuthPatternLoginUiEvent.Recover(content.data, getAutoLoginStatusUseCase(), getSAuthPinRegisterUseCase())
                )
                is DomainResult.Failure -> _errorMessage.value =
                    R.string.login_sauth_pattern_make_login_content_fail_error_msg.asUiText()
            }
        }
    }

    internal suspend fun setInputError() {
        _errorMessage.value = R.string.pattern_too_shorts.asUiText()
        _uiEvent.emit(SAuthPatternLoginUiEvent.ResetPattern(isDelayReset = true))
    }

    internal suspend fun handleInvalidCredential(result: LoginResultModel.InvalidCredential) {
        increaseLoginFailCountUseCase()
        when (result.type) {
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> {
                setStatus(SAuthPatternLoginStatus.InvalidCredential(result.failCount))
                _uiEvent.emit(SAuthPatternLoginUiEvent.ResetPattern(isDelayReset = true))
            }
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                setStatus(SAuthPatternLoginStatus.FailCountOver)
                _uiEvent.emit(
                    SAuthPatternLoginUiEvent.ShowGoReRegisterFailDialog(R.string.login_sauth_pattern_fail_over_desc.asUiText()) {
                        onReRegisterClick()
                    }
                )
            }
            LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL -> setStatus(SAuthPatternLoginStatus.NotRegistered)
        }
    }

    internal fun mintLog(result: LoginResultModel) {
        Timber.i("SAuth pattern login: %s", result::class.simpleName)
    }

    private fun setStatus(status: SAuthPatternLoginStatus) {
        _status.value = status
        _canPatternLogin.value = status == SAuthPatternLoginStatus.Ready || status is SAuthPatternLoginStatus.InvalidCredential
        _registerButtonLabel.value = (if (status == SAuthPatternLoginStatus.NotRegistered) R.string.login_sauth_pattern_register_label
            else R.string.login_sauth_pattern_re_register).asUiText()
        _errorMessage.value = when (status) {
            SAuthPatternLoginStatus.Ready -> "".asUiText()
            SAuthPatternLoginStatus.Disabled -> R.string.login_sauth_pattern_disabled_desc.asUiText()
            SAuthPatternLoginStatus.NotRegistered -> R.string.login_sauth_pattern_not_registered_desc.asUiText()
            SAuthPatternLoginStatus.FailCountOver -> R.string.login_sauth_pattern_fail_over_desc.asUiText()
            is SAuthPatternLoginStatus.NotReady -> status.message
            is SAuthPatternLoginStatus.InvalidCredential ->
                R.string.login_sauth_pattern_fail_desc_format.asUiText(status.failCount.toString())
        }
    }

    private companion object {
        const val MAX_FAIL_COUNT = 5
    }
}
