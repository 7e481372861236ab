package com.selrilia.supersol.presentation.ui.sauth.registration

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.LanteNiaRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase
import com.selrilia.domain.usecase.GetSAuthRefCodeUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinUniqueUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase
import com.selrilia.supersol.presentation.R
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
 * SAuth registration (PIN, pattern; biometrics stop in their texts) through the view models their Hilt factories make, on the real use
 * cases. The SAuth, keypad and login repositories are fakes of the domain interfaces: the real ones call the SAuth
 * SDK client and the bank's hosts, whose answers stop on hidden values here (see the data tests).
 */
@RunWith(RobolectricTestRunner::class)
class SAuthRegistrationViewModelsTest : ViewModelFlows() {
    private val calls = mutableListOf<String>()
    private var validation: DomainResult<ValidationResponseModel> = DomainResult.Success(ValidationResponseModel.Validate)
    private var pinRegistered = true
    private val sAuth = fake<SAuthRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("token-" + (args[0] as SimpleTokenTranslateType).authType)
            "getRefCode" -> DomainResult.Success("ref")
            "registerPin", "addAuthType" -> DomainResult.Success("ok")
            else -> error(m)
        }
    }
    private val login = fake<LoginRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "isRegisterSAuthPin" -> pinRegistered
            "getSAuthPinUnique" -> "pin-unique"
            else -> Unit
        }
    }
    private val cert = fake<ShinhanCertRepository> { m, args -> calls += "$m$args"; Unit }
    private val keypad = fake<LanteNiaRepository> { m, args -> calls += "$m$args"; validation }

    private fun pinViewModel() = SAuthPinRegistrationViewModel_Factory.newInstance(
        SetSAuthPinUniqueUseCase(login), SetSAuthPinRegisterUseCase(login), ValidationSAuthPinUseCase(keypad), sAuth,
        GetSAuthRefCodeUseCase(sAuth), TranslateToSimpleTokenUseCase(sAuth), SetSAuthPatternRegisterUseCase(login),
        SetAuthBioRegisteredUseCase(cert), SetSAuthPinFailCountUseCase(login),
    )

    @Test
    fun aPinEnteredTwiceIsRegisteredAndBecomesTheOnlyMethod() {
        val model = pinViewModel()
        val events = mutableListOf<SAuthPinRegistrationUiEvent>()
        model.uiEvent.into(events)
        model.start(LanteNiaEndpoint.SUPER_SOL)
        model.performInput("pin-1", "enc", "19900101", "010")
        idle()
        assertEquals(SAuthPinRegistrationViewModel.InputStep.CONFIRM, model.commonMessage.value)

        model.performInput("pin-1", "enc", "19900101", "010")
        idle()

        assertEquals(SAuthPinRegistrationUiEvent.ResponsePin("token-PIN"), events.last())
        assertTrue(calls.toString(), calls.containsAll(listOf("registerPin[ref, token-PIN]", "setSAuthPinUnique[pin-1]",
            "addAuthType[token-PIN, AUTO, null, PIN]", "setRegisterSAuthPin[true]", "setRegisterSAuthPattern[false]",
            "setAuthBioRegisterStatus[false]", "setSAuthPinFailCount[0]")))
        assertEquals("only the first entry is checked by the server", 1, calls.count { it.startsWith("checkValidation") })
    }

    @Test
    fun aRefusedOrUnmatchedPinStaysOnTheFirstStep() {
        val model = pinViewModel()
        model.start(LanteNiaEndpoint.SUPER_SOL)
        validation = DomainResult.Success(ValidationResponseModel.Invalid("E1", "too easy"))
        model.performInput("pin-1", "enc", "19900101", "010")
        idle()
        assertEquals("too easy".asUiText(), model.errorMessage.value)
        assertEquals(SAuthPinRegistrationViewModel.InputStep.FIRST, model.commonMessage.value)

        validation = DomainResult.Success(ValidationResponseModel.Validate)
        model.performInput("pin-1", "enc", "19900101", "010")
        model.performInput("pin-2", "enc", "19900101", "010")
        idle()
        assertEquals(listOf<Any>(R.string.pin_sauth_register_error_1), key(model.errorMessage.value))
        assertEquals(SAuthPinRegistrationViewModel.InputStep.FIRST, model.commonMessage.value)
        assertTrue(calls.none { it.startsWith("registerPin") || it.startsWith("addAuthType") })
    }

    private fun patternViewModel() = SAuthPatternRegistrationViewModel_Factory.newInstance(
        GetSAuthPinRegisterUseCase(login), GetSAuthPinUniqueUseCase(login),
        RegisterSAuthPatternV2UseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth)), SetSAuthPatternRegisterUseCase(login),
    )

    @Test
    fun aPatternDrawnTwiceIsAddedUnderTheSavedPin() {
        val model = patternViewModel()
        val events = mutableListOf<SAuthPatternRegistrationUiEvent>()
        model.uiEvent.into(events)
        model.start(LanteNiaEndpoint.SUPER_SOL)
        model.performInput("pattern-1", tooSimple = false)
        model.performInput("pattern-1", tooSimple = false)
        idle()

        assertEquals(SAuthPatternRegistrationUiEvent.Success("token-PATTERN"), events.last())
        assertTrue(calls.toString(), calls.containsAll(listOf("addAuthType[token-PIN, PATTERN, token-PATTERN, PIN]",
            "setRegisterSAuthPattern[false]", "setRegisterSAuthPattern[true]")))
    }

    @Test
    fun aPatternIsCheckedOnceThenMatchedAndWithoutAPinTheCertificatePinIsAsked() {
        pinRegistered = false
        val model = patternViewModel()
        val events = mutableListOf<SAuthPatternRegistrationUiEvent>()
        model.uiEvent.into(events)
        model.start(LanteNiaEndpoint.SUPER_SOL)
        assertEquals(listOf<Any>(R.string.register_shinhan_cert_pattern_title), key(model.titleText.value))

        model.performInput("simple", tooSimple = true)
        idle()
        assertEquals(listOf<Any>(R.string.pattern_too_simple), key(model.errorMessage.value))
        assertEquals(SAuthPatternRegistrationUiEvent.ResetPattern(true), events.last())

        model.performInput("pattern-1", tooSimple = false)
        model.performInput("pattern-2", tooSimple = false)
        idle()
        assertEquals(listOf<Any>(R.string.pattern_registration_not_match_msg), key(model.errorMessage.value))
        assertEquals(listOf<Any>(R.string.pattern_registration_first_title), key(model.commonMessage.value))

        model.performInput("pattern-3", tooSimple = false)
        model.performInput("pattern-3", tooSimple = false)
        idle()
        assertEquals(SAuthPatternRegistrationUiEvent.RequestPinAuth("pattern-3"), events.last())
        assertTrue(calls.none { it.startsWith("addAuthType") })
    }

    @Test
    fun theBiometricRegistrationStopsOnAHiddenNumberInItsTexts() {
        val stop = assertThrows(NumberFormatException::class.java) {
            SAuthBioRegistrationViewModel_Factory.newInstance(GetSAuthPinRegisterUseCase(login),
                RegisterSAuthBioV2UseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth)), GetSAuthPinUniqueUseCase(login),
                SetSAuthBioRegisterUseCase(login, cert))
        }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofStrings" })
    }
}
