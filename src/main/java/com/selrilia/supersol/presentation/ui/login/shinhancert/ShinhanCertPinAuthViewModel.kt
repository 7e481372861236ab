package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The certificate PIN screen: the PIN (SE2E from the keypad) proves the certificate for what the screen was opened
 * for ([ShinhanCertPinAuthArgs]): a plain PIN check, registering or recovering the pattern (and the biometrics) as
 * the certificate's simple authentication, or unregistering it.
 */
class ShinhanCertPinAuthViewModel @Inject constructor(
    private val requestAuthPinUseCase: RequestAuthPinUseCase,
    private val registerShinhanCertSimpleTokenUseCase: RegisterShinhanCertSimpleTokenUseCase,
    private val unregisterSimpleTokenUseCase: UnregisterSimpleTokenUseCase,
    private val registerSAuthPatternAndAutoUseCase: RegisterSAuthPatternAndAutoUseCase,
    private val registerSAuthBioUseCase: RegisterSAuthBioUseCase,
    private val setShinhanCertPatternFailCountUseCase: SetShinhanCertPatternFailCountUseCase,
    private val setShinhanCertPatternEnabledUseCase: SetShinhanCertPatternEnabledUseCase,
    private val setAuthBioRegisteredUseCase: SetAuthBioRegisteredUseCase,
    private val setAutoLoginStatusUseCase: SetAutoLoginStatusUseCase,
) : BaseViewModel() {

    private val _inputLength = MutableStateFlow(0)
    val inputLength: StateFlow<Int> = _inputLength.asStateFlow()

    private val _errorMessage = MutableSharedFlow<UiText>(replay = 1)
    val errorMessage: SharedFlow<UiText> = _errorMessage.asSharedFlow()

    private val _uiEvent = MutableSharedFlow<ShinhanCertPinAuthUi>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<ShinhanCertPinAuthUi> = _uiEvent.asSharedFlow()

    private var endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SHINHAN_CERT

    fun start(endpoint: LanteNiaEndpoint) {
        this.endpoint = endpoint
    }

    fun setInputChanged(length: Int) {
        _inputLength.value = length
    }

    fun setInputError(result: LanteNiaInputResult.InputError) {
        viewModelScope.launch { _errorMessage.emit(result.message.asUiText()) }
    }

    fun onCloseClick() {
        viewModelScope.launch { _uiEvent.emit(ShinhanCertPinAuthUi.CloseConfirm) }
    }

    fun performCancel() {
        viewModelScope.launch { _uiEvent.emit(ShinhanCertPinAuthUi.Cancel) }
    }

    fun performInput(pinEncrypted: String, request: ShinhanCertPinAuthArgs) {
        viewModelScope.launch {
            _uiEvent.emit(
                when (request) {
                    is ShinhanCertPinAuthArgs.Auth -> authPin(pinEncrypted, request)
                    is ShinhanCertPinAuthArgs.RegisterPattern ->
                        registerPattern(pinEncrypted, request.certSeqNo, request.channelDcd, request.patternUniqueValue, null)
                    is ShinhanCertPinAuthArgs.RecoverPattern ->
                        registerPattern(pinEncrypted, request.certSeqNo, request.channelDcd, request.patternUniqueValue, null)
                    is ShinhanCertPinAuthArgs.RecoverPatternAndBio ->
                        registerPattern(
                            pinEncrypted, request.certSeqNo, request.channelDcd, request.patternUniqueValue, request.bioUniqueValue,
                        )
                    is ShinhanCertPinAuthArgs.RegisterBio -> registerBio(pinEncrypted, request)
                    is ShinhanCertPinAuthArgs.Unregister -> pinResult(
                        pinEncrypted,
                        unregisterSimpleTokenUseCase(pinEncrypted, request.channelDcd, request.authDcd, request.certSeqNo),
                    ) { ShinhanCertPinAuthUi.Success(pinEncrypted, null, null) }
                }
            )
        }
    }

    private suspend fun authPin(pinEncrypted: String, request: ShinhanCertPinAuthArgs.Auth): ShinhanCertPinAuthUi =
        pinResult(
            pinEncrypted,
            requestAuthPinUseCase(request.certSeqNo, request.shinhanCertDeviceId, request.cusNo, pinEncrypted),
        ) { ShinhanCertPinAuthUi.Success(pinEncrypted, it.simpleToken, null) }

    /**
     * The pattern becomes the SAuth pattern of the certificate (with auto login), its token is registered with the
     * certificate under the PIN, and with [bioUniqueValue] the biometrics are registered on top of it.
     */
    private suspend fun registerPattern(
        pinEncrypted: String,
        certSeqNo: String,
        channelDcd: String,
        patternUniqueValue: String,
        bioUniqueValue: String?,
    ): ShinhanCertPinAuthUi {
        val pattern = registerSAuthPatternAndAutoUseCase(patternUniqueValue, certSeqNo)
        if (pattern !is DomainResult.Success) return failure(pattern as DomainResult.Failure)
        val patternToken = pattern.data.patternSimpleToken
        val output = registerShinhanCertSimpleTokenUseCase(pinEncrypted, channelDcd, certSeqNo, SAuthTypeModel.PATTERN, patternToken)
        if (output !is PinAuthOutput.Success) return pinResult(pinEncrypted, output) { error("not reached") }
        setShinhanCertPatternEnabledUseCase(true, certSeqNo)
        setShinhanCertPatternFailCountUseCase(0)
        setAutoLoginStatusUseCase(true)
        if (bioUniqueValue != null) {
            val bio = registerSAuthBioUseCase(patternToken, bioUniqueValue)
            if (bio is DomainResult.Failure) return failure(bio)
            setAuthBioRegisteredUseCase(true)
        }
        return ShinhanCertPinAuthUi.Success(pinEncrypted, output.simpleToken, patternToken)
    }

    private suspend fun registerBio(pinEncrypted: String, request: ShinhanCertPinAuthArgs.RegisterBio): ShinhanCertPinAuthUi {
        val bio = registerSAuthBioUseCase(request.patternSAuthSimpleToken, request.bioUniqueValue)
        if (bio is DomainResult.Failure) return failure(bio)
        return pinResult(
            pinEncrypted,
            registerShinhanCertSimpleTokenUseCase(
                pinEncrypted, request.channelDcd, request.certSeqNo, SAuthTypeModel.BIO, request.patternSAuthSimpleToken,
            ),
        ) {
            setAuthBioRegisteredUseCase(true)
            ShinhanCertPinAuthUi.Success(pinEncrypted, it.simpleToken, request.patternSAuthSimpleToken)
        }
    }

    /** A wrong PIN shows its count and resets the keypad; at the last allowed try the certificate is locked. */
    private suspend fun pinResult(
        pinEncrypted: String,
        output: PinAuthOutput,
        onSuccess: suspend (PinAuthOutput.Success) -> ShinhanCertPinAuthUi,
    ): ShinhanCertPinAuthUi = when (output) {
        is PinAuthOutput.Success -> onSuccess(output)
        is PinAuthOutput.WrongPinNumber -> if (output.count >= output.maxCount) {
            ShinhanCertPinAuthUi.LockAuth(R.string.login_shinhan_cert_pin_auth_too_many_attempts.asUiText())
        } else {
            val message = R.string.login_shinhan_cert_pin_auth_no_match_error_msg
                .asUiText(output.count.toString(), output.maxCount.toString())
            _errorMessage.emit(message)
            ShinhanCertPinAuthUi.WrongPinNumber(message)
        }
        is PinAuthOutput.Failure -> ShinhanCertPinAuthUi.Failure(output.code, output.message.orEmpty())
    }

    private fun failure(result: DomainResult.Failure): ShinhanCertPinAuthUi =
        ShinhanCertPinAuthUi.Failure(message = result.error.message.orEmpty())
}
