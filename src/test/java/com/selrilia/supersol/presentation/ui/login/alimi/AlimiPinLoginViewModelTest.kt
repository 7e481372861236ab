package com.selrilia.supersol.presentation.ui.login.alimi

import com.selrilia.domain.fake
import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.AlimiPinRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SystemErrorInfoRepository
import com.selrilia.domain.usecase.IsAlimiPinFailCountExceedUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithAlimiPinUseCase
import com.selrilia.domain.usecase.NeedAlimiPinLoginGuideShowUseCase
import com.selrilia.domain.usecase.ProcessWithLoginResultUseCase
import com.selrilia.domain.usecase.SetAlimiPinFailCountExceedUseCase
import com.selrilia.supersol.presentation.ui.login.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The Alimi PIN login's view model as its Hilt factory makes it, on the real use cases; the login, Alimi PIN and Alimi
 * compat repositories are fakes of the domain interfaces (the real login calls the bank's host, whose answers stop on
 * hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class AlimiPinLoginViewModelTest {
    private val calls = mutableListOf<String>()
    private var needPinChange = false
    private var answer: LoginResultModel? = null
    private fun user() = LoginUserModel(LoginUserType.SPLUS_APP_USER, "", "", "", "", false, false, false, needPinChange, "",
        false, "", "", "G1", LoginUserAuthType.SPLUS_APP_USER_AUTH, "", "")
    private val login = fake<LoginRepository> { m, args ->
        calls += m.substringBefore('-') + args
        if (m.startsWith("loginWithAlimiPin")) answer ?: LoginResultModel.Success(LoginMethod.ALIMI_PIN, "g", user(),
            JsonObjectString("{}"), null, null, "N") else Unit
    }
    private val alimiPin = fake<AlimiPinRepository> { m, _ -> calls += m; if (m == "isFailCountExceed") false else Unit }
    private val compat = fake<AlimiCompatRepository> { m, _ ->
        when (m) {
            "getLoginType" -> AlimiLoginType.values().first()
            "whenToShowAlimiPinLoginGuide" -> 0L
            else -> error(m)
        }
    }
    private val model = AlimiPinLoginViewModel_Factory.newInstance(NeedAlimiPinLoginGuideShowUseCase(compat),
        LoginWithAlimiPinUseCase(login, ProcessWithLoginResultUseCase(login), SetAlimiPinFailCountExceedUseCase(alimiPin)),
        IsAlimiPinFailCountExceedUseCase(alimiPin), IsSystemErrorPopupUseCase(fake<SystemErrorInfoRepository> { _, _ -> null }))
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val results = mutableListOf<AlimiPinLoginResultEvent>()
    private val events = mutableListOf<AlimiPinLoginUiEvent>()

    @After
    fun tearDown() = scope.cancel()

    private fun started() {
        scope.launch { model.loginResultEvent.collect { results += it } }
        scope.launch { model.uiEvent.collect { events += it } }
        model.start()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theAlimiPinLogsInAfterTheGuideAndAPinDueForChangeIsChangedFirst() {
        started()
        assertEquals(AlimiPinLoginStatus.Ready, model.uiState.value)
        assertEquals(listOf<AlimiPinLoginUiEvent>(AlimiPinLoginUiEvent.ShowLoginGuide), events)

        needPinChange = true
        model.performLogin("pin")
        ShadowLooper.idleMainLooper()
        assertTrue("the login waits for the PIN change", results.isEmpty())
        (events.last() as AlimiPinLoginUiEvent.GoAlimiPinChange).onResult(true)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(AlimiPinLoginResultEvent.Success(LoginResult.Success(false, false, false, false, "G1"))), results)
        assertEquals("loginWithAlimiPin[pin]", calls.first { it.startsWith("loginWithAlimiPin") })
    }

    @Test
    fun tooManyWrongPinsLockTheLoginAndAMissingOneAsksForRegistration() {
        started()
        answer = LoginResultModel.InvalidCredential(LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED, "", 5)
        model.performLogin("pin")
        ShadowLooper.idleMainLooper()
        assertEquals(AlimiPinLoginStatus.FailCountOver, model.uiState.value)
        assertTrue("setFailCountExceed" in calls)

        answer = LoginResultModel.InvalidCredential(LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL, "")
        model.performLogin("pin")
        ShadowLooper.idleMainLooper()
        assertEquals(AlimiPinLoginStatus.NotRegistered, model.uiState.value)
        assertTrue(results.isEmpty())
    }
}
