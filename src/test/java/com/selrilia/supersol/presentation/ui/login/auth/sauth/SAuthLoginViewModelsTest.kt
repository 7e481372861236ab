package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.fake
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.model.SAuthStatus
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.repository.SystemErrorInfoRepository
import com.selrilia.domain.usecase.*
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.SAuthPinArgs
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.login.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The SAuth PIN, auto and biometric logins' view models as their Hilt factories make them, on the real use cases; the
 * SAuth, login, reduction-sign and certificate repositories are fakes of the domain interfaces (the real ones call the
 * SAuth SDK client and the bank's hosts, whose answers stop on hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class SAuthLoginViewModelsTest : ViewModelFlows() {
    private val calls = mutableListOf<String>()
    private var sign: DomainResult<String> = DomainResult.Success("signed")
    private var pinStatus = SAuthStatus(true, 0)
    private var autoLogin = true
    private val user = LoginUserModel(
        LoginUserType.SPLUS_APP_USER, "", "", "", "", true, false, true, false, "", false, "", "", "G1",
        LoginUserAuthType.SPLUS_APP_USER_AUTH, "", ""
    )
    private val sAuth = fake<SAuthRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("token")
            "sign" -> sign
            "checkStatus" -> SAuthStatusModel.Enabled(SAuthStatus(true, 0), pinStatus, SAuthStatus(true, 0), SAuthStatus(true, 0))
            else -> error(m)
        }
    }
    private val login = fake<LoginRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "loginWithSAuth" -> LoginResultModel.Success(LoginMethod.SAUTH_PIN, "g", user, JsonObjectString("{}"), null, null, "N")
            "getAutoLoginStatus" -> autoLogin
            "getHidePattern", "isRegisterSAuthPin" -> false
            else -> Unit
        }
    }
    private val reductionSign = fake<ReductionSignRepository> { _, _ -> DomainResult.Success("content") }
    private val cert = fake<ShinhanCertRepository> { m, args -> calls += "$m$args"; Unit }
    private val systemError = fake<SystemErrorInfoRepository> { _, _ -> null }
    private val content = MakeReductionSignLoginContentUseCase(reductionSign)
    private val loginWithSAuth = LoginWithSAuthUseCase(
        TranslateToSimpleTokenUseCase(sAuth), SignSAuthAndEncryptSe2eUseCase(sAuth), login, ProcessWithLoginResultUseCase(login),
        content, GetSAuthPinRegisterUseCase(login),
    )

    private val pin = SAuthPinLoginViewModel_Factory.newInstance(loginWithSAuth, GetAutoLoginStatusUseCase(login),
        SetSAuthPatternRegisterUseCase(login), SetSAuthBioRegisterUseCase(login, cert), IncreaseLoginFailCountUseCase(login),
        SetSAuthPinFailCountUseCase(login), IsSystemErrorPopupUseCase(systemError))
    private val pinResults = mutableListOf<SAuthPinLoginResultEvent>()
    private val pinEvents = mutableListOf<SAuthPinLoginUiEvent>()

    private fun pinStarted() {
        pin.loginResultEvent.into(pinResults)
        pin.uiEvent.into(pinEvents)
        pin.start(LanteNiaEndpoint.SUPER_SOL, SAuthPinArgs())
        idle()
    }

    @Test
    fun aRightPinLogsInWithTheAutoLoginSettingAndClearsTheFailCount() {
        pinStarted()
        assertEquals(true, pin.autoLoginChecked.value)
        pin.performInput("pin")
        idle()

        assertEquals(listOf(SAuthPinLoginResultEvent.Success(LoginResult.Success(false, true, true, false, "G1"))), pinResults)
        assertTrue(calls.toString(), "setSAuthPinFailCount[0]" in calls)
    }

    @Test
    fun wrongPinsAreCountedAndTheFifthLocksThePadAndTheOtherMethods() {
        pinStarted()
        sign = DomainResult.Failure(SAuthError("E2", "not match"))
        pinStatus = SAuthStatus(true, 2)
        pin.performInput("pin")
        idle()
        assertEquals(listOf<Any>(R.string.login_sauth_pin_fail_desc_format, "2"), key(pin.commonMessage.value.text))
        assertEquals(SAuthPinLoginUiEvent.ResetKeypad, pinEvents.last())
        assertTrue(calls.containsAll(listOf("increaseLoginFailCount[]", "setSAuthPinFailCount[2]")))

        pinStatus = SAuthStatus(true, 5)
        pin.performInput("pin")
        idle()
        assertEquals(true, pin.isLock.value)
        assertEquals(false, pin.canKeypad.value)
        assertTrue(SAuthPinLoginUiEvent.LockAuth in pinEvents)
        assertTrue(calls.containsAll(listOf("setRegisterSAuthPattern[false]", "setRegisterSAuthBio[false]",
            "setAuthBioRegisterStatus[false]", "setSAuthPinFailCount[5]")))
        assertTrue(pinResults.isEmpty())
    }

    private fun autoViewModel() = SAuthAutoLoginViewModel_Factory.newInstance(GetAutoLoginStatusUseCase(login),
        LoginWithAutoUseCase(SignSAuthAndEncryptSe2eUseCase(sAuth), login, ProcessWithLoginResultUseCase(login), content,
            GetSAuthPinRegisterUseCase(login)))

    @Test
    fun autoLoginSignsTheLoginContentOrIsCancelledWhenSwitchedOff() {
        val results = mutableListOf<LoginResult>()
        val model = autoViewModel()
        model.loginResultEvent.into(results)
        model.start()
        idle()
        assertEquals(listOf<LoginResult>(LoginResult.Success(false, true, true, false, "G1")), results)
        assertTrue(calls.toString(), "sign[AUTO, , content]" in calls)

        autoLogin = false
        val off = autoViewModel()
        val none = mutableListOf<LoginResult>()
        off.loginResultEvent.into(none)
        off.start()
        idle()
        assertEquals(listOf<LoginResult>(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)), none)
    }

    @Test
    fun theBiometricLoginStopsOnAHiddenNumberInItsTexts() {
        val stop = assertThrows(NumberFormatException::class.java) {
            SAuthBioLoginViewModel_Factory.newInstance(loginWithSAuth, CheckSAuthStatusUseCase(sAuth),
                GetAutoLoginStatusUseCase(login), GetAuthBioRegisteredUseCase(cert), content, IncreaseLoginFailCountUseCase(login),
                GetSAuthPinRegisterUseCase(login), IsSystemErrorPopupUseCase(systemError))
        }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofText" })
    }
}
