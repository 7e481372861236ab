package com.selrilia.supersol.presentation.ui.login.auto

import com.selrilia.domain.fake
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase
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

/**
 * The auto-login guide's view model as its Hilt factory makes it; the device repository is a fake of the domain
 * interface (the real one needs the device-id, telephony, sound and user-type sources of the app's graph).
 */
@RunWith(RobolectricTestRunner::class)
class AutoLoginGuideViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun registrationNeedsAScreenLock() {
        var secure = false
        val model = AutoLoginGuideViewModel_Factory.newInstance(
            CheckIfDeviceIsSecureForAutoLoginUseCase(fake<DeviceRepository> { m, _ -> if (m == "isDeviceSecure") secure else error(m) }))
        val events = mutableListOf<AutoLoginGuideUiEvent>()
        scope.launch { model.uiEvent.collect { events += it } }
        model.onRegistrationClick()
        ShadowLooper.idleMainLooper()
        secure = true
        model.onRegistrationClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(AutoLoginGuideUiEvent.ScreenLockRequired,
            AutoLoginGuideUiEvent.Result(AutoLoginGuideResult.REGISTRATION)), events)
    }
}
