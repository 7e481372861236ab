package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's notification channels (SuperSolApp's start and the push service set them up). */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelsTest {

    @Test
    fun channelSetupStopsOnTheHiddenNumberOfTheChannelDate() {
        val stop = assertThrows(NumberFormatException::class.java) {
            NotificationChannelManager.setupNotificationChannel(RuntimeEnvironment.getApplication(), null)
        }

        // The channel id's date suffix: DateUtils2.formatCurrentDate sizes its arguments with a hidden number.
        assertEquals("updateChannels", frameOf(stop, NotificationChannelManager::class.java))
        assertEquals("formatCurrentDate", stop.stackTrace.first { !it.className.startsWith("java.") }.methodName)
    }
}
