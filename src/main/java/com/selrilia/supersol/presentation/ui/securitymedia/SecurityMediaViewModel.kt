/*
 * Drives a security-media verification screen that checks either an OTP or a secure card through
 * injected use cases and publishes the outcome for the UI to observe. Each verify call runs in
 * viewModelScope and turns the use case's output into at most one VerifySecurityMediaUiState
 * emission on a flow that both paths share, so one observer handles results from either medium.
 * Separate Unit flows signal OTP, secure-card and secure-card-with-serial fatal errors, and
 * closing the screen sends a cancel result through uiEvent. Only the secure-card path reports
 * progress through verifyInProgress, and every private mutable flow is exposed only in read-only
 * form.
 */
package com.selrilia.supersol.presentation.ui.securitymedia

import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.VerifyOtpUseCase
import com.selrilia.domain.usecase.VerifySecureCardUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.securitymedia.securecard.SecureCardResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ReadOnlyReplayFlow
import unnamed.ReplayFlow
import unnamed.ResourceStrings
import unnamed.ResultState
import unnamed.StringDecoder
import com.selrilia.supersol.presentation.ui.securitymedia.securecard.SecureCardUiEvent
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.VerifySecurityMediaUiState
import unnamed.asReadOnly

/**
 * Both use cases are supplied by injection, and all work is launched in viewModelScope, so pending
 * verifications end with the ViewModel's scope.
 */
class SecurityMediaViewModel @Inject constructor(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val verifySecureCardUseCase: VerifySecureCardUseCase
) : BaseViewModel() {
    /**
     * Holds the latest input length, starting at 0; as a StateFlow it drops an emission equal to
     * the current value, so calling onInputChanged(4) twice notifies collectors once.
     */
    private val _pinInputLength = MutableStateFlow(0)
    val pinInputLength =
        _pinInputLength.asStateFlow()

    /**
     * Shared by verifyOtp and verifySecureCard, so collectors cannot tell from the flow alone
     * which medium produced a state and must rely on the fields set in it.
     */
    private val _verifySecurityMediaUiState = ReplayFlow<VerifySecurityMediaUiState>()
    val verifySecurityMediaUiState: ReadOnlyReplayFlow<VerifySecurityMediaUiState> = _verifySecurityMediaUiState.asReadOnly()

    private val _otpFatalError = ReplayFlow<Unit>()
    val otpFatalError: ReadOnlyReplayFlow<Unit> = _otpFatalError.asReadOnly()

    private val _secureCardFatalError = ReplayFlow<Unit>()
    val secureCardFatalError: ReadOnlyReplayFlow<Unit> = _secureCardFatalError.asReadOnly()

    private val _secureCardWithSerialFatalError = ReplayFlow<Unit>()
    val secureCardWithSerialFatalError: ReadOnlyReplayFlow<Unit> = _secureCardWithSerialFatalError.asReadOnly()

    /**
     * Carries one-off screen events; here only the cancel result from onCloseClick is sent.
     */
    private val _uiEvent = ReplayFlow<SecureCardUiEvent>()
    val uiEvent: ReadOnlyReplayFlow<SecureCardUiEvent> = _uiEvent.asReadOnly()

    /**
     * Starts at EmptyState and is moved to LoadingState and back only by verifySecureCard.
     */
    private val _verifyInProgress = MutableStateFlow<ResultState>(ResultState.EmptyState)
    val verifyInProgress = _verifyInProgress.asStateFlow()

    /**
     * Emission is launched rather than done directly because emit on the replay flow is a
     * suspending call.
     */
    fun onCloseClick() {
        viewModelScope.launch {
            _uiEvent.emit(SecureCardUiEvent.Result(SecureCardResult.CANCEL))
        }
    }

    fun onInputChanged(length: Int) {
        viewModelScope.launch {
            _pinInputLength.emit(length)
        }
    }

    /**
     * Lets the screen push an OTP fatal-error signal; the ViewModel only relays it and sets no
     * other state.
     */
    fun otpFatalError() {
        viewModelScope.launch {
            _otpFatalError.emit(Unit)
        }
    }

    fun secureCardFatalError() {
        viewModelScope.launch {
            _secureCardFatalError.emit(Unit)
        }
    }

    fun secureCardWithSerialFatalError() {
        viewModelScope.launch {
            _secureCardWithSerialFatalError.emit(Unit)
        }
    }

    /**
     * OTP를 검증합니다.
     * @param serviceCode 서비스 코드
     * @param encData OTP 암호화 데이터
     * @param nextServiceCode 다음 서비스 코드
     * @param endpoint 엔드포인트
     */
    fun verifyOtp(serviceCode: String, encData: String, nextServiceCode: String, endpoint: LanteNiaEndpoint = LanteNiaEndpoint.SUPER_SOL) {
        Timber.d(StringDecoder.decode(-1449118606, -239464514, -898770796, byteArrayOf(), false))

        // No progress state is emitted on this path, unlike verifySecureCard, and the endpoint
        // argument is not passed to the use case.
        viewModelScope.launch {
            if (encData != null) {
                // The entered OTP is passed to the use case as otpPassword; each output type below
                // maps to a different combination of inline error, popup and navigation fields.
                when (val result: VerifyOtpUseCase.Output = verifyOtpUseCase(
                    serviceCode = serviceCode,
                    otpPassword = encData,
                    nextServiceCode = nextServiceCode,
                )) {
                    is VerifyOtpUseCase.Output.Success -> {
                        // The encData is echoed back in the success state so the observer receives
                        // the value that passed verification.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = true,
                                encData = encData
                            )
                        )
                    }

                    is VerifyOtpUseCase.Output.Failure -> {
                        // A general failure shows the use case's own message text in a popup
                        // instead of a string resource.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                popupMessage = ResourceStrings.ofText(
                                    result.message
                                ),
                                showPopup = true
                            )
                        )
                    }

                    // 인증번호 잘못 입력한 경우
                    is VerifyOtpUseCase.Output.AuthCodeNotMatch -> {
                        // A wrong code produces only an inline error formatted with result.count
                        // and no popup, so the user can retry on the same screen.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                errorMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_otp_error_count_format,
                                    result.count
                                )
                            )
                        )
                    }

                    // 인증번호 오류 횟수를 초과한 경우
                    VerifyOtpUseCase.Output.AuthErrorCountExceeded -> {
                        // Exceeding the error count sets isExceedErrorCount and passes
                        // nextServiceCode as goPageId alongside the popup, giving the observer a
                        // page to move to after it is shown.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                popupMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_mobile_otp_init_error_count
                                ),
                                goPageId = nextServiceCode,
                                showPopup = true,
                                isExceedErrorCount = true
                            )
                        )
                    }

                    is VerifyOtpUseCase.Output.TimeCorrection -> {
                        // Time correction sets both an inline count error and a popup, with
                        // nextServiceCode as goPageId, so the observer gets all three together.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                errorMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_otp_error_count_format,
                                    result.count
                                ),
                                popupMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_mobile_otp_time_correction
                                ),
                                goPageId = nextServiceCode,
                                showPopup = true
                            )
                        )
                    }
                    // This output emits no state, so observers see no change for it.
                    VerifyOtpUseCase.Output.SetServerAlert -> {
                    }
                }
            }
        }
    }

    /**
     * 보안카드를 검증합니다.
     * @param secureCardData 보안카드 데이터
     * @param serialNumber 시리얼 번호
     * @param nextServiceCode 다음 서비스 코드
     */
    fun verifySecureCard(secureCardData: String, serialNumber: String, nextServiceCode: String) {
        Timber.d(StringDecoder.decode(byteArrayOf(), -1963816328, -1869848129, 1590027054, -454853885, false))

        // The whole call runs inside one coroutine so the loading flag and the result state are
        // emitted in order.
        viewModelScope.launch {
            // Marks the request as running before the use case is called, letting the UI show
            // progress or block repeat taps.
            _verifyInProgress.emit(ResultState.LoadingState)
            try {
                // The three arguments are passed positionally, so their order must match the use
                // case's parameter order.
                when (val result: VerifySecureCardUseCase.Output = verifySecureCardUseCase(
                    secureCardData,
                    serialNumber,
                    nextServiceCode
                )) {
                    is VerifySecureCardUseCase.Output.Success -> {
                        // Unlike the OTP path, success here carries no encData.
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = true
                            )
                        )
                    }

                    is VerifySecureCardUseCase.Output.Failure -> {
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                popupMessage = ResourceStrings.ofText(
                                    result.message
                                ),
                                showPopup = true
                            )
                        )
                    }
                    is VerifySecureCardUseCase.Output.AuthCodeNotMatch -> {
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                errorMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_secure_card_error_message,
                                    result.count
                                )
                            )
                        )
                    }

                    // Sets isExceedErrorCount with a popup but, unlike the OTP path, no goPageId,
                    // so the observer must decide where to go on its own.
                    VerifySecureCardUseCase.Output.AuthErrorCountExceeded -> {
                        _verifySecurityMediaUiState.emit(
                            VerifySecurityMediaUiState(
                                isSuccessful = false,
                                popupMessage = ResourceStrings.ofStrings(
                                    R.string.securitymedia_secure_card_error_count_excced
                                ),
                                showPopup = true,
                                isExceedErrorCount = true
                            )
                        )
                    }

                    else -> {
                    }
                }
            } finally {
                // Placed in finally so the loading flag is cleared whether the use case returns a
                // result or throws; without it an exception would leave verifyInProgress stuck at
                // LoadingState.
                _verifyInProgress.emit(ResultState.EmptyState)
            }
        }
    }
}
