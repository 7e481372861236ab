package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.fake
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel
import com.selrilia.domain.model.SAuthStatus
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.*
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPatternUiType
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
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
 * SAuth authentication screens' view models as their Hilt factories make them, on the real use cases. The SAuth,
 * login and reduction-sign repositories are fakes of the domain interfaces (the real ones call the SAuth SDK client
 * and the bank's hosts, whose answers stop on hidden values here). The PIN and biometric ones stop in their texts.
 */
@RunWith(RobolectricTestRunner::class)
class SAuthAuthViewModelsTest : ViewModelFlows() {
    private val calls = mutableListOf<String>()
    private var sign: DomainResult<String> = DomainResult.Success("signed")
    private var patternStatus = SAuthStatus(true, 0)
    private val sAuth = fake<SAuthRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("token-" + (args[0] as SimpleTokenTranslateType).authType)
            "sign" -> sign
            "checkStatus" -> SAuthStatusModel.Enabled(SAuthStatus(true, 0), SAuthStatus(true, 0), patternStatus, SAuthStatus(true, 0))
            else -> error(m)
        }
    }
    private var loginAnswer: LoginResultModel? = null
    private val login = fake<LoginRepository> { m, args -> calls += "$m$args"; if (m == "getHidePattern") true else if (m == "loginWithSAuth") loginAnswer else null }
    private val reductionSign = fake<ReductionSignRepository> { _, _ -> DomainResult.Success("content") }

    private val translate = TranslateToSimpleTokenUseCase(sAuth)
    private val content = MakeReductionSignLoginContentUseCase(reductionSign)
    private fun newModel() = SAuthPatternAuthViewModel_Factory.newInstance(
        CheckSAuthStatusUseCase(sAuth), GetHidePatternUseCase(login), SetHidePatternUseCase(login),
        AuthSAuthPatternUseCase(content, translate, SignSAuthAndEncryptSe2eUseCase(sAuth)),
        AuthSAuthPatternV2UseCase(sAuth, content, translate),
        AuthForSAuthPinRegisterUseCase(translate, content, SignSAuthAndEncryptSe2eUseCase(sAuth)),
        LoginWithSAuthV2UseCase(login), translate, SignSAuthTypeUseCase(sAuth, translate),
    )
    private val model = newModel()
    private val results = mutableListOf<SAuthPatternAuthResult>()
    private val events = mutableListOf<SAuthPatternAuthUiEvent>()

    private fun started(next: NextAfterAuth, original: String = ""): SAuthPatternAuthViewModel {
        model.authResultEvent.into(results)
        model.uiEvent.into(events)
        model.start(LanteNiaEndpoint.SUPER_SOL, SAuthPatternArgs(SAuthPatternUiType.Auth, "", original,
            AuthProcess(AuthUiType.SAUTH_PATTERN, AuthFrom.RE_REGISTER, next)))
        idle()
        return model
    }

    @Test
    fun aPatternThatEndsTheFlowAnswersTheSignedLoginContent() {
        started(NextAfterAuth.FINISH).performInput("pattern", false)
        idle()

        assertEquals(true, model.hidePattern.value)
        assertEquals(listOf(SAuthPatternAuthResult.PatternAuthSuccess(SAuthSignedDataInSe2eEncryptedModel("signed"))), results)
        assertTrue(calls.toString(), "sign[PATTERN, token-PATTERN, content]" in calls)
    }

    @Test
    fun anOriginalTextIsSignedAndAFlowThatGoesOnLogsInAndHandsOnTheToken() {
        started(NextAfterAuth.REGISTER_PIN, original = "text").performInput("pattern", false)
        idle()
        assertEquals(SAuthPatternAuthResult.SignSuccess("signed"), results.last())
        assertTrue("sign[PATTERN, token-PATTERN, text]" in calls)


        // A flow that goes on (here: PIN registration) logs in with the signed pattern and hands on its token.
        val onward = newModel()
        val answers = mutableListOf<SAuthPatternAuthResult>()
        onward.authResultEvent.into(answers)
        val process = AuthProcess(AuthUiType.SAUTH_PATTERN, AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_PIN)
        onward.start(LanteNiaEndpoint.SUPER_SOL, SAuthPatternArgs(authProcess = process))
        onward.performInput("pattern", false)
        idle()
        assertEquals(listOf(SAuthPatternAuthResult.Success(AuthResult.Success(process, "token-PATTERN"))), answers)
        assertTrue(calls.any { it.startsWith("loginWithSAuth") })
    }

    @Test
    fun aRefusedLoginHandsOnNoToken() {
        loginAnswer = LoginResultModel.InvalidCredential(LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY, "refused")
        val answers = mutableListOf<SAuthPatternAuthResult>()
        model.authResultEvent.into(answers)
        model.start(LanteNiaEndpoint.SUPER_SOL, SAuthPatternArgs(authProcess =
            AuthProcess(AuthUiType.SAUTH_PATTERN, AuthFrom.RE_REGISTER, NextAfterAuth.REGISTER_PIN)))
        model.performInput("pattern", false)
        idle()

        assertTrue(calls.any { it.startsWith("loginWithSAuth") })
        assertEquals(emptyList<SAuthPatternAuthResult>(), answers)
    }

    @Test
    fun wrongPatternsAreCountedUntilThePadIsDisabled() {
        started(NextAfterAuth.FINISH)
        sign = DomainResult.Failure(SAuthError("E2", "not match"))
        patternStatus = SAuthStatus(true, 2)
        model.performInput("pattern", false)
        idle()
        assertEquals(listOf<Any>(R.string.login_sauth_pattern_fail_desc_format, "2"), key(model.errorMessage.value))
        assertEquals(SAuthPatternAuthUiEvent.ResetPattern(false), events.last())

        patternStatus = SAuthStatus(true, 5)
        model.performInput("pattern", false)
        idle()
        assertEquals(listOf<Any>(R.string.auth_sauth_pattern_fail_over_desc),
            key((events[events.size - 2] as SAuthPatternAuthUiEvent.PatternDisable).msg))

        model.performInput("pa", true)
        idle()
        assertEquals(listOf<Any>(R.string.pattern_too_shorts), key(model.errorMessage.value))
        assertEquals(SAuthPatternAuthUiEvent.ResetPattern(true), events.last())
    }

    @Test
    fun anUnregisteredPatternDisablesThePadAtTheStart() {
        patternStatus = SAuthStatus(false, -1)
        started(NextAfterAuth.FINISH)

        assertEquals(listOf<Any>(R.string.auth_sauth_pattern_not_registered_desc), key(model.errorMessage.value))
        assertTrue(events.last() is SAuthPatternAuthUiEvent.PatternDisable)
    }

    @Test
    fun thePinAndBiometricAuthenticationsStopOnAHiddenNumberInTheirTexts() {
        val cert = fake<ShinhanCertRepository> { m, _ -> error(m) }
        val pin = assertThrows(NumberFormatException::class.java) {
            SAuthPinAuthViewModel_Factory.newInstance(
                AuthSAuthPinUseCase(content, translate, SignSAuthAndEncryptSe2eUseCase(sAuth)),
                AuthSAuthPinV2UseCase(content, translate, SignSAuthAndEncryptSe2eUseCase(sAuth)), SetSAuthPinRegisterUseCase(login),
                SetSAuthPatternRegisterUseCase(login), SetSAuthBioRegisterUseCase(login, cert), RevokeSAuthUseCase(sAuth),
                GetLatestLoginMethodOrNullUseCase(login), SetLatestLoginMethodUseCase(login),
                GetSAuthFailCountByTypeUseCase(sAuth), SetSAuthPinFailCountUseCase(login), SignSAuthTypeUseCase(sAuth, translate),
            )
        }
        val bio = assertThrows(NumberFormatException::class.java) {
            SAuthBioAuthViewModel_Factory.newInstance(AuthSAuthBioUseCase(content, translate, SignSAuthAndEncryptSe2eUseCase(sAuth)),
                SignSAuthTypeUseCase(sAuth, translate))
        }
        for (stop in listOf(pin, bio)) {
            assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofText" })
        }
    }
}
