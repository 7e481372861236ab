package com.selrilia.supersol.presentation.ui.securitymedia

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.fake
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import com.selrilia.domain.usecase.VerifyOtpUseCase
import com.selrilia.domain.usecase.VerifySecureCardUseCase
import com.selrilia.supersol.presentation.model.CommonUiEvent
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.VerifySecurityMediaUiState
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
import timber.log.Timber

/**
 * The OTP and secure-card dialogs' view model as its Hilt factory makes it, on the real use cases; the security-media
 * repository is a fake of the domain interface (the real one calls the bank's host, whose answers stop on hidden
 * values here).
 */
@RunWith(RobolectricTestRunner::class)
class SecurityMediaViewModelTest {
    private val sent = mutableListOf<String>()
    private var answer: DomainResult<Unit> = DomainResult.Success(Unit)
    private val repository = fake<VerifySecurityMediaRepository> { m, args ->
        sent += "$m$args"
        if (m == "verifySecureCard") DomainResult.Success(Unit) else answer
    }
    private val model = SecurityMediaViewModel_Factory.newInstance(VerifyOtpUseCase(repository), VerifySecureCardUseCase(repository))
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val states = mutableListOf<VerifySecurityMediaUiState>()
    private val stops = mutableListOf<Throwable>()

    @After
    fun tearDown() {
        scope.cancel()
        Timber.uprootAll()
    }

    @Test
    fun anOtpAndASecureCardAreVerifiedWithTheServer() {
        scope.launch { model.verifySecurityMediaUiState.collect { states += it } }
        model.verifyOtp("svc", "otp-enc", "next")
        ShadowLooper.idleMainLooper()
        model.verifySecureCard("card-enc", "serial", "next")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(VerifySecurityMediaUiState(isSuccessful = true, encData = "otp-enc"),
            VerifySecurityMediaUiState(isSuccessful = true)), states)
        assertEquals(listOf("verifyOtp[svc, otp-enc, next]", "verifySecureCard[card-enc, serial, next]"), sent)
    }

    @Test
    fun aWrongOtpStopsOnAHiddenNumberInItsMessage() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { stops += it } }
        })
        val events = mutableListOf<CommonUiEvent>()
        scope.launch { model.commonUiEvent.collect { events += it } }
        answer = DomainResult.Failure(ServerError.SolHost("T", "RIB05543", emptyList(), emptyList(), null))
        model.verifyOtp("svc", "otp-enc", "next")
        ShadowLooper.idleMainLooper()

        assertTrue(stops.single().stackTrace.any { it.className == "unnamed.TextFactoryKt" && it.methodName == "ofStrings" })
        assertEquals(CommonUiEvent.SystemErrorAlert, events.last())
    }
}
