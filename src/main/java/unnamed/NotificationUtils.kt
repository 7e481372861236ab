/*
 * Posts, removes and gates one notification that opens an activity in this app, and asks the user
 * once for a notification preference. showNotification posts under the fixed id -500 and
 * cancelNotification removes that same id. setNotificationEnabled stores a flag in DevDataStore
 * and then calls one of those two, and showNotificationIfEnabled reads the same flag.
 * askNotificationPreference uses a stored answer when there is one, and
 * requestNotificationPermission handles the runtime permission separately without posting
 * anything.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.supersol.presentation.R
import kotlin.jvm.internal.Ref

object NotificationUtils {

    /**
     * Starts the activity for the decoded action, with the intent limited to this app's package.
     * The result comes from a decoded value, not from whether the start worked. If no activity
     * matches, a toast is shown and false is returned.
     */
    @JvmStatic
    fun openActivity(context: Context): Boolean {
        var started = false
        try {
            context.startActivity(
                Intent(
                    StringDecoder.decode(
                        1791673095,
                        1949348378,
                        byteArrayOf(),
                        1281143381,
                        false,
                    )
                ).apply {
                    // Parsed only for its side effects; the value is unused.
                    StringDecoder.decode(-1413970908, 891400671, -1085227314, -2074784509, byteArrayOf(), false).toInt()
                }.setPackage(context.packageName)
            )
            if (StringDecoder.decode(byteArrayOf(), 1307622528, -1603365223, false).toInt() > 0) {
                started = true
            }
        } catch (e: ActivityNotFoundException) {
            // The duration is 1 (Toast.LENGTH_LONG) when the decoded number is above 1, and 0
            // (Toast.LENGTH_SHORT) otherwise.
            Toast.makeText(
                context,
                StringDecoder.decode(-1048687325, 87161202, 131381015, byteArrayOf(), 1077582538, false) as CharSequence,
                if (StringDecoder.decode(-1413970908, 891400671, -1085227314, -2074784509, byteArrayOf(), false).toInt() > 1) 1 else 0
            ).show()
        }

        return started
    }

    @JvmStatic
    fun showNotification(context: Context) {
        val permission = StringDecoder.decode(byteArrayOf(), -538123989, 1246538148, -1957780412, 2006730879, false)
        // Without the decoded permission, nothing is posted and no error is raised.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return
        // From API 26 the channel id is looked up through NotificationChannelManager. On older
        // versions NotificationCompat ignores the channel, so the decoded name is passed as is.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.findChannelId(context, StringDecoder.decode(byteArrayOf(), -1256140887, 904137643, 1541358575, false))
        } else {
            StringDecoder.decode(byteArrayOf(), -1256140887, 904137643, 1541358575, false)
        }
        // The text is the name of ServerSettings.serverType. trimIndent drops the blank last line
        // that the raw string adds, so only the name remains. With auto-cancel off, the
        // notification stays after it is tapped. The tap intent targets the same action as
        // openActivity. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code
        // 0.
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setContentTitle(StringDecoder.decode(1665204402, -2074830542, 785793617, byteArrayOf(), -1437310581, false) as CharSequence)
            .setContentText(
                """${ServerSettings.serverType.name}
                """.trimIndent()
            )
            .setLargeIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
            .setAutoCancel(false)
            .setVibrate(null)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        StringDecoder.decode(
                            1791673095,
                            1949348378,
                            byteArrayOf(),
                            1281143381,
                            false,
                        )
                    ).setPackage(context.packageName),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            ).build()

        // Because the id is fixed, posting again replaces the shown notification instead of adding
        // a second one.
        NotificationManagerCompat.from(context).notify(-500, notification)
    }

    @JvmStatic
    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(-500)
    }

    /**
     * Posts only when the stored flag is set. It never cancels one that is already shown.
     */
    @JvmStatic
    fun showNotificationIfEnabled(context: Context) {
        if (DevDataStore(context).isNotificationEnabled()) {
            showNotification(context)
        }
    }

    /**
     * The flag is saved before acting, so a later showNotificationIfEnabled agrees with it.
     * Enabling still posts nothing if showNotification's permission check fails.
     */
    @JvmStatic
    fun setNotificationEnabled(context: Context, enabled: Boolean) {
        DevDataStore(context).setNotificationEnabled(enabled)

        if (enabled) {
            showNotification(context)
        } else {
            cancelNotification(context)
        }
    }

    @JvmStatic
    fun askNotificationPreference(
        context: Context,
        onCompleted: (Boolean) -> Unit
    ) {
        val dataStore = DevDataStore(context)

        // When ServerSettings.enabled is true, a decoded boolean is stored first, so the check
        // below finds an answer and no dialog is shown.
        if (ServerSettings.enabled) {
            dataStore.setNotificationPreference(
                StringDecoder.decode(byteArrayOf(), 1307622528, -1603365223, false).toInt() > 0
            )
        }

        val isNotificationEnabled = dataStore.getNotificationPreference()

        // A stored answer, true or false, goes straight to the callback. Only null leads to the
        // dialog.
        if (isNotificationEnabled != null) {
            onCompleted(isNotificationEnabled)
            return
        }

        val items = arrayOf<CharSequence>()

        // Holds the boolean choice, starting as true, which preselects item index 1.
        val selectedIndex = Ref.BooleanRef().apply {
            element = true
        }

        // The dialog cannot be dismissed by back or an outside tap, so onCompleted runs only
        // through one of its two buttons.
        MaterialAlertDialogBuilder(context)
            .setTitle(StringDecoder.decode(byteArrayOf(), -546243673, -784313223, false) as CharSequence)
            .setSingleChoiceItems(items, if (selectedIndex.element) 1 else 0) { _: DialogInterface, which: Int ->
                selectedIndex.element =
                    if (which == (if (StringDecoder.decode(byteArrayOf(), 1307622528, -1603365223, false).toInt() > 0) 1 else 0)) {
                        // The tapped index is compared with a decoded index to turn it back into a
                        // boolean.
                        StringDecoder.decode(byteArrayOf(), 1307622528, -1603365223, false).toInt() > 0
                    } else {
                        StringDecoder.decode(-1413970908, 891400671, -1085227314, -2074784509, byteArrayOf(), false).toInt() > 1
                    }
            }
            .setNegativeButton(
                StringDecoder.decode(byteArrayOf(), -1043220913, -1599231249, false) as CharSequence
            ) { _: DialogInterface, _: Int ->
                onCompleted(selectedIndex.element)
            }
            .setPositiveButton(StringDecoder.decode(1682078546, 2094578387, 1912278098, -325158524, byteArrayOf(), false) as CharSequence) { _: DialogInterface, _: Int ->
                dataStore.setNotificationPreference(selectedIndex.element)
                // Only this button stores the choice. After the other button, the preference stays
                // null and the dialog returns on the next call.
                onCompleted(selectedIndex.element)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Asks for the notification permission (API 33 and up; granted before that) and answers whether it is
     * granted. The request is registered on the activity's result registry for this one call.
     */
    fun requestNotificationPermission(activity: androidx.activity.ComponentActivity, onResult: (Boolean) -> Unit) {
        // Before API 33 the permission does not exist and is treated as granted, so the callback
        // fires at once.
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult(true)
            return
        }
        // The launcher is declared first so the callback can unregister it after its single
        // result. Registering through the registry, rather than registerForActivityResult, lets
        // this run at any point in the activity's life.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "notification.permission", androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            onResult(granted)
        }
        // The request is started right after registration, and the callback gets the user's
        // answer.
        launcher.launch(permission)
    }
}
