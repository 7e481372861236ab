package com.selrilia.supersol.presentation.ui.login.auth.sauth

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
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetHidePatternUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.IncreaseLoginFailCountUseCase
import com.selrilia.domain.usecase.IsSystemErrorPopupUseCase
import com.selrilia.domain.usecase.LoginWithSAuthUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import com.selrilia.domain.usecase.ProcessWithLoginResultUseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SignSAuthAndEncryptSe2eUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText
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

/** The SAuth pattern login: its status from SAuth, a too-short pattern, a wrong one, too many, and a login. */
@RunWith(RobolectricTestRunner::class)
class SAuthPatternLoginViewModelTest {
    private val calls = mutableListOf<String>()
    private var signResult: DomainResult<String> = DomainResult.Success("signed")
    private var patternStatus = SAuthStatus(true, 0)
    private var certPatternFails = 0
    private val user = LoginUserModel(
        LoginUserType.SPLUS_APP_USER, "", "", "", "", true, false, true, false, "", false, "", "", "G1",
        LoginUserAuthType.SPLUS_APP_USER_AUTH, "", ""
    )
    private val loggedIn = LoginResultModel.Success(LoginMethod.SAUTH_PATTERN, "g", user, JsonObjectString("{}"), null, null, "N")

    private val sAuth = fake<SAuthRepository> { m, _ ->
        calls += m
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("token")
            "sign" -> signResult
            "checkStatus" -> SAuthStatusModel.Enabled(SAuthStatus(true, 0), SAuthStatus(true, 0), patternStatus, SAuthStatus(true, 0))
            else -> error(m)
        }
    }
    private val login = fake<LoginRepository> { m, _ ->
        calls += m
        when (m) {
            "loginWithSAuth" -> loggedIn
            "getAutoLoginStatus", "getHidePattern", "isRegisterSAuthPin" -> false
            else -> Unit
        }
    }
    private val reductionSign = fake<ReductionSignRepository> { m, _ -> if (m == "makeLoginContent") DomainResult.Success("content") else error(m) }
    private val cert = fake<ShinhanCertRepository> { m, _ -> if (m == "getShinhanCertPatternFailCount") certPatternFails else error(m) }
    private val systemError = fake<SystemErrorInfoRepository> { m, _ -> error(m) }

    private val viewModel = SAuthPatternLoginViewModel(
        LoginWithSAuthUseCase(
            TranslateToSimpleTokenUseCase(sAuth), SignSAuthAndEncryptSe2eUseCase(sAuth), login, ProcessWithLoginResultUseCase(login),
            MakeReductionSignLoginContentUseCase(reductionSign), GetSAuthPinRegisterUseCase(login),
        ),
        CheckSAuthStatusUseCase(sAuth), GetAutoLoginStatusUseCase(login), GetHidePatternUseCase(login), SetHidePatternUseCase(login),
        MakeReductionSignLoginContentUseCase(reductionSign), IncreaseLoginFailCountUseCase(login), GetSAuthPinRegisterUseCase(login),
        GetShinhanCertPatternFailCountUseCase(cert), IsSystemErrorPopupUseCase(systemError),
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val uiEvents = mutableListOf<SAuthPatternLoginUiEvent>()
    private val results = mutableListOf<SAuthPatternLoginResultEvent>()

    private fun started(): SAuthPatternLoginViewModel {
        scope.launch { viewModel.uiEvent.collect { uiEvents += it } }
        scope.launch { viewModel.loginResultEvent.collect { results += it } }
        viewModel.start(LanteNiaEndpoint.SUPER_SOL)
        ShadowLooper.idleMainLooper()
        return viewModel
    }

    private fun draw(tooShort: Boolean = false) {
        viewModel.performLogin("pattern-unique", tooShort)
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun text(value: UiText) = (value as UiText.StringResource).let { listOf(it.id) + it.args }

    @Test
    fun statusFollowsSAuthAndTheCertificatesPatternFailCount() {
        assertEquals(SAuthPatternLoginStatus.Ready, started().status.value)

        certPatternFails = 5
        viewModel.start(LanteNiaEndpoint.SUPER_SOL)
        ShadowLooper.idleMainLooper()
        assertEquals(SAuthPatternLoginStatus.FailCountOver, viewModel.status.value)
        assertEquals(false, viewModel.canPatternLogin.value)

        patternStatus = SAuthStatus(false, -1)
        viewModel.start(LanteNiaEndpoint.SUPER_SOL)
        ShadowLooper.idleMainLooper()
        assertEquals(SAuthPatternLoginStatus.NotRegistered, viewModel.status.value)
        assertEquals(listOf(R.string.login_sauth_pattern_register_label), text(viewModel.registerButtonLabel.value))
    }

    @Test
    fun aTooShortPatternIsNotSentAndResetsThePad() {
        started()
        draw(tooShort = true)

        assertEquals(listOf(R.string.pattern_too_shorts), text(viewModel.errorMessage.value))
        assertTrue(uiEvents.last() == SAuthPatternLoginUiEvent.ResetPattern(isDelayReset = true))
        assertTrue("sign" !in calls)
    }

    @Test
    fun aWrongPatternIsCountedAndTooManyLockIt() {
        started()
        signResult = DomainResult.Failure(SAuthError("E2", "not match"))
        patternStatus = SAuthStatus(true, 2)
        draw()
        assertEquals(SAuthPatternLoginStatus.InvalidCredential(2), viewModel.status.value)
        assertEquals(listOf(R.string.login_sauth_pattern_fail_desc_format, "2"), text(viewModel.errorMessage.value))
        assertEquals(1, calls.count { it == "increaseLoginFailCount" })

        patternStatus = SAuthStatus(true, 5)
        draw()
        assertEquals(SAuthPatternLoginStatus.FailCountOver, viewModel.status.value)
        assertTrue(uiEvents.last() is SAuthPatternLoginUiEvent.ShowGoReRegisterFailDialog)

        val signs = calls.count { it == "sign" }
        draw()
        assertEquals("a locked pattern is not sent", signs, calls.count { it == "sign" })
    }

    @Test
    fun aRightPatternLogsInWithTheUsersFlags() {
        started()
        draw()

        assertEquals(
            listOf(SAuthPatternLoginResultEvent.Success(LoginResult.Success(false, true, true, false, "G1"))),
            results,
        )
    }
}
