/*
 * Drives a biometric certificate screen that is used both for login and for verification. start
 * sets the screen up once: it records the action type and sets the title and button text. For
 * login it also loads the saved auto-login flag. It then checks whether biometrics are registered
 * and derives the status and description from that. Visibility flags are combined from the action
 * type and the status. Clicks and external login or error events become one-off UI events on a
 * replay flow, which the screen consumes to prompt biometrics, show failures, open the auto-login
 * guide or finish.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthUiEvent
import com.selrilia.supersol.presentation.model.ShinhanCertAuthError
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus
import unnamed.ReplayFlow
import unnamed.ResourceStrings
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.model.UiText
import unnamed.asFlow

class ShinhanCertBioAuthViewModel @Inject constructor(
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val getAuthBioRegisteredUseCase: GetAuthBioRegisteredUseCase,
    private val setAutoLoginStatusUseCase: SetAutoLoginStatusUseCase,
    private val getAutoLoginStatusUseCase: GetAutoLoginStatusUseCase
) : BaseViewModel() {

    val autoLoginChecked = MutableStateFlow(false)
    /**
     * One-off commands for the screen; the guide event carries a callback that resumes the
     * coroutine suspended in showAutoLoginGuide.
     */
    private val _uiEvent = ReplayFlow<ShinhanCertBioAuthUiEvent>()
    val uiEvent = _uiEvent.asFlow()

    private val _bioAuthStatus = MutableStateFlow<ShinhanCertBioAuthStatus>(ShinhanCertBioAuthStatus.Ready)
    val bioAuthStatus = _bioAuthStatus.asStateFlow()

    /**
     * Title, button text and description all start from the same placeholder text until start
     * replaces them.
     */
    private val _titleText = MutableStateFlow<UiText>(
        ResourceStrings.text(StringDecoder.decode(-1635828962, 1996535513, byteArrayOf(), false))
    )
    val titleText = _titleText.asStateFlow()

    private val _authButtonText = MutableStateFlow<UiText>(
        ResourceStrings.text(StringDecoder.decode(-1635828962, 1996535513, byteArrayOf(), false))
    )
    val authButtonText = _authButtonText.asStateFlow()

    /**
     * First is the body text, second the highlighted part; the not-registered case pairs the
     * register text with the placeholder.
     */
    private val _descriptionMessage = MutableStateFlow<Pair<UiText, UiText>>(
        ResourceStrings.text(StringDecoder.decode(-1635828962, 1996535513, byteArrayOf(), false)) to
            ResourceStrings.text(StringDecoder.decode(-1635828962, 1996535513, byteArrayOf(), false))
    )
    val descriptionMessage = _descriptionMessage.asStateFlow()

    private val actionType = MutableStateFlow(ShinhanCertAuthActionType.LOGIN)
    /**
     * Re-registration is offered only in login mode when biometrics are not registered; Eagerly
     * keeps it computed from creation, and it reads false until the first combine.
     */
    val reRegisterVisible = combine(actionType, bioAuthStatus) { action, status ->
        action == ShinhanCertAuthActionType.LOGIN && status == ShinhanCertBioAuthStatus.NotRegistered
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The auto-login toggle shows only in login mode with a Ready status, so verification and
     * unregistered devices never see it.
     */
    val autoLoginToggleVisible =
        combine(actionType, bioAuthStatus) { action, status ->
            action == ShinhanCertAuthActionType.LOGIN && status == ShinhanCertBioAuthStatus.Ready
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val otherLoginVisible =
        actionType.map { it == ShinhanCertAuthActionType.LOGIN }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Guards start so that setup and the automatic biometric prompt run only on the first call;
     * later calls only write false again.
     */
    private var firstCheck = true

    fun performAuth(cert: String) {
        // Exchanges the certificate string for a simple token with a non-registering bio request;
        // success hands the token data to the screen.
        viewModelScope.launch {
            when (
                val res = translateToSimpleTokenUseCase(
                    SimpleTokenTranslateType(
                        certType = SAuthCertType.ShinhanCert,
                        authType = SAuthTypeModel.BIO,
                        isRegister = false
                    ),
                    cert
                )
            ) {
                is DomainResult.Success -> {
                    _uiEvent.emit(ShinhanCertBioAuthUiEvent.Success(res.data))
                }

                is DomainResult.Failure -> {
                    // Users see a generic bio failure text, while the error message, or an empty
                    // string when it is null, is kept as the developer message.
                    _uiEvent.emit(
                        ShinhanCertBioAuthUiEvent.Failure(
                            displayMessage = ResourceStrings.of(R.string.login_sauth_bio_auth_failure_error_desc),
                            devMessage = res.error.message.orEmpty()
                        )
                    )
                    // Returning here means a failure never reaches showLoading.
                    return@launch
                }
            }

            showLoading()
        }
    }

    private suspend fun setTitle(actionType: ShinhanCertAuthActionType) {
        if (actionType == ShinhanCertAuthActionType.LOGIN) {
            _titleText.emit(ResourceStrings.of(R.string.login_sauth_bio_cert_title))
        } else if (actionType == ShinhanCertAuthActionType.VERIFICATION) {
            _titleText.emit(ResourceStrings.of(R.string.verification_sauth_bio_title))
        }
    }

    // Suspends until the guide shown through the UI event reports its result
    private suspend fun showAutoLoginGuide(): AutoLoginGuideResult {
        // The guide's callback resumes with the chosen result; the emit runs in its own launch so
        // the event reaches the screen while this coroutine stays suspended.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                _uiEvent.emit(ShinhanCertBioAuthUiEvent.ShowAutoAuthGuide { result -> continuation.resume(result) })
            }
        }
    }

    private suspend fun setAuthButtonText(actionType: ShinhanCertAuthActionType) {
        when (actionType) {
            ShinhanCertAuthActionType.LOGIN -> _authButtonText.emit(
                ResourceStrings.of(R.string.login_sauth_bio_login_label)
            )

            ShinhanCertAuthActionType.VERIFICATION -> _authButtonText.emit(
                ResourceStrings.of(R.string.verification_sauth_bio_auth_label)
            )
        }
    }

    /**
     * Publishing Ready also fires AuthBio, so a registered device is prompted for biometrics as
     * soon as start finishes its check.
     */
    private suspend fun setBioAuthStatus(status: ShinhanCertBioAuthStatus) {
        _bioAuthStatus.emit(status)
        if (status == ShinhanCertBioAuthStatus.Ready) {
            _uiEvent.emit(ShinhanCertBioAuthUiEvent.AuthBio)
        }
    }

    private suspend fun setDescriptionText(status: ShinhanCertBioAuthStatus, actionType: ShinhanCertAuthActionType) {
        if (status == ShinhanCertBioAuthStatus.Ready) {
            _descriptionMessage.emit(
                when (actionType) {
                    ShinhanCertAuthActionType.LOGIN ->
                        ResourceStrings.of(R.string.login_sauth_bio_desc) to ResourceStrings.of(R.string.login_sauth_bio_desc_highlight)

                    ShinhanCertAuthActionType.VERIFICATION ->
                        ResourceStrings.of(R.string.verification_sauth_bio_desc) to ResourceStrings.of(R.string.verification_sauth_bio_desc_highlight)
                }
            )
            return
        }

        // The not-registered text is the same for login and verification; any other status leaves
        // the description unchanged.
        if (status == ShinhanCertBioAuthStatus.NotRegistered) {
            _descriptionMessage.emit(
                ResourceStrings.of(R.string.login_sauth_bio_register_desc) to
                    ResourceStrings.text(StringDecoder.decode(-1635828962, 1996535513, byteArrayOf(), false))
            )
        }
    }

    /**
     * Every result closes the screen with Done; only Success first stores the current auto-login
     * choice, so a cancelled or failed login keeps the previously saved flag.
     */
    suspend fun handleCompleteLogin(event: ShinhanCertGlobalEvent.CompleteLogin) {
        when (event.result) {
            is LoginResult.Success -> {
                setAutoLoginStatusUseCase(autoLoginChecked.value)
                _uiEvent.emit(ShinhanCertBioAuthUiEvent.Done)
            }

            is LoginResult.FatalError,
            is LoginResult.Cancel -> {
                _uiEvent.emit(ShinhanCertBioAuthUiEvent.Done)
            }
        }
    }

    suspend fun handleError(event: ShinhanCertGlobalEvent.Error) {
        Timber.e("errorEvent : $event")

        val data = event.error
        // The developer message falls back to the error type's own description when the message is
        // empty.
        val desc = data.message.ifEmpty { data.type.getErrorDesc() }
        // Example: an INVALID_CERT error with an empty message shows the invalid-certificate text
        // and logs the type's description; any other type shows the generic bio failure text.
        val title = if (data.type == ShinhanCertAuthError.Type.INVALID_CERT) {
            ResourceStrings.of(R.string.login_sauth_invalid_cert_error_desc)
        } else {
            ResourceStrings.of(R.string.login_sauth_bio_auth_failure_error_desc)
        }

        _uiEvent.emit(ShinhanCertBioAuthUiEvent.Failure(displayMessage = title, devMessage = desc))
    }

    fun onAuthVerificationDone() {
        viewModelScope.launch {
            _uiEvent.emit(ShinhanCertBioAuthUiEvent.Done)
        }
    }

    fun onAutoLoginCheckClick() {
        Timber.d(StringDecoder.decode(-2010928608, -473453796, byteArrayOf(), 733134412, -1541635063, false))
        viewModelScope.launch {
            // The guide only runs when the flag is true at this moment; a false flag is left
            // alone.
            if (autoLoginChecked.value.not()) return@launch

            val autoLoginGuideResult = showAutoLoginGuide()

            // REGISTRATION leaves the flag true, and CANCEL turns it back to false.
            autoLoginChecked.update {
                when (autoLoginGuideResult) {
                    AutoLoginGuideResult.REGISTRATION -> true
                    AutoLoginGuideResult.CANCEL -> false
                }
            }
        }
    }

    /**
     * 로그인 클릭시 분기
     */
    fun onLoginClick() {
        viewModelScope.launch {
            // A Ready status starts the biometric prompt again; otherwise the screen is told that
            // biometrics are missing.
            if (bioAuthStatus.value == ShinhanCertBioAuthStatus.Ready) {
                _uiEvent.emit(ShinhanCertBioAuthUiEvent.AuthBio)
            } else {
                _uiEvent.emit(ShinhanCertBioAuthUiEvent.NotRegistered)
            }
        }
    }

    fun onRegisterBioClick() {
        viewModelScope.launch {
            // Recover is emitted whatever the current status is.
            _uiEvent.emit(ShinhanCertBioAuthUiEvent.Recover)
        }
    }

    fun onLoginMethodChangeClick() {
        viewModelScope.launch {
            _uiEvent.emit(ShinhanCertBioAuthUiEvent.OtherLoginMethod)
        }
    }

    fun start(actionType: ShinhanCertAuthActionType) {
        viewModelScope.launch {
            if (firstCheck) {
                this@ShinhanCertBioAuthViewModel.actionType.emit(actionType)
                setTitle(actionType)
                setAuthButtonText(actionType)

                // The stored auto-login flag is loaded only for login; verification keeps the
                // default false.
                if (actionType == ShinhanCertAuthActionType.LOGIN) {
                    // 플래그 있는지 확인
                    autoLoginChecked.emit(getAutoLoginStatusUseCase())
                }

                val isRegistered = getAuthBioRegisteredUseCase()
                val authStatus = if (isRegistered) {
                    ShinhanCertBioAuthStatus.Ready
                } else {
                    ShinhanCertBioAuthStatus.NotRegistered
                }
                // Status is set before the description, so the AuthBio event goes out before the
                // description text changes.
                setBioAuthStatus(authStatus)
                setDescriptionText(authStatus, actionType)
            }

            // Runs whether or not setup ran, so only the first call ever does the setup.
            firstCheck = false
        }
    }
}
