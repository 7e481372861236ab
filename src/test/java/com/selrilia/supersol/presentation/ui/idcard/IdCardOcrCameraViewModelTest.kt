package com.selrilia.supersol.presentation.ui.idcard

import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SessionTimerRepository
import com.selrilia.domain.usecase.ExtendSessionUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ID-card camera's view model keeps the login session alive while the user is there. */
@RunWith(RobolectricTestRunner::class)
class IdCardOcrCameraViewModelTest {
    private val asked = mutableListOf<String>()
    private val extend = ExtendSessionUseCase(
        fake<LoginRepository> { m, _ -> asked.add(m); Unit },
        fake<SessionTimerRepository> { m, _ -> asked.add(m); Unit },
    )

    @Test
    fun idCardCameraExtendsTheLoginSessionAndItsTimer() {
        IdCardOcrCameraViewModel(extend).extendLoginSession()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("extendLoginSession", "extendSessionTimer"), asked)
    }
}
