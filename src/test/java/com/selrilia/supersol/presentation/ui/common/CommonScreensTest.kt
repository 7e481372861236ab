package com.selrilia.supersol.presentation.ui.common

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.NoticeUiModel
import com.selrilia.supersol.presentation.model.SystemAlertDialogArgs
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.UpdateUiModel
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateBottomSheetFragment
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateFullDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.common.bottomsheet.SystemErrorBottomSheetFragment.Companion.show
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.common.dialog.SystemAlertDialogFragment
import com.selrilia.supersol.presentation.ui.entrance.ServiceEntranceDialogFragment
import com.selrilia.supersol.presentation.ui.error.RestrictServiceDialogFragment
import com.selrilia.supersol.presentation.ui.notice.Hilt_NoticeFullDialogFragment
import com.selrilia.supersol.presentation.ui.notice.Hilt_NoticeFullWebDialogFragment
import com.selrilia.supersol.presentation.ui.notice.NoticeFullDialogFragment
import com.selrilia.supersol.presentation.ui.notice.NoticeFullWebDialogFragment
import com.selrilia.supersol.presentation.ui.session.SessionExpiredBottomSheetFragment
import com.selrilia.supersol.presentation.ui.session.SessionExtensionBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.time.Duration.Companion.seconds
import unnamed.AppUpdateInfoBinding
import unnamed.FragmentSystemAlertDialogBinding
import unnamed.SessionViewModelFactories

/**
 * The super app's common dialogs and sheets (alert, system alert and error, app update, notice, session, service
 * restriction, entrance wait), each shown through its own show call on a host activity. Where one stops on a hidden
 * value (README "com.selrilia.supersol", where screens stop), the frame is asserted.
 */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    private fun manager(): FragmentManager =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

    private fun stop(block: () -> Unit): Throwable = assertThrows(Throwable::class.java) {
        block()
        ShadowLooper.idleMainLooper()
    }

    private fun frameOf(t: Throwable, type: Class<*>): String? =
        t.stackTrace.firstOrNull { it.className == type.name }?.methodName

    @Test
    fun alertDialogStopsOnItsDefaultConfirmLabel() {
        val stop = stop { AlertDialogFragment.show(manager(), message = UiText.SimpleString("m")) {} }

        assertEquals(NumberFormatException::class.java, stop.javaClass)
        assertEquals("ofStrings", frameOf(stop, unnamed.TextFactory::class.java))
    }

    @Test
    fun systemAlertStopsInItsBindingsInflate() {
        val stop = stop {
            SystemAlertDialogFragment.show(manager(), SystemAlertDialogArgs("m", "d", UiText.SimpleString("ok"))) {}
        }

        assertEquals("inflate", frameOf(stop, FragmentSystemAlertDialogBinding::class.java))
    }

    @Test
    fun appUpdateScreensStop() {
        val full = stop { AppUpdateFullDialogFragment.show(manager(), UpdateUiModel(true, "market", "msg")) }
        val sheet = stop { AppUpdateBottomSheetFragment.show(manager(), UpdateUiModel(false, "market", "msg")) }

        assertEquals("inflate", frameOf(full, AppUpdateInfoBinding::class.java))
        assertEquals("createLayoutItem", frameOf(sheet, AppUpdateBottomSheetFragment::class.java))
    }

    @Test
    fun restrictServiceSheetStopsOnItsLabel() {
        val stop = stop { RestrictServiceDialogFragment.show(manager(), UiText.SimpleString("service")) }

        assertEquals("createLayoutItem", frameOf(stop, RestrictServiceDialogFragment::class.java))
    }

    @Test
    fun noticeFullDialogStopsInItsInjection() {
        val stop = stop {
            NoticeFullDialogFragment.show(manager(), NoticeUiModel(hasAppNoti = true, appNotiForceEnd = false), {})
        }

        assertEquals("onAttach", frameOf(stop, Hilt_NoticeFullDialogFragment::class.java))
    }

    /** The expired sheet's companion looks itself up through a dispatcher whose static set-up parses hidden numbers. */
    @Test
    fun sessionExpiredSheetStopsInItsDispatcher() {
        val stop = stop { SessionExpiredBottomSheetFragment.showIfNotShown(manager()) }

        assertEquals(true, stop is LinkageError)
        assertEquals("showIfNotShown", frameOf(stop, SessionExpiredBottomSheetFragment.Companion::class.java))
    }

    /** The session-extension sheet makes its SessionViewModel through the app's factory, which parses a hidden number. */
    @Test
    fun sessionExtensionSheetStopsInItsViewModelFactory() {
        val stop = stop { SessionExtensionBottomSheetFragment.show(manager()) }

        assertEquals(NumberFormatException::class.java, stop.javaClass)
        assertEquals("create", frameOf(stop, SessionViewModelFactories.factory.javaClass))
    }

    /** The entrance wait shows the persons and time left, updates in place, and its button gives up the wait. */
    @Test
    fun entranceWaitUpdatesAndCancels() {
        val manager = manager()
        var cancelled = 0
        ServiceEntranceDialogFragment.showOrUpdate(manager, 3, 75.seconds) { cancelled++ }
        ShadowLooper.idleMainLooper()
        val dialog = manager.fragments.single() as ServiceEntranceDialogFragment
        val minutesText = dialog.binding.timeText.text.toString()

        ServiceEntranceDialogFragment.showOrUpdate(manager, 1, 5.seconds) { cancelled++ }
        val secondsText = dialog.binding.timeText.text.toString()
        dialog.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()

        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.service_entrance_remaining_time_msg_min_sec_format, 1, 15), minutesText)
        assertEquals(app.getString(R.string.service_entrance_remaining_time_msg_sec_format, 5), secondsText)
        assertEquals(1, cancelled)
        assertEquals(emptyList<Any>(), manager.fragments)
    }

    /** The web notice, shown as the intro shows it, is injected through its Hilt base, which parses a hidden number. */
    @Test
    fun webNoticeStopsInItsInjection() {
        val stop = stop {
            NoticeFullWebDialogFragment.show(
                manager(), NoticeUiModel(hasAppNoti = true, appNotiUrl = "http://localhost/notice", appNotiForceEnd = false), {}
            )
        }

        assertEquals("onAttach", frameOf(stop, Hilt_NoticeFullWebDialogFragment::class.java))
    }

    /** The system-error sheet shows whole; its close button ends the app's tasks. */
    @Test
    fun systemErrorSheetClosesTheApp() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.show()
        ShadowLooper.idleMainLooper()
        val close = (host.supportFragmentManager.fragments.single() as ContentBottomSheetDialogFragment<*>).binding.horizontalPositiveButton

        close.performClick()

        assertEquals(host.getString(R.string.close_label), close.text.toString())
        assertEquals(true, host.isFinishing)
    }
}
