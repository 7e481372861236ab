/*
 * Drives the login screen by turning stored login history, login mode and device-user type into a
 * login UI type, and by checking the certificate status before a certificate login. Results reach
 * the UI as one-shot events through MutableEventFlow (UI switches, popups, the final login
 * result), while the latest certificate check outcome is held in a StateFlow. A private check
 * status moves between PENDING, CHECKING and ERROR so repeated triggers do not start overlapping
 * or retried checks. Almost every public entry point launches its work in viewModelScope and
 * reports back only through these flows.
 */
package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.error.StrictError
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginMode
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase
import com.selrilia.domain.usecase.CheckShinhanCertStatusUseCase
import com.selrilia.domain.usecase.FetchDeviceUserByNotSHCertUseCase
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.GetLatestLoginMethodOrNullUseCase
import com.selrilia.domain.usecase.GetLoginModeUseCase
import com.selrilia.domain.usecase.GetMasterLoginMethodOrNullUseCase
import com.selrilia.domain.usecase.GetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import unnamed.STLnwi
import com.selrilia.supersol.presentation.ui.login.ShinhanCertStatusResult
import com.selrilia.supersol.common.coroutines.asEventFlow
import unnamed.asEventMsg
import unnamed.toEventMsg
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Injected use cases do all the data and network work; this class only chooses among their results
 * and emits events.
 */
class LoginViewModel @Inject constructor(
    private val getLatestLoginMethodOrNullUseCase: GetLatestLoginMethodOrNullUseCase,
    private val getMasterLoginMethodOrNullUseCase: GetMasterLoginMethodOrNullUseCase,
    private val checkShinhanCertStatusUseCase: CheckShinhanCertStatusUseCase,
    private val getLoginModeUseCase: GetLoginModeUseCase,
    private val getDeviceUserTypeUseCase: GetDeviceUserTypeUseCase,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val getSAuthPinFailCountUseCase: GetSAuthPinFailCountUseCase,
    private val isSystemErrorPopupUseCase: IsSystemErrorPopupUseCase,
    internal val isDeviceUserRegisteredUseCase: IsDeviceUserRegisteredUseCase,
    private val fetchSPlusIntroUseCase: FetchSPlusIntroUseCase,
    private val addLoginTypeNotificationUseCase: AddLoginTypeNotificationUseCase,
    private val fetchDeviceUserByNotSHCertUseCase: FetchDeviceUserByNotSHCertUseCase
) : BaseViewModel() {

    /**
     * Emits inside a launched coroutine because emit suspends, so plain UI callbacks can call
     * this.
     */
    fun setLoginUiType(loginUiType: LoginUiType) {
        viewModelScope.launch {
            _changeLoginUiEvent.emit(loginUiType)
        }
    }

    private val _changeLoginUiEvent = MutableEventFlow<LoginUiType>()
    val changeLoginUiEvent = _changeLoginUiEvent.asEventFlow()

    /**
     * Sends the user back to the method selection screen through the same UI-type event stream
     * used by setLoginUiType.
     */
    fun onLoginMethodChangeClick() {
        viewModelScope.launch {
            _changeLoginUiEvent.emit(LoginUiType.SELECT)
        }
    }

    /**
     * 로그인 화면을 띄워주는 UI Event 입니다.
     */
    internal val _loginUiEvent = MutableEventFlow<LoginUiEvent>()
    val loginUiEvent = _loginUiEvent.asEventFlow()

    /**
     * 외부에서 로그인 완료후 최종 로그인 결과를 전달하기 위해서 사용합니다.
     * 로그인이 성공하는 경우 외부에서 해당 값을 직접 설정하여 로그인 완료를 통지 할 수 있습니다.
     */
    private val _loginResult = MutableEventFlow<LoginResult>()
    val loginResult = _loginResult.asEventFlow()

    /**
     * Starts as NotChecked and is replaced with Success or Failure each time the certificate check
     * finishes, so collectors always see the latest outcome.
     */
    private val _shinhanCertStatusResult = MutableStateFlow<ShinhanCertStatusResult>(ShinhanCertStatusResult.NotChecked)
    val shinhanCertStatusResult = _shinhanCertStatusResult.asStateFlow()
    /**
     * PENDING allows a new check, CHECKING marks one in progress, and ERROR blocks automatic
     * re-checks after a StrictError.
     */
    private var shinhanCertCheckStatus = ShinhanCertCheckStatus.PENDING
    /**
     * Message for the lesion popup; it starts from a fixed default and is replaced with the
     * fetched guide text whenever the intro data loads.
     */
    private var errorMsgShinhanCert = STLnwi.STLnwx(-1954326145, -1455524731, ByteArray(0), false).asEventMsg()

    fun start(loginUiType: LoginUiType) {
        viewModelScope.launch {
            startLoginFlow(loginUiType)
        }
    }

    /**
     * 신한 인증서 연결 전 상태 체크
     */
    suspend fun checkCanShinhanCertLogin(): Boolean {
        // Users who do not need the certificate skip the network check, are reported as NOT_ISSUED
        // and may proceed.
        if (!isShinhanCertRequiredUser()) {
            _shinhanCertStatusResult.update { ShinhanCertStatusResult.Success(ShinhanCertStatus.NOT_ISSUED) }
            return true
        }
        shinhanCertCheckStatus = ShinhanCertCheckStatus.CHECKING
        // A true result from the intro-data check ends here with true, before the loading
        // indicator and the status request, and leaves the status at CHECKING.
        if (checkShCertState()) return true
        showLoading()
        val statusResult = checkShinhanCertStatusUseCase()
        hideLoading()

        // Only ALIVE yields true; NOT_ISSUED, REVOKED and DEVICE_CHANGED are stored as Success but
        // return false.
        return if (statusResult is DomainResult.Success) {
            val status = statusResult.data
            Timber.d("Shinhan cert status $status.")
            // For REVOKED or DEVICE_CHANGED this suspends until the user answers the guide popup,
            // so PENDING is restored only afterwards.
            if (needRegisterDevice(status)) {
                showAndWaitShinhanCertRegisterDeviceGuideResult()
            }
            shinhanCertCheckStatus = ShinhanCertCheckStatus.PENDING
            _shinhanCertStatusResult.update { ShinhanCertStatusResult.Success(status) }
            status == ShinhanCertStatus.ALIVE
        } else {
            // Any result that is not Success is treated as a Failure from here on.
            statusResult as DomainResult.Failure

            // StrictError goes to the base exception handler, system-popup errors to the system
            // error handler, SolHost errors only show the lesion popup for one fixed code, and
            // everything else shows the check-fail dialog.
            when (statusResult.error) {
                is StrictError -> handleException(statusResult.error as Throwable)
                else -> if (isSystemErrorPopupUseCase(statusResult.error)) {
                    handleSystemError()
                } else if (statusResult.error is ServerError.SolHost) {
                    if ((statusResult.error as ServerError.SolHost).code ==
                        STLnwi.STLnww(456424709, byteArrayOf(), 1558990955, false)
                    ) {
                        _loginUiEvent.emit(LoginUiEvent.ShowShinhanCertLesion(errorMsgShinhanCert))
                    }
                } else {
                    _loginUiEvent.emit(toShinhanCertStatusCheckFailUiEvent(statusResult.error))
                }
            }
            // Setting ERROR after a StrictError stops the PIN-less path of
            // checkShinhanCertStatusIfNeed from running the check again, while other failures
            // return to PENDING and allow a retry.
            shinhanCertCheckStatus = when (statusResult.error) {
                is StrictError -> ShinhanCertCheckStatus.ERROR
                else -> ShinhanCertCheckStatus.PENDING
            }
            _shinhanCertStatusResult.update { ShinhanCertStatusResult.Failure(statusResult.error) }
            false
        }
    }

    fun checkShinhanCertStatusIfNeed() {
        viewModelScope.launch {
            // Without a registered PIN the certificate check runs only from PENDING. With a PIN
            // registered no check runs, and a fail count of 5 or more emits SAuthPinFailCountOver.
            if (!getSAuthPinRegisterUseCase()) {
                if (shinhanCertCheckStatus == ShinhanCertCheckStatus.PENDING) {
                    checkCanShinhanCertLogin()
                }
            } else {
                val failCount = getSAuthPinFailCountUseCase()
                if (failCount >= 5) {
                    _loginUiEvent.emit(LoginUiEvent.SAuthPinFailCountOver)
                }
            }
        }
    }

    /**
     * 사용자가 마지막으로 로그인한 방식 또는 마스터 로그인 방식을 기반으로 적절한 로그인 화면 타입 계산
     */
    suspend fun computeLoginUiTypeByLatestLoginMethod(): LoginUiType {
        // All five lookups are read before deciding, so each call queries the use cases afresh.
        val latestLoginMethod = getLatestLoginMethodOrNullUseCase()
        val masterLoginMethod = getMasterLoginMethodOrNullUseCase()
        val loginMode = getLoginModeUseCase()
        val isSHCertUser = isShinhanCertRequiredUser()
        val isSetPin = getSAuthPinRegisterUseCase()

        Timber.d("latestLoginMethod >> $latestLoginMethod")
        // Example in NORMALLY mode: a latest method of SAUTH_AUTO with a master whose forEmergency
        // is false yields the master. If the master is null, the result is null, which maps to
        // SELECT.
        val loginMethod = when (loginMode) {
            LoginMode.NORMALLY -> {
                when {
                    latestLoginMethod == null -> null
                    latestLoginMethod.forEmergency || latestLoginMethod == LoginMethod.SAUTH_AUTO -> {
                        if (masterLoginMethod?.forEmergency == false) {
                            masterLoginMethod
                        } else {
                            null
                        }
                    }
                    else -> latestLoginMethod
                }
            }
            LoginMode.EMERGENCY -> {
                when {
                    // In EMERGENCY mode with no stored latest method, a user with a PIN set gets
                    // SAUTH_PIN, and a certificate user without a PIN gets SAUTH_PATTERN. Users
                    // with neither keep their latest method unchanged.
                    isSetPin || isSHCertUser ->
                        when {
                            latestLoginMethod?.forEmergency == true -> latestLoginMethod
                            latestLoginMethod == LoginMethod.SAUTH_AUTO -> {
                                if (masterLoginMethod?.forEmergency == true) {
                                    masterLoginMethod
                                } else {
                                    // With a PIN set, SAUTH_AUTO is kept, and toLoginUiType turns
                                    // it into SELECT.
                                    if (isSetPin) latestLoginMethod else LoginMethod.SAUTH_PATTERN
                                }
                            }
                            isSetPin -> latestLoginMethod ?: LoginMethod.SAUTH_PIN
                            else -> LoginMethod.SAUTH_PATTERN
                        }
                    else -> latestLoginMethod
                }
            }
        }
        Timber.d("Computed login method. $loginMethod <-- latestLoginMethod=$latestLoginMethod, masterLoginMethod=$masterLoginMethod, loginMode=$loginMode.")
        return loginMethod.toLoginUiType()
    }

    /**
     * Reads the device user type on each call and uses only its useShinhanCert flag.
     */
    private suspend fun isShinhanCertRequiredUser(): Boolean = getDeviceUserTypeUseCase().useShinhanCert

    /**
     * The when is exhaustive over ShinhanCertStatus, so adding a status will not compile until it
     * is mapped here.
     */
    private fun needRegisterDevice(status: ShinhanCertStatus): Boolean = when (status) {
        ShinhanCertStatus.NOT_ISSUED -> false // 인증서 미발급
        ShinhanCertStatus.ALIVE -> false
        ShinhanCertStatus.REVOKED -> true    // 인증서 폐기
        ShinhanCertStatus.DEVICE_CHANGED -> true
    }

    /**
     * Bridges the popup callback into a suspend call: the coroutine resumes only when the UI
     * invokes the callback, so it stays suspended if the popup is never answered. The emit runs in
     * its own launch because the suspendCoroutine block itself cannot suspend. REISSUE leads to
     * device registration, CANCEL ends login with USER_CANCEL, and any other result does nothing.
     */
    private suspend fun showAndWaitShinhanCertRegisterDeviceGuideResult() {
        // 안내 화면에서 사용자가 선택할 때까지 대기
        val result = suspendCoroutine<ShinhanCertRevokedGuideResult> { continuation ->
            val event = LoginUiEvent.ShowShinhanCertRegisterDeviceGuide { guideResult: ShinhanCertRevokedGuideResult ->
                continuation.resume(guideResult)
            }
            viewModelScope.launch {
                _loginUiEvent.emit(event)
            }
        }
        when (result) {
            ShinhanCertRevokedGuideResult.REISSUE -> {
                _loginUiEvent.emit(LoginUiEvent.GoShinhanCertRegisterDevice)
            }
            ShinhanCertRevokedGuideResult.CANCEL -> {
                setLoginResult(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL))
            }
            else -> Unit
        }
    }

    /**
     * @return [LoginUiEvent.ShowShinhanCertStatusCheckFailDialog] 신한 인증서 상태 체크 실패 시 사용자에게 표시하는 이벤트.
     */
    private fun toShinhanCertStatusCheckFailUiEvent(e: DomainError): LoginUiEvent.ShowShinhanCertStatusCheckFailDialog {
        // Example: a SolHost error with message m and code c appends "\n\nm\n[c]". Any other error
        // appends only its class simple name in brackets, and the text is passed to the fail
        // message format string.
        val additionalMessage = when (e) {
            is ServerError.SolHost -> "\n\n${e.message}\n[${e.code}]"
            else -> "\n\n[${e::class.java.simpleName}]"
        }
        val eventMessage = R.string.shinhan_cert_status_check_fail_msg_format.toEventMsg(additionalMessage)

        return LoginUiEvent.ShowShinhanCertStatusCheckFailDialog(eventMessage)
    }

    /**
     * Maps null and SAUTH_AUTO to SELECT and every other method to the UI type of the same name.
     */
    private fun LoginMethod?.toLoginUiType(): LoginUiType {
        return when (this) {
            null -> LoginUiType.SELECT
            LoginMethod.ALIMI_PIN -> LoginUiType.ALIMI_PIN
            LoginMethod.SAUTH_PATTERN -> LoginUiType.SAUTH_PATTERN
            LoginMethod.SAUTH_PIN -> LoginUiType.SAUTH_PIN
            LoginMethod.SAUTH_BIO -> LoginUiType.SAUTH_BIO
            LoginMethod.SAUTH_AUTO -> LoginUiType.SELECT
            LoginMethod.SHINHAN_CERT_PIN -> LoginUiType.SHINHAN_CERT_PIN
            LoginMethod.SHINHAN_CERT_PATTERN -> LoginUiType.SHINHAN_CERT_PATTERN
            LoginMethod.SHINHAN_CERT_BIO -> LoginUiType.SHINHAN_CERT_BIO
            LoginMethod.DEV_CI -> LoginUiType.DEV_CI
        }
    }

    /**
     * Fire-and-forget; the result of the use case is not observed.
     */
    fun addLoginTypeNotification(model: SAuthTypeModel) {
        viewModelScope.launch {
            addLoginTypeNotificationUseCase(model)
        }
    }

    /**
     * SPlus 인트로 정보를 조회해 신한 인증서 오류 메시지를 갱신
     */
    fun checkShCertState(): Boolean {
        // The launched coroutine fetches the intro data and ignores failures. On success it
        // replaces the lesion message with the fetched guide text, or a fixed default when that
        // text is empty. When the config flag equals a fixed value, it sets isError and emits the
        // lesion popup.
        var isError = false
        viewModelScope.launch {
            (fetchSPlusIntroUseCase() as? DomainResult.Success)?.data?.also {
                errorMsgShinhanCert = it.shcertErrGuidMsgCtnt.ifEmpty {
                    STLnwi.STLnxc(byteArrayOf(), 1556387594, -1181202816, 1197882977, 233397243, false)
                }.asEventMsg()
                if (it.shcertErrGuidCnfgYn == STLnwi.STLnwx(-1376131922, 428834678, byteArrayOf(), false)) {
                    isError = true
                    _loginUiEvent.emit(LoginUiEvent.ShowShinhanCertLesion(errorMsgShinhanCert))
                }
            }
        }
        return isError
    }

    /**
     * Loads device user data for non-certificate users, hiding the loading indicator in both
     * branches before any event is emitted.
     */
    fun fetchDeviceInfo() {
        viewModelScope.launch {
            showLoading()
            when (val result = fetchDeviceUserByNotSHCertUseCase()) {
                is DomainResult.Success -> {
                    hideLoading()
                    _loginUiEvent.emit(LoginUiEvent.FetchDeviceInfoSuccess)
                }
                is DomainResult.Failure -> {
                    // Failures follow the same StrictError, system popup and check-fail dialog
                    // routing as the certificate check, but without the SolHost lesion case.
                    hideLoading()
                    when (result.error) {
                        is StrictError -> handleException(result.error as Throwable)
                        else -> when {
                            isSystemErrorPopupUseCase(result.error) -> handleSystemError()
                            else -> _loginUiEvent.emit(toShinhanCertStatusCheckFailUiEvent(result.error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called internally when the user cancels the device registration guide.
     */
    fun setLoginResult(loginResult: LoginResult) {
        viewModelScope.launch {
            _loginResult.emit(loginResult)
        }
    }

    /**
     * Asks the UI to rebuild the login fragment; no state in this class is reset.
     */
    fun refreshLogin() {
        viewModelScope.launch {
            _loginUiEvent.emit(LoginUiEvent.RefreshLoginFragment)
        }
    }

}
