/*
 * Drives biometric re-registration. start stores the arguments and, on its first call, resets the
 * texts and asks the screen to show a biometric prompt through uiEvent. The screen reports the
 * prompt outcome to onBioAuthResult. A success passes the unique value to the re-register use
 * case, and the outcome is emitted on registerResultEvent. setBioLoginUiStatus maps each status to
 * the description and error texts held in state flows. start must run before a success arrives,
 * because performInput reads the lateinit args.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import com.selrilia.domain.DomainResult
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioResult
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioStatus
import unnamed.ForwardingFlow
import unnamed.ReplayFlow
import com.selrilia.supersol.presentation.model.SAuthBioArgs
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterUiEvent
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import unnamed.asFlow
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText

class SAuthBioRegisterViewModel @Inject constructor(
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
    private val reRegisterSAuthBioUseCase: ReRegisterSAuthBioUseCase
) : BaseViewModel() {

    /**
     * Set only inside start's coroutine. If a Success result reaches performInput before that,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var args: SAuthBioArgs

    /**
     * Only performInput emits here, sending one Success or Failure per re-register call.
     */
    private val _registerResultEvent = ReplayFlow<SAuthRegisterResult>()
    val registerResultEvent: ForwardingFlow<SAuthRegisterResult> = _registerResultEvent.asFlow()

    /**
     * Only authenticateBio emits here, always with startBio, which tells the screen to open the
     * biometric prompt.
     */
    private val _uiEvent = ReplayFlow<SAuthRegisterUiEvent>()
    val uiEvent: ForwardingFlow<SAuthRegisterUiEvent> = _uiEvent.asFlow()

    private val _titleText: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofStrings(R.string.register_sauth_bio_title2)
    )
    val titleText: StateFlow<UiText> = _titleText.asStateFlow()

    /**
     * Same initial text that the Ready branch of setBioLoginUiStatus writes, so a reset leaves the
     * description unchanged.
     */
    private val _descriptionMessage: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofStringsNegated(R.string.register_sauth_bio_desc_msg)
    )

    val descriptionMessage: StateFlow<UiText> = _descriptionMessage.asStateFlow()

    /**
     * Starts with the same STLnwi.STLnxf text that the Ready and NotRegistered branches write to
     * clear the error.
     */
    private val _errorMessage: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false))
    )
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    /**
     * After the first start, later calls still replace args but do not reset the texts or request
     * another prompt.
     */
    private var firstCheck = true  // 첫번째 체크 유무

    // 외부 진입점
    fun start(args: SAuthBioArgs) {
        viewModelScope.launch {
            // Assigned inside the launched block, so args is only set once this coroutine runs,
            // not when start returns.
            this@SAuthBioRegisterViewModel.args = args
            // 생체인증
            if (firstCheck) {
                firstCheck = false
                setBioLoginUiStatus(SAuthBioStatus.Ready)             // UI 초기화
            }
        }
    }

    // 생체 인증
    private var inAuthenticateBioRequested = false

    /**
     * Re-runs the Ready path: the texts are reset and a new prompt is requested, whether or not
     * one was shown before.
     */
    fun onRegisterBioClick() {
        viewModelScope.launch {
            setBioLoginUiStatus(SAuthBioStatus.Ready)
        }
    }

    // 생체 인증 결과 처리
    fun onBioAuthResult(authResult: SAuthBioResult) {
        viewModelScope.launch {
            when (authResult) {
                is SAuthBioResult.Success -> {                 // 성공일 때
                    // Only Success reaches the use case. TooManyAttempts only changes the error
                    // text, and AuthFail and every other result change nothing.
                    performInput(authResult.uniqueValue)
                }

                is SAuthBioResult.TooManyAttempts -> {         // 생체 인증에 실패를 계속했을 때
                    setBioLoginUiStatus(SAuthBioStatus.TooManyAttempts)
                }

                SAuthBioResult.AuthFail -> {                     // 생체키가 취소되었을 때
                }

                else -> {
                }
            }
        }
    }

    private suspend fun performInput(uniqueValue: String) {
        showLoading()
        try {
            // This local shadows the field and passes only its simple part to the use case.
            val args = args.simple
            when (val result = reRegisterSAuthBioUseCase(args, uniqueValue)) {
                is DomainResult.Success -> {
                    // The registered flag is set to true only after re-registration succeeds. On
                    // Failure it is left as it was, and the domain error is forwarded unchanged.
                    setSAuthBioRegisterUseCase(true)
                    _registerResultEvent.emit(SAuthRegisterResult.Success)
                }

                is DomainResult.Failure -> {
                    _registerResultEvent.emit(SAuthRegisterResult.Failure(result.error))
                }
            }
        } finally {
            // Runs in finally, so loading is hidden even if a use case throws or the coroutine is
            // cancelled mid-call.
            hideLoading()
        }
    }

    private suspend fun authenticateBio() {
        // Blocks a second request while the emit below is suspended. The flag is cleared once the
        // emit returns.
        if (inAuthenticateBioRequested) return
        inAuthenticateBioRequested = true
        _uiEvent.emit(SAuthRegisterUiEvent.startBio)
        inAuthenticateBioRequested = false
    }

    /**
     * Only Ready and InvalidCredential request a new prompt. InvalidCredential and TooManyAttempts
     * change only the error text and keep the current description.
     */
    private suspend fun setBioLoginUiStatus(status: SAuthBioStatus) {
        when (status) {
            is SAuthBioStatus.Ready -> {
                _descriptionMessage.emit(value = TextFactory.ofStringsNegated(R.string.register_sauth_bio_desc_msg))
                _errorMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
                authenticateBio()
            }

            is SAuthBioStatus.NotReady -> {
                _descriptionMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
            }

            is SAuthBioStatus.InvalidCredential -> {
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_auth_failure_error_desc))
                authenticateBio()
            }

            is SAuthBioStatus.TooManyAttempts -> {
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_too_many_attempts_delay_error_desc))
            }

            SAuthBioStatus.NotRegistered -> {
                _descriptionMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_register_desc))
                _errorMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
            }

            // Both statuses show the register description together with the disabled error.
            SAuthBioStatus.Disabled, is SAuthBioStatus.FailCountOver -> {
                _descriptionMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_register_desc))
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_disabled_desc))
            }

            SAuthBioStatus.BioDataChanged -> {
                _descriptionMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_data_changed_need_re_register_desc))
            }

            else -> {
            }
        }
    }
}
