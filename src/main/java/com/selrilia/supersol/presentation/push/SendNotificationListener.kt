/*
 * Glide callback that posts a push notification once its image request finishes. On success it
 * adds the bitmap to the shared builder, either in a custom RemoteViews layout or in a big-picture
 * style depending on message length, and then posts it. On failure it posts the builder without
 * the image. Both paths then increment the service's notificationId and return false, so Glide
 * still hands the result to its target.
 */
package com.selrilia.supersol.presentation.push

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrilia.supersol.presentation.R
import unnamed.NotificationData

class SendNotificationListener(
    private val notificationManager: NotificationManagerCompat,
    private val notificationData: NotificationData,
    private val notificationBuilder: NotificationCompat.Builder,
    private val pushService: FCMPushService,
    private val context: Context
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        notificationBuilder.apply {

            // Messages longer than 24 characters use the custom layout, shorter ones the big-picture style
            if (notificationData.message.length > 24) {

                val remoteViews = RemoteViews(
                    context.packageName, R.layout.custom_notification
                )

                // A null or blank title removes the title view with GONE. The message is filled in
                // on both branches.
                if (!notificationData.title.isNullOrBlank()) {
                    remoteViews.setTextViewText(R.id.notification_title, notificationData.title)
                    remoteViews.setTextViewText(R.id.notification_message, notificationData.message)
                } else {
                    remoteViews.setViewVisibility(R.id.notification_title, View.GONE)
                    remoteViews.setTextViewText(R.id.notification_message, notificationData.message)
                }

                remoteViews.setImageViewBitmap(R.id.imageView, resource)

                // The bitmap already sits inside the custom layout, so the large icon is cleared.
                setLargeIcon(null as Bitmap?)
                setCustomContentView(remoteViews)

            } else {
                setLargeIcon(resource)
                // A 24-character message lands here, while 25 characters take the custom layout.
                // bigLargeIcon(null) hides the large icon when expanded, and the summary text
                // carries the message.
                setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(resource)
                        .bigLargeIcon(null as Bitmap?)
                        .setSummaryText(notificationData.message)
                )
            }
        }

        // The id comes from notificationData, not from the counter incremented below. Reusing an
        // id replaces the earlier notification.
        notificationManager.notify(
            notificationData.notificationId,
            notificationBuilder.build()
        )

        pushService.notificationId++
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {

        // Posts the builder as it came in, without the image.
        notificationManager.notify(
            notificationData.notificationId,
            notificationBuilder.build()
        )
        pushService.notificationId++
        return false
    }

}
