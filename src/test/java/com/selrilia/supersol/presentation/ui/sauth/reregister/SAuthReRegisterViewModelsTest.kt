package com.selrilia.supersol.presentation.ui.sauth.reregister

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.fake
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.LanteNiaRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.CheckSAuthStatusUseCase
import com.selrilia.domain.usecase.GetCachedSpDeviceUser
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase
import com.selrilia.domain.usecase.SetHidePatternUseCase
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.SAuthPatternArgs
import com.selrilia.supersol.presentation.model.SAuthPinArgs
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
 * SAuth re-registration (PIN, pattern, biometrics) through the view models their Hilt factories make, on the real use
 * cases; the SAuth, keypad, login and device-user repositories are fakes of the domain interfaces (the real ones call
 * the SAuth SDK client and the bank's hosts, whose answers stop on hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class SAuthReRegisterViewModelsTest : ViewModelFlows() {
    private val calls = mutableListOf<String>()
    private var pinRegistered = true
    private var addAuthType: DomainResult<String> = DomainResult.Success("ok")
    private val sAuth = fake<SAuthRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "translateToSimpleToken" -> DomainResult.Success("token-" + (args[0] as SimpleTokenTranslateType).authType)
            "pinSimpleTokenCancel" -> DomainResult.Success(Unit)
            "addAuthType" -> addAuthType
            else -> error(m)
        }
    }
    private val login = fake<LoginRepository> { m, args -> calls += "$m$args"; if (m == "isRegisterSAuthPin") pinRegistered else Unit }
    private val keypad = fake<LanteNiaRepository> { m, args ->
        calls += "$m$args"; DomainResult.Success(ValidationResponseModel.Validate)
    }
    private val deviceUser = fake<DeviceUserRepository> { m, _ -> if (m == "getCachedSpDeviceUser") null else error(m) }

    private fun pinViewModel() = SAuthPinRegisterViewModel_Factory.newInstance(
        SetSAuthPinRegisterUseCase(login), GetSAuthPinRegisterUseCase(login),
        RegisterSAuthPinByConvertUseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth), GetCachedSpDeviceUser(deviceUser)),
        RegisterSAuthPinUseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth)), ValidationSAuthPinUseCase(keypad),
        SetSAuthPinFailCountUseCase(login),
    ).also { it.start(LanteNiaEndpoint.SUPER_SOL, SAuthPinArgs(simple = "pattern-token")) }

    @Test
    fun aNewPinEnteredTwiceIsAddedUnderTheFlowsTokenAndResetsTheFailCount() {
        val model = pinViewModel()
        val results = mutableListOf<SAuthRegisterResult>()
        model.registerResultEvent.into(results)
        model.performInput("pin-1", "enc")
        model.performInput("pin-1", "enc")
        idle()

        assertEquals(listOf(SAuthRegisterResult.Success), results)
        assertTrue(calls.toString(), calls.containsAll(listOf("checkValidationSAuthPin[SUPER_SOL, , enc, , ]",
            "addAuthType[pattern-token, PIN, token-PIN, null]", "setSAuthPinFailCount[0]")))
        assertTrue("a registered PIN is not converted", calls.none { it.startsWith("pinSimpleTokenCancel") })
    }

    @Test
    fun withoutARegisteredPinTheOldTokenIsCancelledAndAFailureKeepsTheFirstEntry() {
        pinRegistered = false
        val model = pinViewModel()
        val results = mutableListOf<SAuthRegisterResult>()
        model.registerResultEvent.into(results)
        addAuthType = DomainResult.Failure(SAuthError("E5", "refused"))
        model.performInput("pin-1", "enc")
        model.performInput("pin-1", "enc")
        idle()
        assertEquals("refused".asUiText(), model.errorMessage.value)
        assertTrue(results.isEmpty())

        addAuthType = DomainResult.Success("ok")
        model.performInput("pin-1", "enc")
        idle()
        assertEquals(listOf(SAuthRegisterResult.Success), results)
        assertEquals(2, calls.count { it == "pinSimpleTokenCancel[]" })
        assertTrue(calls.containsAll(listOf("setRegisterSAuthPin[true]", "setSAuthPinFailCount[0]")))
        assertEquals(1, calls.count { it.startsWith("checkValidation") })
    }

    private fun patternViewModel() = SAuthPatternRegisterViewModel_Factory.newInstance(
        CheckSAuthStatusUseCase(sAuth), SetHidePatternUseCase(login),
        RegisterSAuthPatternV2UseCase(sAuth, TranslateToSimpleTokenUseCase(sAuth)), SetSAuthPatternRegisterUseCase(login),
    ).also { it.start(LanteNiaEndpoint.SUPER_SOL, SAuthPatternArgs(simple = "pin-token")) }

    @Test
    fun aNewPatternDrawnTwiceIsAddedUnderTheFlowsPinToken() {
        val model = patternViewModel()
        val results = mutableListOf<SAuthRegisterResult>()
        model.registerResultEvent.into(results)
        model.performInput("pattern-1", tooShorts = false, tooSimple = false)
        model.performInput("pattern-1", tooShorts = false, tooSimple = false)
        idle()

        assertEquals(listOf(SAuthRegisterResult.Success), results)
        assertTrue(calls.toString(), calls.containsAll(listOf("addAuthType[pin-token, PATTERN, token-PATTERN, PIN]",
            "setRegisterSAuthPattern[false]", "setRegisterSAuthPattern[true]")))
        assertEquals("the flow's PIN token is used as it is", 1, calls.count { it.startsWith("translateToSimpleToken") })
    }

    @Test
    fun aPatternTheServerRefusesIsNotRegistered() {
        addAuthType = DomainResult.Failure(SAuthError("E5", "refused"))
        val model = patternViewModel()
        val results = mutableListOf<SAuthRegisterResult>()
        model.registerResultEvent.into(results)
        model.performInput("pattern-1", tooShorts = false, tooSimple = false)
        model.performInput("pattern-1", tooShorts = false, tooSimple = false)
        idle()

        assertEquals("refused".asUiText(), model.errorMessage.value)
        assertTrue(results.isEmpty())
        assertTrue(calls.none { it == "setRegisterSAuthPattern[true]" })
    }

    @Test
    fun aShortOrSimplePatternIsRefusedBeforeTheConfirmation() {
        val model = patternViewModel()
        val events = mutableListOf<SAuthRegisterUiEvent>()
        model.uiEvent.into(events)
        model.performInput("p", tooShorts = true, tooSimple = true)
        idle()
        assertEquals(listOf<Any>(R.string.pattern_too_shorts), key(model.errorMessage.value))
        assertEquals(SAuthRegisterUiEvent.ResetInput(true), events.last())

        model.performInput("p", tooShorts = false, tooSimple = true)
        idle()
        assertEquals(listOf<Any>(R.string.pattern_too_simple), key(model.errorMessage.value))
        assertEquals(listOf<Any>(R.string.pattern_registration_first_title), key(model.commonMessage.value))
        assertTrue(calls.none { it.startsWith("addAuthType") })
    }

    @Test
    fun theBiometricReRegistrationStopsOnAHiddenNumberInItsTexts() {
        val cert = fake<ShinhanCertRepository> { m, _ -> error(m) }
        val stop = assertThrows(NumberFormatException::class.java) {
            SAuthBioRegisterViewModel_Factory.newInstance(SetSAuthBioRegisterUseCase(login, cert),
                ReRegisterSAuthBioUseCase(sAuth, GetSAuthPinRegisterUseCase(login), TranslateToSimpleTokenUseCase(sAuth)))
        }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofStrings" })
    }
}
