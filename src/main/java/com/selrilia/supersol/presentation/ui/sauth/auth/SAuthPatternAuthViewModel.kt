/*
 * Runs a pattern-authentication screen: start stores the caller's args, loads the hide-pattern
 * setting and turns the stored SAuth status into a first screen state. performInput then takes one
 * of three paths chosen from args: signing args.original, a pattern auth that hands back signed
 * data, or auth followed by login and simple-token translation. Outcomes go out through
 * authResultEvent, UI commands (reset, disable, hide) through uiEvent, and text through
 * errorMessage. setPatternLoginStatus is the one place that turns a status into error text and,
 * for blocking states, a PatternDisable event. start must have run before performInput, because
 * patternAuth reads the lateinit args.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL
import com.selrilia.domain.model.LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED
import com.selrilia.domain.model.LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.usecase.AuthForSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternUseCase
import com.selrilia.domain.usecase.AuthSAuthPatternV2UseCase
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.GetHidePatternUseCase
import com.selrilia.domain.usecase.LoginWithSAuthV2UseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase
import com.selrilia.domain.usecase.SignSAuthTypeUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthResult
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel
import unnamed.ForwardingFlow
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthUiEvent
import unnamed.ReplayFlow
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import unnamed.SplunkLogger
import unnamed.StringDecoder
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText
import unnamed.asForwardingFlow
import unnamed.resTextOf
import unnamed.textOf
import javax.inject.Inject

/**
 * 패턴 화면 뷰 모델
 */
class SAuthPatternAuthViewModel @Inject constructor(
    private val checkSAuthStatusUseCase: CheckSAuthStatusUseCase,
    private val getHidePatternUseCase: GetHidePatternUseCase,
    private val setHidePatternUseCase: SetHidePatternUseCase,
    private val authSAuthPatternUseCase: AuthSAuthPatternUseCase,
    private val authSAuthPatternV2UseCase: AuthSAuthPatternV2UseCase,
    private val authForSAuthPinRegisterUseCase: AuthForSAuthPinRegisterUseCase,
    private val loginWithSAuthV2UseCase: LoginWithSAuthV2UseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthTypeUseCase: SignSAuthTypeUseCase,
) : BaseViewModel() {

    /**
     * Holds SUPER_SOL until start replaces it with the endpoint passed in.
     */
    private var endpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * Assigned inside start's coroutine, so reading it before that coroutine runs throws
     * UninitializedPropertyAccessException; patternAuth reads original and authProcess from it.
     */
    private lateinit var args: SAuthPatternArgs

    // 패턴 표시/감추기 플래그
    val hidePattern: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 인증 최종 결과 반환 이벤트
    private val _authResultEvent: ReplayFlow<SAuthPatternAuthResult> = ReplayFlow()
    /**
     * Read-only side of _authResultEvent; the screen receives SignSuccess, PatternAuthSuccess,
     * Success or Failure from it.
     */
    val authResultEvent: ForwardingFlow<SAuthPatternAuthResult> = _authResultEvent.asForwardingFlow()

    /**
     * Internal, so code elsewhere in the module can also write it; the starting text comes from
     * the same decode call that setPatternLoginStatus uses for Ready.
     */
    internal val _errorMessage: MutableStateFlow<UiText> =
        MutableStateFlow(textOf(StringDecoder.decode(807259325, byteArrayOf(), 2038409104, 726363740, false)))
    val errorMessage = _errorMessage.asStateFlow()

    // 패턴 입력 가능 여부 플래그
    private val _canPattern = MutableStateFlow(true)
    val canPattern = _canPattern.asStateFlow()

    // 패턴 이벤트
    private val _uiEvent: ReplayFlow<SAuthPatternAuthUiEvent> = ReplayFlow()
    /**
     * Read-only side of _uiEvent, carrying ResetPattern, PatternDisable and HidePattern commands.
     */
    val uiEvent: ForwardingFlow<SAuthPatternAuthUiEvent> = _uiEvent.asForwardingFlow()

    // 타이틀 텍스트
    private val _titleText: MutableStateFlow<UiText> =
        MutableStateFlow(resTextOf(R.string.auth_sauth_pattern_title))
    /**
     * Only the initial title resource is set here; nothing in this class changes it later.
     */
    val titleText = _titleText.asStateFlow()

    /**
     * 간편(패턴) 인증 정보 확인
     */
    private suspend fun checkSAuthPatternStatus() {
        // One suspend call whose result falls into the Enabled, Disabled or Error case, and each
        // case ends in exactly one setPatternLoginStatus call.
        val status = checkSAuthStatusUseCase()
        Timber.d("Checked SAuth status $status")
        when (status) {
            is SAuthStatusModel.Enabled -> {
                status.patternStatus.let {
                    if (!it.isEnabled) {
                        // A disabled pattern is split by count: for example, isEnabled false with
                        // count -1 gives NotRegistered, while isEnabled false with count 5 gives
                        // FailCountOver.
                        if (it.count == -1) {
                            setPatternLoginStatus(SAuthPatternAuthStatus.NotRegistered)
                        } else {
                            setPatternLoginStatus(SAuthPatternAuthStatus.FailCountOver)
                        }
                    } else {
                        setPatternLoginStatus(SAuthPatternAuthStatus.Ready)
                    }
                }
            }
            is SAuthStatusModel.Disabled -> {
                setPatternLoginStatus(SAuthPatternAuthStatus.Disabled)
            }
            is SAuthStatusModel.Error -> {
                // Error becomes NotReady with a resource message: the data-not-received text when
                // errorCode equals one decoded code, and the generic unknown-error text for any
                // other code.
                setPatternLoginStatus(
                    SAuthPatternAuthStatus.NotReady(
                        resTextOf(
                            if (status.errorCode == StringDecoder.decode(-304431633, byteArrayOf(), -425439804, 907667054, false)) {
                                R.string.error_data_not_received
                            } else {
                                R.string.error_unknown_msg
                            }
                        )
                    )
                )
            }
        }
    }

    /**
     * 인증 실패 유형에 따라 상태를 반영하고 패턴을 초기화
     */
    private suspend fun handleInvalidCredential(result: LoginResultModel.InvalidCredential) {
        when (result.type) {
            NOT_MATCH_RETRY -> {
                // The failCount from the result is passed on, so the message shows the count
                // reported by the domain layer.
                setPatternLoginStatus(SAuthPatternAuthStatus.InvalidCredential(result.failCount))
            }
            NOT_MATCH_FAIL_COUNT_EXCEEDED -> {
                setPatternLoginStatus(SAuthPatternAuthStatus.FailCountOver)
            }
            NOT_FOUND_CREDENTIAL -> {
                setPatternLoginStatus(SAuthPatternAuthStatus.NotRegistered)
            }
        }
        // Runs after every branch with no delay, so the drawn pattern clears at once even when the
        // status also disables input.
        resetPattern()
    }

    /**
     * 최종 결과 로그 기록
     *
     * @param signResult 인증 결과
     */
    private fun mintLog(signResult: SignSAuthAndEncryptSe2eUseCase.Output) {
        // Sends one log event with three key/value pairs; the third summarizes the outcome. A
        // retry logs "NotMatchRetry, cnt=" plus failCount, for example failCount 2 gives
        // "NotMatchRetry, cnt=2", and an exception logs "Error " plus the error's toString. In
        // patternAuth it is reached only for invalid-credential and exception outputs, because the
        // success branches return first.
        SplunkLogger.log(
            StringDecoder.decode(-2030803690, -1078687935, byteArrayOf(), -1573538890, 1691500598, false),
            hashMapOf(
                StringDecoder.decode(1030594563, -890617036, byteArrayOf(), -229260860, 838461320, false) to
                    StringDecoder.decode(-1559710944, 719637575, -675015400, -18851623, byteArrayOf(), false),
                StringDecoder.decode(-1736997332, 1258465944, byteArrayOf(), -748144249, false) to
                    StringDecoder.decode(-147373542, 1000847046, 1153690164, byteArrayOf(), -1925294011, false),
                StringDecoder.decode(-2044443975, 547879142, byteArrayOf(), 1046267105, 256743739, false) to when (signResult) {
                    is SignSAuthAndEncryptSe2eUseCase.Output.Success ->
                        StringDecoder.decode(807259325, byteArrayOf(), 2038409104, 726363740, false)
                    is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                        when (signResult.credential.type) {
                            NOT_MATCH_RETRY -> "NotMatchRetry, cnt=${signResult.failCount}"
                            NOT_MATCH_FAIL_COUNT_EXCEEDED ->
                                StringDecoder.decode(1620069218, -531038025, byteArrayOf(), 865901520, 659235858, false)
                            NOT_FOUND_CREDENTIAL ->
                                StringDecoder.decode(byteArrayOf(), -1602135405, -1880767623, 397081028, -674512488, false)
                        }
                    }
                    is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> "Error ${signResult.error}"
                }
            )
        )
    }

    /**
     * 패턴 인증 > 로그인 > 토큰 변환
     */
    private suspend fun patternAuth(uniqueValue: String, isInputTooShorts: Boolean) {
        // Branch order decides the path: a too-short input is rejected before any use case runs, a
        // non-empty args.original wins over authProcess, and a null authProcess or any next value
        // other than FINISH falls through to the else branch.
        when {
            isInputTooShorts -> {
                setInputError()
            }
            args.original.isNotEmpty() -> {
                // Signs args.original with the pattern value; success passes the signed data to
                // the caller, and failure passes the error's toString. Neither outcome is logged.
                when (val signResult = signSAuthTypeUseCase(SAuthTypeModel.PATTERN, uniqueValue, args.original)) {
                    is DomainResult.Success -> {
                        _authResultEvent.emit(SAuthPatternAuthResult.SignSuccess(signResult.data))
                    }
                    is DomainResult.Failure -> {
                        _authResultEvent.emit(SAuthPatternAuthResult.Failure(signResult.error.toString()))
                    }
                }
            }
            args.authProcess?.next == NextAfterAuth.FINISH -> {
                // The output from this use case decides whether signed data is emitted or the
                // invalid-credential handling runs.
                when (val authResult = authSAuthPatternUseCase(uniqueValue)) {
                    is DomainResult.Success -> {
                        val output = authResult.data
                        when (output) {
                            is SignSAuthAndEncryptSe2eUseCase.Output.Success -> {
                                _authResultEvent.emit(SAuthPatternAuthResult.PatternAuthSuccess(SAuthSignedDataInSe2eEncryptedModel(output.value)))
                                // Returning here skips mintLog, so a successful auth is never
                                // logged.
                                return
                            }
                            is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                                handleInvalidCredential(output.credential)
                            }
                            is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> {
                                _authResultEvent.emit(SAuthPatternAuthResult.Failure(output.error.toString()))
                            }
                        }
                        mintLog(output)
                    }
                    is DomainResult.Failure -> {
                        // A domain-level failure is emitted but, unlike an Exception output, not
                        // passed to mintLog.
                        _authResultEvent.emit(SAuthPatternAuthResult.Failure(authResult.error.toString()))
                    }
                }
            }
            else -> {
                // Any non-Success result returns without an event, message or log; only
                // performInput's finally hides the loader.
                val registerResult = authForSAuthPinRegisterUseCase(uniqueValue)
                if (registerResult !is DomainResult.Success) {
                    return
                }
                val output = registerResult.data
                when (output) {
                    is SignSAuthAndEncryptSe2eUseCase.Output.Success -> {
                        // Login uses the signed value, then the raw pattern value is translated
                        // into a simple token. An event is emitted only if both calls succeed and
                        // authProcess is non-null; any other outcome returns silently with no
                        // event and no log.
                        val loginResult = loginWithSAuthV2UseCase(SAuthTypeModel.PATTERN, output.value)
                        if (loginResult is DomainResult.Success) {
                            val tokenResult = translateToSimpleTokenUseCase(
                                SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PATTERN, false),
                                uniqueValue
                            )
                            if (tokenResult is DomainResult.Success) {
                                args.authProcess?.let {
                                    // Wraps the caller's authProcess together with the translated
                                    // token data.
                                    _authResultEvent.emit(SAuthPatternAuthResult.Success(AuthResult.Success(it, tokenResult.data)))
                                }
                            }
                        }
                        return
                    }
                    is SignSAuthAndEncryptSe2eUseCase.Output.InvalidCredential -> {
                        handleInvalidCredential(output.credential)
                    }
                    is SignSAuthAndEncryptSe2eUseCase.Output.Exception -> {
                        _authResultEvent.emit(SAuthPatternAuthResult.Failure(output.error.toString()))
                    }
                }
                mintLog(output)
            }
        }
    }

    /**
     * 패턴 초기화
     *
     * @param isDelayReset 초기화 딜레이를 줄지 여부
     */
    private suspend fun resetPattern(isDelayReset: Boolean = false) {
        // Only passes the delay flag on; how long the reset waits is up to the collector.
        _uiEvent.emit(SAuthPatternAuthUiEvent.ResetPattern(isDelayReset))
    }

    /**
     * Sets the too-short message and asks for a delayed reset so the user can see the drawn
     * pattern first. It hides loading here, and performInput's finally hides it again.
     */
    private suspend fun setInputError() {
        _errorMessage.value = resTextOf(R.string.pattern_too_shorts)
        resetPattern(true)
        hideLoading()
    }

    /**
     * 패턴 인증 상태에 따른 처리
     *
     * @param status 패턴 인증 상태
     */
    private suspend fun setPatternLoginStatus(status: SAuthPatternAuthStatus) {
        // Data-free states are matched with == and data-carrying ones with is. FailCountOver,
        // NotRegistered and Disabled also emit PatternDisable with the same text they set, while
        // Ready, NotReady and InvalidCredential only update the message.
        when {
            status == SAuthPatternAuthStatus.Ready -> {
                _errorMessage.value = textOf(StringDecoder.decode(807259325, byteArrayOf(), 2038409104, 726363740, false))
            }
            status is SAuthPatternAuthStatus.NotReady -> {
                _errorMessage.value = status.message
            }
            status is SAuthPatternAuthStatus.InvalidCredential -> {
                _errorMessage.value = resTextOf(R.string.login_sauth_pattern_fail_desc_format, status.failCount.toString())
            }
            status == SAuthPatternAuthStatus.FailCountOver -> {
                _errorMessage.value = resTextOf(R.string.auth_sauth_pattern_fail_over_desc)
                _uiEvent.emit(SAuthPatternAuthUiEvent.PatternDisable(resTextOf(R.string.auth_sauth_pattern_fail_over_desc)))
            }
            status == SAuthPatternAuthStatus.NotRegistered -> {
                _errorMessage.value = resTextOf(R.string.auth_sauth_pattern_not_registered_desc)
                _uiEvent.emit(SAuthPatternAuthUiEvent.PatternDisable(resTextOf(R.string.auth_sauth_pattern_not_registered_desc)))
            }
            status is SAuthPatternAuthStatus.Disabled -> {
                _errorMessage.value = resTextOf(R.string.auth_sauth_pattern_disabled_desc)
                _uiEvent.emit(SAuthPatternAuthUiEvent.PatternDisable(resTextOf(R.string.auth_sauth_pattern_disabled_desc)))
            }
        }
    }

    /**
     * 패턴 감추기 변경 이벤트 처리.
     * 변경됨을 알리고 설정을 저장한다.
     *
     * @param hide
     */
    fun onHidePatternCheckedChanged(hide: Boolean) {
        // The UI event is emitted before the setting is saved, so the screen changes even if
        // saving throws.
        viewModelScope.launch {
            _uiEvent.emit(SAuthPatternAuthUiEvent.HidePattern(hide))
            setHidePatternUseCase(hide)
        }
    }

    /**
     * 패턴 입력완료 처리
     *
     * @param input 패턴 입력값
     */
    fun performInput(input: String, tooShort: Boolean) {
        // The try/finally hides loading even when patternAuth returns early or throws, which
        // covers the silent returns in its else branch.
        viewModelScope.launch {
            showLoading()
            try {
                patternAuth(input, tooShort)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 패턴변경 이벤트 처리
     *
     * @param inputLength 패턴 길이
     */
    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            // Only lengths above 2 emit an immediate reset; for example, length 3 resets, while
            // length 2 or less emits nothing.
            if (inputLength > 2) {
                resetPattern(false)
            }
        }
    }

    /**
     * Endpoint and args are assigned inside the coroutine, then the hide setting is loaded before
     * loading is shown around the status check.
     */
    fun start(endpoint: LanteNiaEndpoint, args: SAuthPatternArgs) {
        viewModelScope.launch {
            this@SAuthPatternAuthViewModel.endpoint = endpoint
            this@SAuthPatternAuthViewModel.args = args
            hidePattern.value = getHidePatternUseCase()
            showLoading()
            checkSAuthPatternStatus()
            hideLoading()
        }
    }
}
