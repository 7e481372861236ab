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
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioStatus as BioOption
import unnamed.ForwardingFlow
import unnamed.ReplayFlow
import com.selrilia.supersol.presentation.model.SAuthBioArgs as RegisterArgs
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterUiEvent as ResetAction
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthRegisterResult
import unnamed.asFlow
import unnamed.TextFactory
import com.selrilia.supersol.presentation.model.UiText

class SAuthBioRegisterViewModel @Inject constructor(
    private val setSAuthBioRegisterUseCase: SetSAuthBioRegisterUseCase,
    private val reRegisterSAuthBioUseCase: ReRegisterSAuthBioUseCase
) : BaseViewModel() {

    private lateinit var args: RegisterArgs

    private val _registerResultEvent = ReplayFlow<SAuthRegisterResult>()
    val registerResultEvent: ForwardingFlow<SAuthRegisterResult> = _registerResultEvent.asFlow()

    private val _uiEvent = ReplayFlow<ResetAction>()
    val uiEvent: ForwardingFlow<ResetAction> = _uiEvent.asFlow()

    private val _titleText: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofStrings(R.string.register_sauth_bio_title2)
    )
    val titleText: StateFlow<UiText> = _titleText.asStateFlow()

    private val _descriptionMessage: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofStringsNegated(R.string.register_sauth_bio_desc_msg)
    )

    val descriptionMessage: StateFlow<UiText> = _descriptionMessage.asStateFlow()

    private val _errorMessage: MutableStateFlow<UiText> = MutableStateFlow(
        TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false))
    )
    val errorMessage: StateFlow<UiText> = _errorMessage.asStateFlow()

    private var firstCheck = true  // 첫번째 체크 유무

    // 외부 진입점
    fun start(args: RegisterArgs) {
        viewModelScope.launch {
            this@SAuthBioRegisterViewModel.args = args
            // 생체인증
            if (firstCheck) {
                firstCheck = false
                setBioLoginUiStatus(BioOption.Ready)             // UI 초기화
            }
        }
    }

    // 생체 인증
    private var inAuthenticateBioRequested = false

    fun onRegisterBioClick() {
        viewModelScope.launch {
            setBioLoginUiStatus(BioOption.Ready)
        }
    }

    // 생체 인증 결과 처리
    fun onBioAuthResult(authResult: SAuthBioResult) {
        viewModelScope.launch {
            when (authResult) {
                is SAuthBioResult.Success -> {                 // 성공일 때
                    performInput(authResult.uniqueValue)
                }

                is SAuthBioResult.TooManyAttempts -> {         // 생체 인증에 실패를 계속했을 때
                    setBioLoginUiStatus(BioOption.TooManyAttempts)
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
            val args = args.simple
            when (val result = reRegisterSAuthBioUseCase(args, uniqueValue)) {
                is DomainResult.Success -> {
                    setSAuthBioRegisterUseCase(true)
                    _registerResultEvent.emit(SAuthRegisterResult.Success)
                }

                is DomainResult.Failure -> {
                    _registerResultEvent.emit(SAuthRegisterResult.Failure(result.error))
                }
            }
        } finally {
            hideLoading()
        }
    }

    private suspend fun authenticateBio() {
        if (inAuthenticateBioRequested) return
        inAuthenticateBioRequested = true
        _uiEvent.emit(ResetAction.startBio)
        inAuthenticateBioRequested = false
    }

    private suspend fun setBioLoginUiStatus(status: BioOption) {
        when (status) {
            is BioOption.Ready -> {
                _descriptionMessage.emit(value = TextFactory.ofStringsNegated(R.string.register_sauth_bio_desc_msg))
                _errorMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
                authenticateBio()
            }

            is BioOption.NotReady -> {
                _descriptionMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
            }

            is BioOption.InvalidCredential -> {
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_auth_failure_error_desc))
                authenticateBio()
            }

            is BioOption.TooManyAttempts -> {
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_too_many_attempts_delay_error_desc))
            }

            BioOption.NotRegistered -> {
                _descriptionMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_register_desc))
                _errorMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
            }

            BioOption.Disabled, is BioOption.FailCountOver -> {
                _descriptionMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_register_desc))
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_disabled_desc))
            }

            BioOption.BioDataChanged -> {
                _descriptionMessage.emit(value = TextFactory.ofText(STLnwi.STLnxf(732494228, 638071370, -1539371547, ByteArray(0), 352182478, false)))
                _errorMessage.emit(value = TextFactory.ofStrings(R.string.login_sauth_bio_data_changed_need_re_register_desc))
            }

            else -> {
            }
        }
    }
}
