package com.selrilia.supersol.presentation.push

import com.selrilia.supersol.presentation.base.app.DetectKillAppService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The super app's services, started as the system starts them; each stops where README "com.selrilia.supersol" says. */
@RunWith(RobolectricTestRunner::class)
class SuperSolServicesTest {

    /**
     * The push service is injected by its Hilt base when created, from the application's component: the plain test
     * application has none (the program's SuperSolApp stops on its hidden number first, see SuperSolStartTest).
     */
    @Test
    fun pushServiceIsInjectedWhenCreated() {
        val stop = assertThrows(IllegalStateException::class.java) {
            Robolectric.buildService(FCMPushService::class.java).create()
        }

        assertEquals("generatedComponent", frameOf(stop, Hilt_FCMPushService::class.java))
        assertEquals("createComponent", frameOf(stop, ServiceComponentManager::class.java))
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
