package com.selrilia.supersol.presentation.push

import com.selrilia.supersol.presentation.base.app.DetectKillAppService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The super app's services, started as the system starts them; each stops where README "com.selrilia.supersol" says. */
@RunWith(RobolectricTestRunner::class)
class SuperSolServicesTest {

    /** Nothing injects the push service (it has no Hilt_ base), so a new token stops at its first injected field. */
    @Test
    fun pushServiceNewTokenStopsOnItsUninjectedManager() {
        val service = Robolectric.buildService(FCMPushService::class.java).create().get()

        val stop = assertThrows(UninitializedPropertyAccessException::class.java) { service.onNewToken("token") }

        assertEquals("getPhishingEyesManager", frameOf(stop, FCMPushService::class.java))
        assertEquals("onNewToken", stop.stackTrace[1].methodName)
    }

    /** The kill-detect service logs its start with argument arrays sized by hidden numbers. */
    @Test
    fun detectKillAppServiceStopsOnHiddenNumbers() {
        val start = assertThrows(NumberFormatException::class.java) {
            Robolectric.buildService(DetectKillAppService::class.java).create().startCommand(0, 1)
        }
        val destroy = assertThrows(NumberFormatException::class.java) {
            Robolectric.buildService(DetectKillAppService::class.java).create().destroy()
        }

        assertEquals("onStartCommand", frameOf(start, DetectKillAppService::class.java))
        assertEquals("onDestroy", frameOf(destroy, DetectKillAppService::class.java))
    }

    private fun frameOf(t: Throwable, type: Class<*>): String? =
        t.stackTrace.firstOrNull { it.className == type.name }?.methodName
}
