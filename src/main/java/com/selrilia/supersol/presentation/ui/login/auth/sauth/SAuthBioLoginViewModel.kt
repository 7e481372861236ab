/*
 * Drives a biometric login screen: it decides whether biometric login is available, asks the view
 * through one-shot UI events to show a prompt, dialogs or guides, and turns the prompt's result
 * into a login request. start loads registration, auto-login and service status once. Each status
 * goes through setBioLoginUiStatus, which fills the description and error texts and the
 * canBioLogin flag. authenticateBio is the only method that emits the AuthBio prompt event; it is
 * reached from a login click, from a Ready status that asks for it, or from a retryable credential
 * failure. A successful prompt comes back through onBioAuthResult into performLogin, which ends in
 * either a login result event or a new UI status.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginModel
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithSAuthUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.login.ShinhanCertStatusResult
import com.selrilia.supersol.presentation.model.UiText
import unnamed.UiTexts
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.ui.login.toLoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SAuthBioLoginViewModel @Inject constructor(
    private val loginWithSAuthUseCase: LoginWithSAuthUseCase,
    private val checkSAuthStatusUseCase: CheckSAuthStatusUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase,
    private val getAuthBioRegisteredUseCase: GetAuthBioRegisteredUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    internal val increaseLoginFailCountUseCase: IncreaseLoginFailCountUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase,
) : BaseViewModel() {

    /**
     * Kept apart from uiEvent; only performLogin emits here, and only when the login succeeds.
     */
    private val _loginResultEvent = MutableEventFlow<SAuthBioLoginResultEvent>()
    val loginResultEvent = _loginResultEvent.asEventFlow()

    /**
     * Writable from outside. start seeds it from the stored auto-login setting, and performLogin
     * reads it at call time to choose ENABLE or DISABLE.
     */
    val autoLoginChecked = MutableStateFlow(false)

    /**
     * One-shot UI commands: the biometric prompt, error and guide dialogs, recovery and switching
     * to another login method.
     */
    private val _uiEvent = MutableEventFlow<SAuthBioLoginUiEvent>()
    val uiEvent = _uiEvent.asEventFlow()

    /**
     * Starts from a fixed initial value, and nothing in this view model changes it afterwards.
     */
    private val _titleText =
        MutableStateFlow<UiText>(UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false)))
    val titleText = _titleText.asStateFlow()

    private val _descriptionMessage =
        MutableStateFlow<UiText>(UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false)))
    val descriptionMessage = _descriptionMessage.asStateFlow()

    private val _errorMessage =
        MutableStateFlow<UiText>(UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false)))
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * True only in the Ready, InvalidCredential and TooManyAttempts statuses; onLoginClick ignores
     * clicks while it is false.
     */
    private val _canBioLogin = MutableStateFlow(false)
    val canBioLogin = _canBioLogin.asStateFlow()

    /**
     * Certificate status pushed in by the view. NotChecked means no result has arrived yet, and
     * authenticateBio suspends until the value moves past it.
     */
    private val shinhanCertStatusResult =
        MutableStateFlow<ShinhanCertStatusResult>(ShinhanCertStatusResult.NotChecked)

    /**
     * Guards against overlapping authenticateBio runs; each return path in authenticateBio clears
     * it again.
     */
    private var inAuthenticateBioRequested = false

    /**
     * Lets start do its work only on its first call; later calls return at once.
     */
    private var firstCheck = true

    /**
     * Only a Success result leads anywhere; every other result is logged and dropped, and the
     * current UI status stays as it is.
     */
    fun onBioAuthResult(rawSAuthResult: SAuthBioResult) {
        Timber.d("onBioAuthResult : $rawSAuthResult")

        viewModelScope.launch {
            if (rawSAuthResult is SAuthBioResult.Success) {
                performLogin(rawSAuthResult.uniqueValue)
            }
        }
    }

    fun onBioDataChanged() {
        Timber.d(STLnwi.STLnwx(1977165671, -1490299428, byteArrayOf(), false))

        viewModelScope.launch {
            // The BioDataChanged status, which disables login and shows the re-register message,
            // is applied before the dialog event, so the error state is already set when the
            // dialog appears.
            setBioLoginUiStatus(
                SAuthBioLoginStatus.BioDataChanged
            )

            _uiEvent.emit(SAuthBioLoginUiEvent.ShowBioDataChangedErrorDialog)
        }
    }

    /**
     * Acts only when the checkbox is already checked. The guide is then shown, and its answer
     * decides the final value: REGISTRATION keeps it checked, while CANCEL unchecks it. When the
     * box is unchecked, nothing changes here.
     */
    fun onAutoLoginCheckClick() {
        Timber.d(STLnwi.STLnwz(1862984177, byteArrayOf(), 2065669046, -1753650157, false))

        viewModelScope.launch {
            val isValidGuide = autoLoginChecked.value
            if (isValidGuide) {
                // Suspends until the view calls the guide's callback.
                val guideResult = showAutoLoginGuide()
                autoLoginChecked.update {
                    when (guideResult) {
                        AutoLoginGuideResult.REGISTRATION -> true
                        AutoLoginGuideResult.CANCEL -> false
                    }
                }
            }
        }
    }

    fun onLoginMethodChangeClick() {
        viewModelScope.launch {
            _uiEvent.emit(SAuthBioLoginUiEvent.OtherLoginMethod)
        }
    }

    /**
     * Ignored while canBioLogin is false; otherwise any previous error text is replaced before the
     * prompt is requested.
     */
    fun onLoginClick() {
        viewModelScope.launch {
            val canBioLogin = _canBioLogin.value

            if (!canBioLogin) return@launch

            _errorMessage.value = UiTexts.fromString(
                STLnwi.STLnxc(byteArrayOf(), 1148385418, -1671310987, -557874637, -1895800413, false)
            )

            authenticateBio()
        }
    }

    /**
     * Builds the login content first. If that fails, a dialog has already been emitted and no
     * Recover event follows; otherwise Recover carries the content together with the current
     * auto-login and PIN flags.
     */
    fun onRegisterBioClick() {
        viewModelScope.launch {
            val markedNumber = getReductionSignLoginContentOrNull() ?: return@launch

            val isPinRegistered = getSAuthPinRegisterUseCase()
            val isAutoLoginEnabled = getAutoLoginStatusUseCase()

            _uiEvent.emit(
                SAuthBioLoginUiEvent.Recover(
                    markedNumber,
                    isAutoLoginEnabled,
                    isPinRegistered,
                )
            )
        }
    }

    /**
     * The order matters. The initial status uses Ready(withAuthenticateBio = false), so no prompt
     * appears before the service status is known. checkSAuthBioStatus may then replace it with
     * Ready(true), which prompts, or with an error or disabled status.
     */
    fun start() {
        viewModelScope.launch {
            // Runs only once per view model.
            if (!firstCheck) return@launch
            firstCheck = false

            val isBioRegistered = getAuthBioRegisteredUseCase()
            setBioLoginUiStatus(
                if (isBioRegistered) {
                    SAuthBioLoginStatus.Ready(withAuthenticateBio = false)
                } else {
                    SAuthBioLoginStatus.NotRegistered
                }
            )

            autoLoginChecked.value = getAutoLoginStatusUseCase()

            showLoading()
            checkSAuthBioStatus()
            hideLoading()
        }
    }

    fun onShinhanCertStatusResultChanged(state: ShinhanCertStatusResult) {
        shinhanCertStatusResult.update { state }
    }

    /**
     * When a PIN is registered, it emits the prompt event at once. Otherwise it waits for a
     * certificate status and prompts only when that status is ALIVE. A second call made while the
     * first is still suspended returns immediately without prompting.
     */
    private suspend fun authenticateBio() {
        // Prevent re-entrance while a request is in progress.
        if (inAuthenticateBioRequested) {
            return
        } else {
            inAuthenticateBioRequested = true
        }

        // 간편인증(생체인증) PIN 등록 여부 확인
        if (getSAuthPinRegisterUseCase()) {
            _uiEvent.emit(SAuthBioLoginUiEvent.AuthBio)
            // Cleared on each early return, so a later click can start a new request.
            inAuthenticateBioRequested = false
            return
        }

        // 신한인증서 상태에 따라 생체인증 요청 처리
        // Waits for the first certificate status result after the initial state.
        val certStatus: ShinhanCertStatus? = shinhanCertStatusResult
            .transform { result ->
                if (result != ShinhanCertStatusResult.NotChecked) {
                    // A Success maps to its status, and any other result past NotChecked maps to
                    // null. As a result, first() returns after the first real result and never on
                    // NotChecked.
                    emit((result as? ShinhanCertStatusResult.Success)?.status)
                }
            }
            .first()
        // Only ALIVE falls through to the prompt. null, NOT_ISSUED, REVOKED, DEVICE_CHANGED and
        // any other value end the request quietly, with no event.
        when (certStatus) {
            ShinhanCertStatus.ALIVE -> Unit
            null,
            ShinhanCertStatus.NOT_ISSUED,
            ShinhanCertStatus.REVOKED,
            ShinhanCertStatus.DEVICE_CHANGED -> {
                Timber.d("Ignore authenticate bio request. cause by shinhan cert status is $certStatus.")
                inAuthenticateBioRequested = false
                return
            }

            else -> {
                inAuthenticateBioRequested = false
                return
            }
        }

        _uiEvent.emit(SAuthBioLoginUiEvent.AuthBio)

        inAuthenticateBioRequested = false
    }

    /**
     * Maps the service status to a UI status; a status type not handled here returns without
     * touching the screen.
     */
    private suspend fun checkSAuthBioStatus() {
        val status = checkSAuthStatusUseCase()
        Timber.d("Checked SAuth status $status")

        val uiStatus = when (status) {
            is SAuthStatusModel.Enabled -> {
                val bioStatus = status.bioStatus

                if (bioStatus.isEnabled) {
                    SAuthBioLoginStatus.Ready(true)
                } else {
                    // With biometrics off, the pattern count decides the case: -1 gives
                    // NotRegistered, and any other value, such as 0 or 5, gives FailCountOver.
                    val count = status.patternStatus.count

                    if (count == -1) {
                        SAuthBioLoginStatus.NotRegistered
                    } else {
                        SAuthBioLoginStatus.FailCountOver
                    }
                }
            }

            is SAuthStatusModel.Disabled -> {
                SAuthBioLoginStatus.Disabled
            }

            is SAuthStatusModel.Error -> {
                // One specific error code selects the data-not-received message, and every other
                // code gets the generic unknown-error text. The resulting NotReady disables login.
                val errorRes = if (status.errorCode == STLnwi.STLnxe(1196588540, 739749746, byteArrayOf(), 1776956719, 1774759291, false)) {
                    R.string.error_data_not_received
                } else {
                    R.string.error_unknown_msg
                }

                SAuthBioLoginStatus.NotReady(
                    message = UiTexts.fromResource(errorRes)
                )
            }

            else -> {
                return
            }
        }

        setBioLoginUiStatus(
            uiStatus = uiStatus
        )
    }

    /**
     * Sets the description, the error text and canBioLogin for each status. Ready with
     * withAuthenticateBio, and InvalidCredential, also call authenticateBio, so applying them can
     * emit a prompt event. TooManyAttempts emits the lock dialog only when isBioLocked is set.
     * Statuses not listed leave every field unchanged.
     */
    internal suspend fun setBioLoginUiStatus(uiStatus: SAuthBioLoginStatus) {
        when (uiStatus) {
            is SAuthBioLoginStatus.Ready -> {
                _descriptionMessage.value =
                    UiTexts.fromHtmlResource(R.string.login_sauth_bio_desc_html)

                _errorMessage.value = UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false))

                _canBioLogin.value = true

                if (uiStatus.withAuthenticateBio) {
                    authenticateBio()
                }
            }

            is SAuthBioLoginStatus.NotReady -> {
                _descriptionMessage.value = UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false))

                _errorMessage.value = uiStatus.message

                _canBioLogin.value = false
            }

            is SAuthBioLoginStatus.InvalidCredential -> {
                _descriptionMessage.value =
                    UiTexts.fromHtmlResource(R.string.login_sauth_bio_desc_html)

                // The fail count is passed to the message resource as a string; for example, a
                // failCount of 2 becomes "2".
                _errorMessage.value = UiTexts.fromResource(
                    R.string.login_sauth_bio_auth_failure_error_desc,
                    uiStatus.failCount.toString()
                )

                _canBioLogin.value = true

                // A retryable mismatch prompts again right away, whereas Ready prompts only when
                // it asks to.
                authenticateBio()
            }

            is SAuthBioLoginStatus.TooManyAttempts -> {
                _descriptionMessage.value =
                    UiTexts.fromHtmlResource(R.string.login_sauth_bio_desc_html)

                _errorMessage.value =
                    UiTexts.fromResource(R.string.login_sauth_bio_too_many_attempts_delay_error_desc)

                _canBioLogin.value = true

                if (uiStatus.isBioLocked) {
                    _uiEvent.emit(SAuthBioLoginUiEvent.ShowBioBioTooManyAttemptsLockedErrorDialog)
                }
            }

            SAuthBioLoginStatus.NotRegistered -> {
                _descriptionMessage.value =
                    UiTexts.fromResource(R.string.login_sauth_bio_register_desc)

                _errorMessage.value = UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false))

                _canBioLogin.value = false
            }

            // Both statuses show the same register description and disabled message, and both
            // block login.
            SAuthBioLoginStatus.FailCountOver,
            SAuthBioLoginStatus.Disabled -> {
                _descriptionMessage.value =
                    UiTexts.fromResource(R.string.login_sauth_bio_register_desc)

                _errorMessage.value =
                    UiTexts.fromResource(R.string.login_sauth_bio_disabled_desc)

                _canBioLogin.value = false
            }

            SAuthBioLoginStatus.BioDataChanged -> {
                _descriptionMessage.value = UiTexts.fromString(STLnwi.STLnww(-130869376, byteArrayOf(), -425868945, false))

                _errorMessage.value =
                    UiTexts.fromResource(R.string.login_sauth_bio_data_changed_need_re_register_desc)

                _canBioLogin.value = false
            }

            else -> Unit
        }
    }

    /**
     * Turns the callback-based guide into a suspend call: the event carries a lambda that resumes
     * this coroutine with the user's choice. The view must invoke that callback exactly once. A
     * second resume throws IllegalStateException, and if the callback is never called, the caller
     * stays suspended.
     */
    private suspend fun showAutoLoginGuide(): AutoLoginGuideResult = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // emit is a suspend call and the suspendCoroutine block is not a suspending context,
            // so the emission runs in its own launched coroutine.
            _uiEvent.emit(
                SAuthBioLoginUiEvent.ShowAutoAuthGuide { result -> continuation.resume(result) }
            )
        }
    }

    /**
     * Returns the content on success. On failure it emits a dialog with an empty callback and
     * returns null, so the caller stops.
     */
    private suspend fun getReductionSignLoginContentOrNull(): String? {
        val result = makeReductionSignLoginContentUseCase()

        return when (result) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> {
                val message = UiTexts.fromResource(R.string.login_sauth_bio_make_login_content_fail_error_msg)

                _uiEvent.emit(SAuthBioLoginUiEvent.ShowGoReRegisterFailDialog(message) { })
                null
            }
        }
    }

    /**
     * Maps each credential failure type to a UI status. A retryable mismatch keeps login enabled,
     * shows the count and prompts again; an exceeded count disables login; a missing credential
     * switches to the register state.
     */
    private suspend fun handleInvalidCredential(result: LoginResultModel.InvalidCredential) {
        val status = when (result.type) {
            LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY -> {
                SAuthBioLoginStatus.InvalidCredential(
                    failCount = result.failCount
                )
            }

            LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                SAuthBioLoginStatus.FailCountOver
            }

            LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL -> {
                SAuthBioLoginStatus.NotRegistered
            }
        }

        setBioLoginUiStatus(status)
    }

    /**
     * Sends a biometric login with the prompt's unique value and the auto-login choice as it
     * stands at call time. Success emits on loginResultEvent, and credential failures become UI
     * statuses. Exceptions go to handleSystemError when isSystemErrorPopupUseCase says so, and to
     * handleException otherwise. Any other result type is ignored.
     */
    internal suspend fun performLogin(uniqueValue: String) {
        showLoading()
        try {
            val autoLogin = autoLoginChecked.value
            val setting = if (autoLogin) {
                AutoLoginSettingValue.ENABLE
            } else {
                AutoLoginSettingValue.DISABLE
            }

            val model = SAuthLoginModel(
                authType = SAuthTypeModel.BIO,
                uniqueValue = uniqueValue,
                autoLogin = setting,
            )

            when (val result = loginWithSAuthUseCase(model)) {
                is LoginResultModel.Success -> {
                    _loginResultEvent.emit(SAuthBioLoginResultEvent.Success(result.toLoginResult()))
                }

                is LoginResultModel.InvalidCredential -> {
                    handleInvalidCredential(result)
                }

                is LoginResultModel.Exception -> {
                    if (isSystemErrorPopupUseCase(result.error)) {
                        handleSystemError()
                    } else {
                        handleException(result.error)
                    }
                }

                else -> Unit
            }
        } finally {
            // Hides the loading indicator on every exit, including when a handler throws or the
            // coroutine is cancelled.
            hideLoading()
        }
    }
}
