package com.selrilia.supersol.presentation.ui.login.devci

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.remote.TestCiRemoteDataSource
import com.selrilia.data.remote.api.DevCiApi
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.repository.TestCiRepositoryImpl_Factory
import com.selrilia.domain.fake
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.SessionTimerRepository
import com.selrilia.domain.usecase.GetRememberTestCiUseCase
import com.selrilia.domain.usecase.GetTestCIsUseCase
import com.selrilia.domain.usecase.LoginWithTestCiUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.RevokeAllSAuthUseCase
import com.selrilia.domain.usecase.ProcessWithLoginResultUseCase
import com.selrilia.domain.usecase.SaveTestCiUseCase
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The developer CI login's view model as its Hilt factory makes it, on the real use cases and the real test-CI
 * repository (kept in preferences); the login repository is a fake of the domain interface (the real one calls the
 * bank's host, whose answers stop on hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class DevCiLoginViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val testCis = TestCiRepositoryImpl_Factory.newInstance(app,
        TestCiRemoteDataSource(fake<DevCiApi> { m, _ -> error(m) }, fake<LocalDataQuery> { m, _ -> error(m) }))
    private val sent = mutableListOf<TestCiLoginModel>()
    private val calls = mutableListOf<String>()
    private val user = LoginUserModel(LoginUserType.SPLUS_APP_USER, "", "", "", "", false, false, false, false, "", false, "",
        "", "", LoginUserAuthType.SPLUS_APP_USER_AUTH, "", "")
    private val login = fake<LoginRepository> { m, args ->
        calls += m
        if (m == "loginWithTestCi") {
            sent += args[0] as TestCiLoginModel
            LoginResultModel.Success(LoginMethod.DEV_CI, "g", user, JsonObjectString("{}"), null, null, "N")
        } else Unit
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theRememberedCiIsRestoredAndTheChosenAppOpensAfterLogoutAndLoginWithIt() {
        val remembered = TestCiModel(1, "kim", "ci-1", "", true, "gcn", "rsn", "desc", "cn", "dev", "Y", "Y", "N", "010",
            "20261215", "scm", "serial", "sms", "kbn", "token", "j1", "20261214")
        runBlocking { testCis.saveTestCI(remembered) }
        val model = DevCiLoginViewModel_Factory.newInstance(GetTestCIsUseCase(testCis), SaveTestCiUseCase(testCis),
            GetRememberTestCiUseCase(testCis), LoginWithTestCiUseCase(login, ProcessWithLoginResultUseCase(login)))
        // As the Hilt factory's get() does: the base view model's logout.
        BaseViewModel_MembersInjector.injectLogoutUseCase(model, LogoutUseCase(login,
            fake<SessionTimerRepository> { m, _ -> calls += m; Unit }, fake<DeviceUserRepository> { m, _ -> error(m) },
            RevokeAllSAuthUseCase(fake<SAuthRepository> { m, _ -> error(m) })))
        ShadowLooper.idleMainLooper()
        assertEquals("kim", model.name.value)
        val events = mutableListOf<DevCiLoginUiEvent>()
        scope.launch { model.uiEvent.collect { events += it } }

        model.emitLoginUiEvent(DevCiLoginUiEvent.SelectSPCi)
        ShadowLooper.idleMainLooper()
        assertEquals("an S+ CI choice goes on at once", emptyList<String>(), calls)
        model.emitLoginUiEvent(DevCiLoginUiEvent.GoMain)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(DevCiLoginUiEvent.SelectSPCi, DevCiLoginUiEvent.GoMain), events)
        assertEquals(listOf("logout", "killSessionTimer", "loginWithTestCi"), calls)
        val ci = sent.single().testCi
        assertEquals(listOf("kim", "ci-1", "TEST_kim"), listOf(ci.name, ci.ci, ci.keyword))
        assertEquals(ci, runBlocking { testCis.getRememberTestCi() })
    }
}
