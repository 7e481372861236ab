package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.fake
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository
import com.selrilia.domain.repository.IntroRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.SystemErrorInfoRepository
import com.selrilia.domain.usecase.*
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The login screen's view model as its Hilt factory makes it, on the real use cases: which login screen opens, and the
 * certificate check before a certificate login. The login, intro, device-user and SAuth repositories are fakes of the
 * domain interfaces (the real ones read the bank's hosts, whose answers stop on hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private var latest: LoginMethod? = LoginMethod.ALIMI_PIN
    private var master: LoginMethod? = null
    private var pinSet = false
    private var pinFails = 0
    private var emergency = false
    private var userType = DeviceUserTypeModel.SPLUS_APP_USER_SAUTH
    private val login = fake<LoginRepository> { m, _ ->
        when (m) {
            "getLatestLoginMethodOrNull" -> latest
            "getMasterLoginMethodOrNull" -> master
            "isRegisterSAuthPin" -> pinSet
            "getSAuthPinFailCount" -> pinFails
            else -> error(m)
        }
    }
    private val intro = fake<IntroRepository> { m, _ ->
        when (m) {
            "isEmergencyLoginEnabled" -> emergency
            "fetchSPlusIntro" -> DomainResult.Failure(NetworkError(IOException("offline")))
            else -> error(m)
        }
    }
    private val deviceUser = fake<DeviceUserRepository> { m, _ ->
        if (m == "fetchDeviceUser") DomainResult.Failure(NetworkError(IOException("offline"))) else error(m)
    }
    private val userTypes = fake<DeviceUserTypeRepository> { _, _ -> userType }
    private val model = LoginViewModel_Factory.newInstance(
        GetLatestLoginMethodOrNullUseCase(login), GetMasterLoginMethodOrNullUseCase(login),
        CheckShinhanCertStatusUseCase(deviceUser), GetLoginModeUseCase(intro), GetDeviceUserTypeUseCase(userTypes),
        GetSAuthPinRegisterUseCase(login), GetSAuthPinFailCountUseCase(login),
        IsSystemErrorPopupUseCase(fake<SystemErrorInfoRepository> { _, _ -> null }), IsDeviceUserRegisteredUseCase(userTypes),
        FetchSPlusIntroUseCase(intro),
        AddLoginTypeNotificationUseCase(fake<SAuthRepository> { m, _ -> error(m) }, GetCachedSpDeviceUser(deviceUser)),
        FetchDeviceUserByNotSHCertUseCase(deviceUser),
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val screens = mutableListOf<LoginUiType>()
    private val events = mutableListOf<LoginUiEvent>()

    @After
    fun tearDown() = scope.cancel()

    private fun start(type: LoginUiType) {
        scope.launch { model.changeLoginUiEvent.collect { screens += it } }
        scope.launch { model.loginUiEvent.collect { events += it } }
        model.start(type)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theLatestLoginMethodOpensItsScreenAndAnUnregisteredDeviceNone() {
        start(LoginUiType.LATEST)
        assertEquals(listOf(LoginUiType.ALIMI_PIN), screens)
        assertEquals("a user without a certificate", ShinhanCertStatusResult.Success(ShinhanCertStatus.NOT_ISSUED),
            model.shinhanCertStatusResult.value)

        userType = DeviceUserTypeModel.NOT_REGISTERED
        model.start(LoginUiType.LATEST)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LoginUiType.ALIMI_PIN), screens)
        assertEquals(listOf<LoginUiEvent>(LoginUiEvent.DeviceUserNotRegistered), events)
    }

    @Test
    fun theLoginScreenFollowsTheLoginModeAndTheMasterMethod() {
        fun type() = runBlocking { model.computeLoginUiTypeByLatestLoginMethod() }
        latest = LoginMethod.SAUTH_AUTO
        master = LoginMethod.SHINHAN_CERT_PATTERN
        assertEquals("auto login falls back to the master method", LoginUiType.SHINHAN_CERT_PATTERN, type())
        latest = null
        assertEquals(LoginUiType.SELECT, type())

        emergency = true
        pinSet = true
        assertEquals("emergency login with a PIN", LoginUiType.SAUTH_PIN, type())
        pinSet = false
        userType = DeviceUserTypeModel.SPLUS_APP_USER
        latest = LoginMethod.SHINHAN_CERT_PIN
        assertEquals("a certificate user's emergency login is the pattern", LoginUiType.SAUTH_PATTERN, type())
    }

    @Test
    fun aCertificateLoginWaitsForTheCertificatesStatusAndAFailedCheckIsShown() {
        userType = DeviceUserTypeModel.SPLUS_APP_USER
        start(LoginUiType.SHINHAN_CERT_PIN)

        assertTrue(screens.isEmpty())
        assertTrue(events.single() is LoginUiEvent.ShowShinhanCertStatusCheckFailDialog)
        assertTrue(model.shinhanCertStatusResult.value is ShinhanCertStatusResult.Failure)
    }

    @Test
    fun aPinFailedFiveTimesAsksForItsReRegistration() {
        pinSet = true
        pinFails = 5
        start(LoginUiType.SAUTH_PIN)
        model.checkShinhanCertStatusIfNeed()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<LoginUiEvent>(LoginUiEvent.SAuthPinFailCountOver), events)
    }
}
