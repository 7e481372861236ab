package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.deeplink.EntryActivity

/**
 * One push notification as `FCMPushService` builds and posts it: its id, texts, sound (the channel of that sound)
 * and the deep link it opens in [EntryActivity] when tapped.
 */
data class NotificationData(
    val notificationId: Int,
    val title: String?,
    val message: String,
    val type: String?,
    val sound: Uri?,
    val screenId: Int,
    val paramUri: Uri,
    val contentIntent: PendingIntent,
    val smallIcon: Int = R.drawable.ic_small_notification,
    val autoCancel: Boolean = true,
    val largeIcon: Bitmap? = null,
    val imageUrl: String? = null,
    val messageId: String? = null,
) {
    /** The notification text (the push's message). */
    val text: String get() = message

    /** The sound as text: the base id of the notification channel that plays it. */
    val soundUri: String get() = sound?.toString().orEmpty()

    companion object {
        fun of(
            context: Context,
            notificationId: Int,
            title: String?,
            message: String,
            type: String?,
            sound: Uri?,
            screenId: Int,
            paramUri: Uri,
        ): NotificationData {
            val intent = Intent(context, EntryActivity::class.java).setData(paramUri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val contentIntent = PendingIntent.getActivity(
                context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            return NotificationData(notificationId, title, message, type, sound, screenId, paramUri, contentIntent)
        }
    }
}
