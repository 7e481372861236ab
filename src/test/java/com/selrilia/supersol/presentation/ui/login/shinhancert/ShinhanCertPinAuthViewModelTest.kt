package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.RevokeAllSAuthUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs
import com.selrilia.supersol.presentation.model.UiText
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

/** The certificate PIN screen's view model: a PIN check (right, wrong, the last try) and a pattern registration. */
@RunWith(RobolectricTestRunner::class)
class ShinhanCertPinAuthViewModelTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var pinAnswer = answer("", simpleToken = "cert-token")

    private fun answer(errCd: String, simpleToken: String? = null, errors: Int = 0) =
        DomainResult.Success(PinAuthResponseModel(errCd, "", "", "", "7", "c", simpleToken, "", "", false, errors, 5))

    private val cert = fake<ShinhanCertRepository> { m, a ->
        calls += m to a
        when (m) {
            "verifyAuthPin", "registerSimpleToken", "unregisterSimpleToken" -> pinAnswer
            else -> Unit
        }
    }
    private val sAuth = fake<SAuthRepository> { m, a ->
        calls += m to a
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("pattern-token")
            "getRefCode" -> DomainResult.Success("ref")
            "registerPattern", "addAuthType" -> DomainResult.Success(Unit)
            else -> error(m)
        }
    }
    private val login = fake<LoginRepository> { m, a -> calls += m to a; Unit }

    private val viewModel = ShinhanCertPinAuthViewModel(
        RequestAuthPinUseCase(cert), RegisterShinhanCertSimpleTokenUseCase(cert), UnregisterSimpleTokenUseCase(cert),
        RegisterSAuthPatternAndAutoUseCase(
            sAuth, GetSAuthRefCodeUseCase(sAuth), RevokeAllSAuthUseCase(sAuth), TranslateToSimpleTokenUseCase(sAuth),
            SetShinhanCertPatternEnabledUseCase(cert), SetShinhanCertPatternFailCountUseCase(cert),
        ),
        RegisterSAuthBioUseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth)), SetShinhanCertPatternFailCountUseCase(cert),
        SetShinhanCertPatternEnabledUseCase(cert), SetAuthBioRegisteredUseCase(cert), SetAutoLoginStatusUseCase(login),
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<ShinhanCertPinAuthUi>()
    private val auth = ShinhanCertPinAuthArgs.Auth(ShinhanCertPinAuthArgs.Auth.Action.DEFAULT, "7", "device", "cus")

    private fun input(request: ShinhanCertPinAuthArgs): ShinhanCertPinAuthUi {
        if (events.isEmpty()) scope.launch { viewModel.uiEvent.collect { events += it } }
        viewModel.performInput("pin-se2e", request)
        ShadowLooper.idleMainLooper()
        return events.last()
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aRightPinHandsOnTheCertificatesToken() {
        assertEquals(ShinhanCertPinAuthUi.Success("pin-se2e", "cert-token", null), input(auth))
        assertEquals(listOf("7", "device", "cus", "pin-se2e"), calls.single { it.first == "verifyAuthPin" }.second)
    }

    @Test
    fun aWrongPinShowsItsCountAndTheLastTryLocks() {
        pinAnswer = answer("E100", errors = 3)
        val wrong = input(auth) as ShinhanCertPinAuthUi.WrongPinNumber
        assertEquals(listOf(R.string.login_shinhan_cert_pin_auth_no_match_error_msg, "3", "5"), text(wrong.message))
        assertEquals(wrong.message, viewModel.errorMessage.replayCache.single())

        pinAnswer = answer("E100", errors = 5)
        val locked = input(auth) as ShinhanCertPinAuthUi.LockAuth
        assertEquals(listOf(R.string.login_shinhan_cert_pin_auth_too_many_attempts), text(locked.message))
    }

    private fun text(value: UiText) = (value as UiText.StringResource).let { listOf(it.id) + it.args }

    @Test
    fun aPatternIsRegisteredWithTheCertificateUnderThePin() {
        val result = input(ShinhanCertPinAuthArgs.RegisterPattern("7", "01", "pattern-unique"))

        assertEquals(ShinhanCertPinAuthUi.Success("pin-se2e", "cert-token", "pattern-token"), result)
        assertEquals(listOf("pin-se2e", "01", "7", SAuthTypeModel.PATTERN, "pattern-token"), calls.single { it.first == "registerSimpleToken" }.second)
        val steps = calls.map { it.first }
        assertEquals(
            listOf("registerPattern", "addAuthType", "registerSimpleToken", "setAutoLoginStatus"),
            steps.filter { it in setOf("registerPattern", "addAuthType", "registerSimpleToken", "setAutoLoginStatus") },
        )
        assertEquals("the pattern is enabled after the certificate took its token", listOf(true, "7"),
            calls.last { it.first == "setShinhanCertPatternEnabled" }.second)
        assertEquals(listOf(0), calls.last { it.first == "setShinhanCertPatternFailCount" }.second)
        assertEquals(listOf(true), calls.single { it.first == "setAutoLoginStatus" }.second)
    }
}
