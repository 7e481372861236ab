package com.selrilia.data.repository

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorvadex.mobileauth.command.MobileAuth
import com.selrilia.domain.fake
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.repository.DeviceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The repositories that run an SDK on the device and make no SOL call, each made by its factory as the app makes it:
 * the scraping engine (its licence check refuses the app's key) and the mobile OTP SDK (its licence library is
 * native and not here).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSdkRepositoriesTest {

    @Test
    fun scrapStartIsRefusedByTheEngineLicenceBeforeAnyProgress() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val events = mutableListOf<Any>()
        ScrapRepositoryImpl_Factory.create().get(activity).startMultiBigScarping(null, "[[{\"jobId\":\"job-1\"}]]",
            { events += it }, { _, _, _ -> events += "extra" }, { events += it }, { events += "finish" }, { events += it })
        assertEquals(listOf(ScrapErrorModel.BigScrapException("BigScrap-A109801",
            "Failed to start big scrap api. cause License key is invalid")), events)
    }

    @Test
    fun mobileOtpIssueStopsAtTheSdkLicenceLibrary() {
        // The OTP SDK is made on first use and checks the app's licence in its native library (libmcert), which is
        // not here: the job ends there, before the secure element.
        val app: Application = ApplicationProvider.getApplicationContext()
        val device = fake<DeviceRepository> { m, _ -> if (m == "getDeviceId") "device-1" else error(m) }
        val repository = MobileOTPRepositoryImpl_Factory.newInstance(app, device, fake { m, _ -> error(m) })
        // UnsatisfiedLinkError on MCert's first load; NoClassDefFoundError if this sandbox loaded it before.
        val stop = assertThrows(LinkageError::class.java) {
            runBlocking { repository.issue("serial-1", "a2V5MQ==", "a2V5Mg==") }
        }
        println("stopped: $stop")
        assertTrue("$stop", "$stop".contains("mcert", ignoreCase = true))
        assertTrue(stop.stackTrace.any { it.className == MobileAuth::class.java.name && it.methodName == "initialize" })
    }
}
