package com.selrilia.supersol.presentation.ui.authentication

import com.selrilia.supersol.presentation.ui.ViewModelFlows
import com.selrilia.domain.fake
import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.AlimiPinRepository
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import com.selrilia.domain.usecase.ChangeAlimiPinUseCase
import com.selrilia.domain.usecase.CheckAlimiPinStrengthUseCase
import com.selrilia.domain.usecase.CheckCurrentAlimiPinMatchUseCase
import com.selrilia.domain.usecase.GetAlimiPinChangeRemainDaysUseCase
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeUiEvent
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel_Factory
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel_Factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
 * The Alimi PIN change and the mobile OTP view models as their Hilt factories make them, on the real use cases; the
 * Alimi PIN and security-media repositories are fakes of the domain interfaces (the real ones call the bank's hosts,
 * whose answers stop on hidden values here).
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelsTest : ViewModelFlows() {
    private val calls = mutableListOf<String>()
    private var current: AlimiPinCheckResultModel = AlimiPinCheckResultModel.Valid
    private var change: AlimiPinCheckResultModel = AlimiPinCheckResultModel.Valid
    private val alimiPin = fake<AlimiPinRepository> { m, args ->
        calls += "$m$args"
        when (m) {
            "getAlimiPinChangeRemainDays" -> "12"
            "checkCurrentPasswordMatch" -> current
            "checkPasswordStrength" -> AlimiPinCheckResultModel.Valid
            "changePassword" -> change
            else -> error(m)
        }
    }
    private val model = AlimiPinChangeViewModel_Factory.newInstance(GetAlimiPinChangeRemainDaysUseCase(alimiPin),
        CheckCurrentAlimiPinMatchUseCase(alimiPin), CheckAlimiPinStrengthUseCase(alimiPin), ChangeAlimiPinUseCase(alimiPin))
    private val events = mutableListOf<AlimiPinChangeUiEvent>()

    private fun input(vararg values: String) {
        for (value in values) model.performInput(value)
        ShadowLooper.idleMainLooper()
    }

    private fun started() {
        scope.launch { model.uiEvent.collect { events += it } }
        model.start(LanteNiaEndpoint.SUPER_SOL)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theCurrentPinThenTheNewOneTwiceChangeTheAlimiPin() {
        started()
        assertEquals(listOf<Any>(R.string.alimi_pin_change_current_title), key(model.titleText.value))
        input("current")
        assertEquals(listOf<Any>(R.string.alimi_pin_change_first_title), key(model.titleText.value))
        assertEquals(true, model.changeGuideVisible.value)
        assertEquals(listOf<Any>(R.string.alimi_pin_change_left_days_format, "12"), key(model.changeLeftDaysText.value))
        input("new", "new-again")

        assertEquals(listOf<Any>(R.string.alimi_pin_change_success_msg), key((events.last() as AlimiPinChangeUiEvent.Success).message))
        assertEquals(listOf("checkCurrentPasswordMatch[current]", "checkPasswordStrength[current, new]",
            "changePassword[current, new, new-again]"), calls.drop(1))
    }

    @Test
    fun aWrongCurrentPinStaysAndARefusedChangeGoesBackToTheNewPinOnly() {
        started()
        current = AlimiPinCheckResultModel.Invalid("wrong pin")
        input("bad")
        assertEquals("wrong pin".asUiText(), model.errorMessage.value)
        assertEquals(listOf<Any>(R.string.alimi_pin_change_current_title), key(model.titleText.value))

        current = AlimiPinCheckResultModel.Valid
        change = AlimiPinCheckResultModel.Exception(IllegalStateException("down"))
        input("current", "new", "new-again")
        assertEquals(listOf<Any>(R.string.error_data_not_received), key(model.errorMessage.value))
        assertEquals(listOf<Any>(R.string.alimi_pin_change_first_title), key(model.titleText.value))

        change = AlimiPinCheckResultModel.Valid
        input("new-2", "new-2-again")
        assertEquals("changePassword[current, new-2, new-2-again]", calls.last())
    }

    @Test
    fun theMobileOtpStopsOnAHiddenNumberInItsTexts() {
        val repository = fake<VerifySecurityMediaRepository> { m, _ -> error(m) }
        val stop = assertThrows(NumberFormatException::class.java) {
            MobileOtpViewModel_Factory.newInstance(VerifyMobileOtpUseCase(repository), VerifyMobileOtpPinUseCase(repository))
        }
        assertTrue(stop.stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofText" })
    }
}
