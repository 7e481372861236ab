package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.selrilia.domain.DomainResult
import com.selrilia.domain.fake
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.IntroRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.ReductionSignRepository
import com.selrilia.domain.repository.SAuthRepository
import com.selrilia.domain.usecase.*
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The home screen's view model: the auto-login the home asks for, its data by the server state, the shortcut editing. */
@RunWith(RobolectricTestRunner::class)
class SHPMainViewModelTest {
    private val asked = mutableListOf<String>()
    /** The intro's server state: every company's service (and the point) under maintenance. */
    private val intro = DomainResult.Success(SPlusIntroModel("", "", "Y", "Y", "bank", "", "Y", "card", "", "Y", "invest", "",
        "Y", "life", "", "N", ""))
    private val login = fake<LoginRepository> { m, _ -> asked.add(m); if (m == "getAutoLoginStatus") false else error(m) }
    private val model = SHPMainViewModel(
        FetchSPlusIntroUseCase(fake<IntroRepository> { m, _ -> if (m == "fetchSPlusIntro") intro else error(m) }),
        CanAutoLoginUseCase(CheckIfDeviceIsSecureForAutoLoginUseCase(fake<DeviceRepository> { m, _ -> error(m) }),
            GetAutoLoginStatusUseCase(login)),
        LoginWithAutoUseCase(SignSAuthAndEncryptSe2eUseCase(fake<SAuthRepository> { m, _ -> error(m) }), login,
            ProcessWithLoginResultUseCase(login),
            MakeReductionSignLoginContentUseCase(fake<ReductionSignRepository> { m, _ -> error(m) }),
            GetSAuthPinRegisterUseCase(login)),
        GetShSignPreLoadingUrlUseCase(fake<IntroRepository> { m, _ -> error(m) }),
    )

    /** Auto-login switched off: no login is tried and the home is told the user cancelled. */
    @Test
    fun autoLoginSwitchedOffAnswersACancel() {
        model.performAutoLoginIfPossible()
        ShadowLooper.idleMainLooper()

        assertEquals(LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL), runBlocking { model.loginResult.first() })
        assertEquals(listOf("getAutoLoginStatus"), asked)
    }

    /** The home data: the intro's server state decides each section before any company is asked. */
    @Test
    fun homeDataShowsTheCompaniesUnderMaintenanceUnavailable() {
        model.fetchHomeData(ApplicationProvider.getApplicationContext(), false)
        ShadowLooper.idleMainLooper()

        val unavailable = SHPMainViewModel.MainDataState.UNAVAILABLE
        assertEquals(unavailable, model.mySHPoint.value.first)
        assertEquals(unavailable, model.bankDataList.value.first)
        assertEquals(unavailable, model.cardDataList.value.first)
        assertEquals(unavailable, model.stockData.value.first)
        assertEquals(unavailable, model.insuranceData.value.first)
        assertEquals("bank", model.serverStateData!!.errorMessageBank)
    }

    /** A home-admin reply with no body: the sections leave loading as failed and the loading count drops. */
    @Test
    fun homeAdminReplyWithoutBodyEndsLoading() {
        model._loadingContents = 1
        runBlocking { model.setLoginHomeAdminDataLoaded(OpenAPIState.Success(JSONObject())) }

        assertEquals(SHPMainViewModel.MainDataState.FAIL, model.bankBannerData.value.first)
        assertEquals(0, model._loadingContents)
    }

    /** Editing the shortcuts: a fixed one is not dragged, a move takes the item out and in, cancelling restores. */
    @Test
    fun shortcutEditMovesAndRestoresTheList() {
        fun item(id: String, fix: Boolean) = ShortcutData(id, id, "", "", "", "", "", fix, 0)
        model.shortcutItemList.addAll(listOf(item("A", true), item("B", false), item("C", false)))
        model.setOriginalShortcutList()

        assertFalse(model.isDragEnabled(ReorderableItemPosition(1, "B"), ReorderableItemPosition(0, "A")))
        model.moveItem(ReorderableItemPosition(1, "B"), ReorderableItemPosition(2, "C"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("A", "C", "B"), model.shortcutItemList.map { it.id })

        model.restoreShortcutList()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("A", "B", "C"), model.shortcutItemList.map { it.id })
    }
}
