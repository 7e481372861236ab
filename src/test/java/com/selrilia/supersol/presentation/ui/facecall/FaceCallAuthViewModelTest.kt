package com.selrilia.supersol.presentation.ui.facecall

import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SessionTimerRepository
import com.selrilia.domain.usecase.ExtendSessionUseCase
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The face call's view model (as its Hilt factory makes it): keeping the session alive stops on a hidden number. */
@RunWith(RobolectricTestRunner::class)
class FaceCallAuthViewModelTest {
    @Test
    fun resettingTheSessionStopsOnAHiddenNumber() {
        val asked = mutableListOf<String>()
        val model = FaceCallAuthViewModel_Factory.newInstance(ExtendSessionUseCase(
            fake<LoginRepository> { m, _ -> asked.add(m); Unit }, fake<SessionTimerRepository> { m, _ -> asked.add(m); Unit }))

        // The dispatcher's own hidden numbers stop its class initialiser (a later use finds the class unusable).
        val stop = assertThrows(LinkageError::class.java) { model.resetSession() }

        assertTrue(stop.stackTrace.first { it.className.startsWith("com.selrilia") }.methodName == "resetSession")
        assertTrue(generateSequence<Throwable>(stop) { it.cause }.any { "unnamed.CallDispatcher3" in it.toString() ||
            it.stackTrace.any { frame -> frame.className == "unnamed.CallDispatcher3" } })
        assertTrue(asked.isEmpty())
    }
}
