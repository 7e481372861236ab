package unnamed

import android.content.Context
import timber.log.Timber

/**
 * Stand-in for the push SDK's notification set-up that `SuperSolApp.onCreate` calls. The SDK is not rebuilt
 * here; the app's own channels are made by `NotificationChannelManager`.
 */
object KipeNotification {
    fun initializeNotificationChannel(context: Context) {
        Timber.d("KipeNotification: channels of %s", context.packageName)
    }
}
