package com.selrilia.supersol.presentation.ui.sharedplatform

import android.app.Activity
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** The InBox page's command, from the page's device plug-in to the app's bridge of it. */
@RunWith(RobolectricTestRunner::class)
class InBoxCommandTest {

    @After
    fun tearDown() {
        SHSharedPlatform.instance().responder = null
        Timber.uprootAll()
    }

    /**
     * `Device.setInBoxCommand` hands "InBox.command" to the app's responder (`SHSPActionCommand.execute`, named
     * "Command.execute" on a device; under Robolectric the stack-based name is one frame off, so the responder here
     * takes it under that name). The factory's InBox bridge runs `PatternRecoverHandler`, which stops on its first
     * line: a hidden number (a count parsed from an empty string), so it posts nothing.
     */
    @Test
    fun pageInBoxCommandRunsItsHandlerUpToItsHiddenNumber() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        val app = SPlusResponder()
        SHSharedPlatform.instance().responder = object : SHSPActionResponder() {
            override fun onReceive(valueHash: HashMap<String, Any>): HashMap<String, Any>? =
                app.onReceive(valueHash.apply { put(KEY_ACTION, "Command.execute") })
        }
        val view = SHPHybridView(Robolectric.buildActivity(Activity::class.java).setup().get())

        SHPPluginDevice(view).setInBoxCommand("""{"data":{}}""")

        assertTrue(logged.toString(), logged.any {
            it.contains("serviceName=InBox, action=command") && it.contains("NumberFormatException")
        })
    }
}
