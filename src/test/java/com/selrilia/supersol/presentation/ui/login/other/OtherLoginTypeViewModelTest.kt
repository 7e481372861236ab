package com.selrilia.supersol.presentation.ui.login.other

import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.UnRegisterResult

/**
 * The other-login sheet's view model as its Hilt factory makes it, on the real use cases; the login, certificate,
 * SAuth and reduction-sign repositories are fakes of the domain interfaces (the real ones call the bank's hosts).
 */
@RunWith(RobolectricTestRunner::class)
class OtherLoginTypeViewModelTest {
    private val login = fake<LoginRepository> { m, _ ->
        when (m) {
            "isRegisterSAuthPin", "getAutoLoginStatus" -> true
            "isRegisterSAuthPattern", "isRegisterSAuthBio" -> false
            "getLoginFailCount" -> 5
            else -> error(m)
        }
    }
    private val cert = fake<ShinhanCertRepository> { m, _ -> m == "getAuthBioRegisterStatus" }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theSheetShowsTheRegisteredMethodsAndUnregistersBiometricsWithTheLoginContent() {
        val model = OtherLoginTypeViewModel_Factory.newInstance(GetSAuthPinRegisterUseCase(login),
            GetSAuthPatternRegisterUseCase(login, cert), GetSAuthBioRegisterUseCase(login, cert),
            MakeReductionSignLoginContentUseCase(fake<ReductionSignRepository> { _, _ -> DomainResult.Success("content") }),
            GetAutoLoginStatusUseCase(login),
            AddLoginTypeNotificationUseCase(fake<SAuthRepository> { m, _ -> error(m) },
                GetCachedSpDeviceUser(fake<DeviceUserRepository> { m, _ -> error(m) })),
            GetPatternFailCountUseCase(login))
        val events = mutableListOf<UnRegisterResult>()
        scope.launch { model.uiEvent.collect { events += it } }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false, true, true),
            listOf(model.isRegisterPin.value, model.isRegisterPattern.value, model.isRegisterBio.value, model.isLock.value))

        model.onBioUnRegisterClick()
        ShadowLooper.idleMainLooper()
        assertEquals(UnRegisterResult.UnRegister("content", true), events.last())
    }
}
