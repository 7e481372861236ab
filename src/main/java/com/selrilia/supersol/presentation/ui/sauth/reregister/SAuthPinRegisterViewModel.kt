package com.selrilia.supersol.presentation.ui.sauth.reregister

import com.selrilia.supersol.presentation.model.LanteNiaInputResult
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SAuthPinRegisterViewModel @Inject constructor(
    private val setSAuthPinRegisterUseCase: SetSAuthPinRegisterUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val registerSAuthPinByConvertUseCase: RegisterSAuthPinByConvertUseCase,
    private val registerSAuthPinUseCase: RegisterSAuthPinUseCase,
    private val validationSAuthPinUseCase: ValidationSAuthPinUseCase,
    private val setSAuthPinFailCountUseCase: SetSAuthPinFailCountUseCase,
) : BaseViewModel() {
    //기본값은 SUPER_SOL 이며 start() 에서 변경된다.
    private var endpoint = LanteNiaEndpoint.SUPER_SOL

    /**
     * start() 에서 전달받은 인자이다.
     * 등록 use case 호출 시 simple 값이 첫번째 인자로 사용된다.
     * */
    private lateinit var args: SAuthPinArgs
    /**
     * 비밀번호 입력 중 첫번째 입력으로 받은 uniqueValue 원본을 저장하는 필드이다.
     * 두번째 비밀번호 입력 값과 일치하면 SAuth 등록을 진행한다.
     * */
    private var firstInputValue: String? = null

    private val _inputLength = MutableStateFlow(0)
    val inputLength = _inputLength.asStateFlow()

    private val _registerResultEvent = MutableEventFlow<SAuthRegisterResult>()
    val registerResultEvent = _registerResultEvent.asEventFlow()

    private val _uiEvent = MutableEventFlow<SAuthRegisterUiEvent>()
    val uiEvent = _uiEvent.asEventFlow()

    private val _errorMessage = MutableStateFlow<UiText>("".asUiText())
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Starts with the FIRST-step message so the header is filled before start() runs.
     */
    private val _commonMessage = MutableStateFlow(
        CommonMsgData(
            text = R.string.pin_sauth_register_noti_msg_1.asUiText(), //InputStep.FIRST 에 대응하는 기본 문구
            textColor = R.color.text_button_outlined
        )
    )
    val commonMessage = _commonMessage.asStateFlow()

    /** title textview 에 표시되는 문구는 항상 동일하다.*/
    private val _titleText = MutableStateFlow(R.string.register_sauth_pin_title.asUiText())
    val titleText = _titleText.asStateFlow()

    fun start(theEndpoint: LanteNiaEndpoint, pinArgs: SAuthPinArgs) {
        // endpoint and args are set before the first step is shown. args is lateinit, so
        // pinRegister fails if start() has not run.
        viewModelScope.launch {
            endpoint = theEndpoint
            args = pinArgs

            setInputStep(InputStep.FIRST)
        }
    }

    /**
     * 사용자정의 키패드의 동작에 대해 아래 로직으로 처리한다.
     * - firstInputValue 가 null 일 때 입력값 규칙 검증
     * - 일치시 첫번째 입력이 성공한 것으로 간주 !!
     * - 첫번째 입력이 성공한 상태에서 두번째 비밀번호 입력하여 firstInputValue 와 매칭되면 등록 프로세스 진행한다.
     * @param uniqueValue 두 입력의 일치 여부 비교 및 등록에 사용하는 값
     * @param encryptedData 규칙 검증에 사용하는 암호화된 입력 데이터
     * */
    fun performInput(uniqueValue: String, encryptedData: String) {
        viewModelScope.launch {
            showLoading()
            try {
                // A null firstInputValue means the first entry is still pending. Only the first
                // entry is checked against the PIN rules; the second is only compared with it by
                // uniqueValue.
                if(firstInputValue == null) {
                    // 첫번째 입력: 규칙 검증
                    val result = validationSAuthPinUseCase(endpoint, encryptedData, "", "")
                    when (result) {
                        is DomainResult.Success -> {
                            when (val data = result.data) {
                                ValidationResponseModel.Validate -> {
                                    // Save the value before switching to CONFIRM, because
                                    // setInputStep(FIRST) is the only place that clears it.
                                    firstInputValue = uniqueValue
                                    setInputStep(InputStep.CONFIRM)
                                }

                                is ValidationResponseModel.Invalid -> {
                                    val errorMsg = data.message
                                    _errorMessage.emit(errorMsg.asUiText())
                                    // An invalid PIN stays on the first step and keeps the header
                                    // message. Only the keypad is cleared, so the error stays
                                    // visible.
                                    resetInput()
                                }
                            }
                        }

                        is DomainResult.Failure -> {
                            _errorMessage.emit(result.error.message.orEmpty().asUiText())
                            // A validation call failure restarts from the first step, which clears
                            // the keypad and restores the first-step message.
                            setInputStep(InputStep.FIRST)
                        }
                    }
                } else {
                    if(uniqueValue == firstInputValue) {
                        // 두 입력이 일치 - 등록 진행
                        handleCommonEvent(CommonUiEvent.LoadingEvent.Show())
                        pinRegister(uniqueValue)
                    } else {
                        _errorMessage.emit(R.string.pin_sauth_register_error_1.asUiText())
                        // A mismatch drops the saved first entry, so the user must enter both
                        // values again.
                        setInputStep(InputStep.FIRST)
                    }
                }
            } finally {
                // Runs even on exception or cancellation, so the loading state always ends.
                hideLoading()
            }
        }
    }

    /** 등록 취소 결과를 전달한다. */
    fun performCancel() {
        viewModelScope.launch {
            _registerResultEvent.emit(SAuthRegisterResult.Cancel)
        }
    }

    /**
     * 저장된 등록 상태에 따라 pin register 를 진행한다.
     * - false : 변환 등록 후 등록 상태를 true 로 저장한다.
     * - true : 일반 등록을 진행한다.
     * */
    private suspend fun pinRegister(uniqueValue: String) {
        // A stored false selects convert registration. On success it saves true, so later
        // registrations take the plain registerSAuthPinUseCase path.
        val pinRegisterStatus: Boolean = getSAuthPinRegisterUseCase()
        if (!pinRegisterStatus) {
            // 등록 상태가 false 인 경우 변환 등록 후 등록 상태를 true 로 변경한다.
            when (val result = registerSAuthPinByConvertUseCase(args.simple, uniqueValue)) {
                is DomainResult.Success -> {
                    // 비밀번호 재등록 성공 + 실패카운트 초기화
                    setSAuthPinRegisterUseCase(true)
                    // The fail count goes back to 0 only after a successful registration.
                    setSAuthPinFailCountUseCase(0)
                    // Emitted only after both saves have returned.
                    _registerResultEvent.emit(SAuthRegisterResult.Success)
                }

                is DomainResult.Failure -> {
                    // On failure the step is left unchanged and firstInputValue stays set, so the
                    // next entry is compared with the same first value again.
                    _errorMessage.emit(result.error.message.orEmpty().asUiText())
                }
            }
        } else {
            // 등록 상태가 true 인 경우
            when (val result =  registerSAuthPinUseCase(args.simple, uniqueValue)) {
                is DomainResult.Success -> {
                    // 비밀번호 재등록 성공 + 실패카운트 초기화
                    setSAuthPinFailCountUseCase(0)
                    _registerResultEvent.emit(SAuthRegisterResult.Success)
                }

                is DomainResult.Failure -> {
                    _errorMessage.emit(result.error.message.orEmpty().asUiText())
                }
            }
        }
    }

    private suspend fun setInputStep(step: InputStep) {
        // Every step change clears the keypad first. FIRST also drops the saved first entry.
        resetInput()
        when (step) {
            InputStep.FIRST -> {
                firstInputValue = null
                _commonMessage.emit(
                    CommonMsgData(
                        text = R.string.pin_sauth_register_noti_msg_1.asUiText(),
                        textColor = R.color.text_button_outlined
                    )
                )

            }
            InputStep.CONFIRM -> _commonMessage.emit(
                CommonMsgData(
                    text = R.string.pin_sauth_register_noti_msg_2.asUiText(),
                    textColor = R.color.text_accent_positive
                )
            )
        }
    }

    fun setInputChanged(inputLength: Int) {
        viewModelScope.launch {
            _inputLength.emit(inputLength)
            // The error is cleared only once a key is typed. An error shown together with a keypad
            // reset stays visible at length 0.
            if (inputLength > 0) {
                _errorMessage.emit("".asUiText())
            }
        }
    }

    fun setInputError(error: LanteNiaInputResult.InputError) {
        viewModelScope.launch {
            _errorMessage.emit(error.message.asUiText())
        }
    }

    private fun resetInput() {
        // Launched as its own coroutine, so the caller does not wait for the reset event to be
        // delivered.
        viewModelScope.launch {
            _uiEvent.emit(SAuthRegisterUiEvent.ResetInput())
        }
    }

    /**
     * firstInputValue 멤버 변수에 따라 입력 타입을 구분하는 enum class
     * - KeyPad 상단 문구와 색상을 구분하여 데이터 세팅한다.
     * - 색상은 R 정수형 값을 가진다.
     * */
    enum class InputStep(@StringRes val comment: Int, @ColorRes val txtClr: Int) {
        /**
         * setInputStep builds its message from the same resources directly, not from these fields.
         * Change both places together.
         */
        FIRST(
            comment = R.string.pin_sauth_register_noti_msg_1,
            txtClr = R.color.text_button_outlined
        ),
        CONFIRM(
            comment = R.string.pin_sauth_register_noti_msg_2,
            txtClr = R.color.text_accent_positive
        )
    }

    /**
     * SAuthPinRegisterMain 키패드 상단 멘트(코멘트) 데이터를 관리하는 데이터 모델 클래스
     * - 입력 단계에 따른 문구 / 색상 정보를 가진다.
     * */
    data class CommonMsgData(
        val text: UiText,
        val textColor: Int
    )
}
