package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * The developer settings kept on the device (`NotificationUtils`' server-type notification, the dev project data
 * that `SharedPlatformManager` hands to the shared platform). Stored in the app's preferences under this class's
 * name; the keys are the members' names (the code gives no others).
 */
class DevDataStore(context: Context) {

    private val prefs = context.getSharedPreferences("DevDataStore", Context.MODE_PRIVATE)

    fun isNotificationEnabled(): Boolean = prefs.getBoolean("notificationEnabled", false)

    fun setNotificationEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("notificationEnabled", enabled).apply()
    }

    /** The answer to the notification question, null while it was never asked. */
    fun getNotificationPreference(): Boolean? =
        if (prefs.contains("notificationPreference")) prefs.getBoolean("notificationPreference", false) else null

    fun setNotificationPreference(enabled: Boolean) {
        prefs.edit().putBoolean("notificationPreference", enabled).apply()
    }

    /** The stored dev project data (empty while none is stored). */
    fun getDevData(): JSONObject = prefs.getString("devData", null)?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
}
