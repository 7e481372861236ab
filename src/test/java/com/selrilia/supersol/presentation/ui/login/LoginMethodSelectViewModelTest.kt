package com.selrilia.supersol.presentation.ui.login

import com.selrilia.domain.fake
import com.selrilia.domain.repository.IntroRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetLoginModeUseCase
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.login.holder.LoginMethodUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The login method choice: its items by login mode, the biometrics label, a choice handed on as its login type. */
@RunWith(RobolectricTestRunner::class)
class LoginMethodSelectViewModelTest {
    private var emergency = false
    private var bioRegistered = true
    private val viewModel = LoginMethodSelectViewModel(
        GetLoginModeUseCase(fake<IntroRepository> { m, _ -> if (m == "isEmergencyLoginEnabled") emergency else error(m) }),
        GetAuthBioRegisteredUseCase(fake<ShinhanCertRepository> { m, _ -> if (m == "getAuthBioRegisterStatus") bioRegistered else error(m) }),
    )

    private fun items(): List<LoginMethodUiState> {
        viewModel.start()
        return viewModel.loginMethodItems.value.map { it as LoginMethodUiState }
    }

    @Test
    fun theBiometricsLabelFollowsTheRegistrationAndAChoiceGoesOn() {
        val bio = items()[2]
        viewModel.fetchAuthBioStatus()
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.login_method_shinhan_cert_bio_label, bio.label.value)
        bioRegistered = false
        viewModel.fetchAuthBioStatus()
        ShadowLooper.idleMainLooper()
        assertEquals(R.string.login_method_shinhan_cert_bio_not_registered_label, bio.label.value)

        val events = mutableListOf<LoginMethodUiEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.uiEvent.collect { events += it } }
        bio.onClick()
        items()[3].onClick()
        ShadowLooper.idleMainLooper()
        scope.cancel()
        assertEquals(listOf(LoginMethodUiEvent.SelectLoginMethod(LoginUiType.SHINHAN_CERT_BIO), LoginMethodUiEvent.GoIssueShinhanCert), events)
    }

    @Test
    fun emergencyLoginHasNoCertificateIssue() {
        assertEquals(4, items().size)
        emergency = true
        assertEquals(
            listOf(R.string.login_method_shinhan_cert_pin_label, R.string.login_method_shinhan_cert_pattern_label),
            items().map { it.label.value }.take(2),
        )
        assertEquals(3, viewModel.loginMethodItems.value.size)
    }
}
