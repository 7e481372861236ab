package com.selrilia.supersol.presentation.ui.simplesign

import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The additional-authentication sheet's view model as its Hilt factory makes it; the login repository is a fake of
 * the domain interface (the real one needs the login, device-user and S+ sources of the app's graph).
 */
@RunWith(RobolectricTestRunner::class)
class AdditionalAuthViewModelTest {
    @Test
    fun goingOnNowExtendsTheLoginSessionAndLaterKeepsNothing() {
        val asked = mutableListOf<String>()
        val model = AdditionalAuthViewModel_Factory.newInstance(fake<LoginRepository> { m, _ -> asked.add(m); Unit })
        model.processLater()
        model.processAdditionalAuth()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("extendLoginSession"), asked)
    }
}
