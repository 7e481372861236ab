package com.selrilia.supersol.presentation.ui

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.food.Hilt_FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.inbox.Hilt_InBoxActivity
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.Hilt_InquiryAccountActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity
import com.selrilia.supersol.presentation.ui.main.view.Hilt_SHPMainActivity
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The super app's home, message box, account and food screens started from their own intents (on the plain test
 * application): where each stops. The face-call and ID-card screens are in LoginScreensTest.
 */
@RunWith(RobolectricTestRunner::class)
class SuperSolScreensTest {
    private inline fun <reified E : Throwable> stopOf(screen: Class<out Activity>, frameClass: Class<*>): String {
        val stop = assertThrows(E::class.java) {
            Robolectric.buildActivity(screen, Intent(ApplicationProvider.getApplicationContext(), screen)).setup()
        }
        return stop.stackTrace.first { it.className == frameClass.name }.methodName
    }

    /** The Hilt screens parse a hidden number in their injection, before their own onCreate. */
    @Test
    fun homeStopsInItsInjection() =
        assertEquals("inject", stopOf<NumberFormatException>(SHPMainActivity::class.java, Hilt_SHPMainActivity::class.java))

    @Test
    fun messageBoxStopsInItsInjection() =
        assertEquals("inject", stopOf<NumberFormatException>(InBoxActivity::class.java, Hilt_InBoxActivity::class.java))

    @Test
    fun accountInquiryStopsInItsInjection() = assertEquals(
        "inject", stopOf<NumberFormatException>(InquiryAccountActivity::class.java, Hilt_InquiryAccountActivity::class.java)
    )

    @Test
    fun foodWebViewStopsInItsInjection() =
        assertEquals("inject", stopOf<NumberFormatException>(FoodWebViewActivity::class.java, Hilt_FoodWebViewActivity::class.java))

}
