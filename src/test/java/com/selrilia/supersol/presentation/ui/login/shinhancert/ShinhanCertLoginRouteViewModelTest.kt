package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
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
 * The certificate login route's view model as its Hilt factory makes it, on the real use cases; the reduction-sign
 * and login repositories are fakes of the domain interfaces (the real ones call the bank's hosts).
 */
@RunWith(RobolectricTestRunner::class)
class ShinhanCertLoginRouteViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aCertificateLoginGoesToTheCloudWithTheLoginContentAndTheAutoLoginSetting() {
        val model = ShinhanCertLoginRouteViewModel_Factory.newInstance(
            MakeReductionSignLoginContentUseCase(fake<ReductionSignRepository> { _, args -> DomainResult.Success("content-${args[0]}") }),
            GetAutoLoginStatusUseCase(fake<LoginRepository> { m, _ -> if (m == "getAutoLoginStatus") true else error(m) }))
        val events = mutableListOf<ShinhanCertLoginRouteUiEvent>()
        scope.launch { model.uiEvent.collect { events += it } }
        model.start(ShinhanCertMethod.PATTERN)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<ShinhanCertLoginRouteUiEvent>(
            ShinhanCertLoginRouteUiEvent.GoShinhanCertCloud(ShinhanCertMethod.PATTERN, "content-0000000000", true)), events)
    }
}
