package com.selrilia.supersol.presentation.ui.deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.fake
import com.selrilia.domain.model.DeepLinkModel
import com.selrilia.domain.repository.DeepLinkRepository
import com.selrilia.domain.repository.IntroRepository
import com.selrilia.domain.repository.SpPreferenceRepository
import com.selrilia.domain.usecase.EntryToNavigationUseCase
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase
import com.selrilia.domain.usecase.IsPreviewUserUseCase
import com.selrilia.supersol.presentation.ui.intro.Hilt_PermissionGuideFragment
import com.selrilia.supersol.presentation.ui.intro.PermissionGuideFragment
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.NavigationTarget
import unnamed.toNavigationTarget

/** The deep-link entry and the intro's permission guide. */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest {

    private fun frameOf(t: Throwable, type: Class<*>): String? =
        t.stackTrace.firstOrNull { it.className == type.name }?.methodName

    /** EntryActivity from a VIEW intent: its Hilt base injects on the first context and parses a hidden number. */
    @Test
    fun entryActivityStopsInItsInjection() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("link://menu?id=1"))

        val stop = assertThrows(NumberFormatException::class.java) {
            Robolectric.buildActivity(EntryActivity::class.java, intent).create()
        }

        assertEquals("inject", frameOf(stop, Hilt_EntryActivity::class.java))
    }

    /** The permission guide, shown as IntroActivity shows it, stops when its Hilt base attaches. */
    @Test
    fun permissionGuideStopsWhenAttached() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val stop = assertThrows(NumberFormatException::class.java) {
            PermissionGuideFragment.show(host.supportFragmentManager, android.R.id.content)
            ShadowLooper.idleMainLooper()
        }

        assertEquals("onAttach", frameOf(stop, Hilt_PermissionGuideFragment::class.java))
    }

    /** A link whose scheme is not the app's (hidden in the code) ends the entry without a menu. */
    @Test
    fun entryOfAForeignLinkIsUnspecified() = runBlocking {
        val viewModel = EntryViewModel(
            EntryToNavigationUseCase(fake<DeepLinkRepository> { m, _ -> error(m) }),
            IsIntroProcessDoneUseCase(fake<IntroRepository> { _, _ -> true }),
            IsPreviewUserUseCase(fake<SpPreferenceRepository> { _, _ -> false }),
            fake { _, _ -> emptyFlow<Any>() },
            fake { m, _ -> error(m) },
        )

        viewModel.startEntry(Uri.parse("other://menu?id=1"))
        ShadowLooper.idleMainLooper()

        assertSame(NavigationTarget.Unspecified, viewModel.entryUiEvent.first())
    }

    /** A page link opens its menu once the intro is done; before that it goes through the intro, menu carried. */
    @Test
    fun pageLinkWaitsForTheIntro() {
        val page = DeepLinkModel.GoPage("M001", "{\"a\":\"b\"}")

        val done = page.toNavigationTarget(isIntroProcessDone = true, isPreviewUser = false) as NavigationTarget.GoMenu
        val notDone = page.toNavigationTarget(isIntroProcessDone = false, isPreviewUser = false) as NavigationTarget.GoIntro

        assertEquals("M001", done.menuId)
        assertEquals("b", done.params?.getString("a"))
        assertEquals("M001", notDone.entryModel.menuId)
        assertEquals("{\"a\":\"b\"}", notDone.entryModel.params)
    }
}
