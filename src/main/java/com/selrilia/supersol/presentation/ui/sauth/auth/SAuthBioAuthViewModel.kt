package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.mapper.toLoginResultModel
import com.selrilia.domain.usecase.AuthSAuthBioUseCase
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase
import com.selrilia.domain.usecase.SignSAuthTypeUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.model.SAuthBioUiType
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ForwardingFlow
import unnamed.ReplayFlow
import unnamed.TextFactory
import unnamed.asFlow

/**
 * The SAuth biometric screen: by its [SAuthBioArgs] it signs the args' original text with the
 * biometric credential, or authenticates with it (SE2E-signed login content when the flow ends
 * here, else the next step of the flow).
 */
@HiltViewModel
class SAuthBioAuthViewModel @Inject constructor(
    private val authSAuthBioUseCase: AuthSAuthBioUseCase,
    private val signSAuthTypeUseCase: SignSAuthTypeUseCase,
) : BaseViewModel() {
    private var args = SAuthBioArgs()

    private val _titleText = MutableStateFlow<UiText>(TextFactory.ofText(""))
    val titleText: StateFlow<UiText> = _titleText.asStateFlow()

    private val _descriptionMessage = MutableStateFlow<UiText>(TextFactory.ofText(""))
    val descriptionMessage: StateFlow<UiText> = _descriptionMessage.asStateFlow()

    private val _errorMessage = MutableStateFlow<UiText>(TextFactory.ofText(""))
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private val _authResultEvent = ReplayFlow<SAuthBioAuthResult>()
    val authResultEvent: ForwardingFlow<SAuthBioAuthResult> = _authResultEvent.asFlow()

    private val _uiEvent = ReplayFlow<SAuthBioLoginUiEvent>()
    val uiEvent: ForwardingFlow<SAuthBioLoginUiEvent> = _uiEvent.asFlow()

    /** The device's biometrics are ready: show the screen for its request and ask for them. */
    fun start(request: SAuthBioArgs) {
        args = request
        _titleText.value = TextFactory.ofStrings(
            if (request.uiType == SAuthBioUiType.Auth) R.string.biometrics_auth_sauth_auth_title
            else R.string.biometrics_auth_sauth_reg_title
        )
        _errorMessage.value = TextFactory.ofText("")
        viewModelScope.launch { _uiEvent.emit(SAuthBioLoginUiEvent.AuthBio) }
    }

    fun onRegisterBioClick() {
        viewModelScope.launch { _uiEvent.emit(SAuthBioLoginUiEvent.AuthBio) }
    }

    fun onBioDataChanged() {
        _errorMessage.value = TextFactory.ofStrings(R.string.login_sauth_bio_data_changed_need_re_register_desc)
        viewModelScope.launch { _uiEvent.emit(SAuthBioLoginUiEvent.ShowBioDataChangedErrorDialog) }
    }

    fun onBioAuthResult(result: SAuthBioResult) {
        Timber.d("onBioAuthResult : $result")
        viewModelScope.launch {
            when (result) {
                is SAuthBioResult.Success -> bioAuth(result.uniqueValue)
                is SAuthBioResult.TooManyAttempts -> {
                    _errorMessage.value =
                        TextFactory.ofStrings(R.string.login_sauth_bio_too_many_attempts_delay_error_desc)
                    if (result.isBioLocked) {
                        _uiEvent.emit(SAuthBioLoginUiEvent.ShowBioBioTooManyAttemptsLockedErrorDialog)
                    }
                }
                SAuthBioResult.AuthFail -> Unit
            }
        }
    }

    private suspend fun bioAuth(uniqueValue: String) {
        showLoading()
        try {
            if (args.original.isNotEmpty()) {
                signSAuthTypeUseCase(SAuthTypeModel.BIO, uniqueValue, args.original)
                    .onSuccess { _authResultEvent.emit(SAuthBioAuthResult.SignSuccess(it)) }
                    .onFailure { _authResultEvent.emit(SAuthBioAuthResult.Failure(it.toString())) }
                return
            }
            authSAuthBioUseCase(uniqueValue)
                .onSuccess { output ->
                    when (output) {
                        is SignSAuthAndEncryptSe2eUseCase.Output.Success -> {
                            val authProcess = args.authProcess
                            if (authProcess == null || authProcess.next == NextAfterAuth.FINISH) {
                                _authResultEvent.emit(
                                    SAuthBioAuthResult.BioAuthSuccess(SAuthSignedDataInSe2eEncryptedModel(output.value))
                                )
                            } else {
                                _authResultEvent.emit(SAuthBioAuthResult.Success(AuthResult.Success(authProcess)))
                            }
                        }

                        is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                            val invalid = output.toLoginResultModel()
                            if (invalid.type == LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY) {
                                _errorMessage.value = TextFactory.ofStrings(
                                    R.string.login_sauth_bio_auth_failure_error_desc,
                                    invalid.failCount.toString()
                                )
                            } else {
                                _uiEvent.emit(SAuthBioLoginUiEvent.ShowBioBioTooManyAttemptsLockedErrorDialog)
                            }
                        }

                        is SignSAuthAndEncryptSe2eUseCase.Output.Exception ->
                            _authResultEvent.emit(SAuthBioAuthResult.Failure(output.error.toString()))
                    }
                }
                .onFailure { _authResultEvent.emit(SAuthBioAuthResult.Failure(it.toString())) }
        } finally {
            hideLoading()
        }
    }
}
