package com.selrilia.supersol.presentation.ui.inquiryaccount

import android.app.Activity
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusResponder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account inquiry's search conditions, from the S+ popup's page towards the account screen. */
@RunWith(RobolectricTestRunner::class)
class SearchConditionsEventTest {

    @After
    fun tearDown() {
        SHSharedPlatform.instance().responder = null
    }

    /**
     * The page calls `Device.setSearchConditions`, which hands "AccountHistory.command" to the app's responder as
     * `SHSPActionCommand.execute` does on a device ("Command.execute"; under Robolectric its stack-based name is one
     * frame off). The responder's factory runs the search conditions' handler (`JsonEventParser`), which answers
     * with its default result (an unknown service is answered null): the command name it posts
     * `SearchFilterDataInfo` for is a hidden string, so nothing reaches `SPlusGlobalEventBus` and the account screen.
     */
    @Test
    fun pageSearchConditionsReachTheirHandlerAndStopAtTheHiddenCommandName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SHSharedPlatform.instance().responder = SPlusResponder()
        val command = hashMapOf<String, Any>("CONTEXT" to activity, "command" to "AccountHistory.command",
            "parameter" to JSONObject("""{"filterDataInfo":"{}","isClickSearch":true}"""))

        assertEquals(hashMapOf<String, Any>(), SHSPAction().request("Command.execute", command, null))
    }
}
