package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber

/** Starts an outside screen (the app store at the intro's update goal); no app for it leaves the app as it is. */
object VibrationUtils {
    fun launchIntent(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "no activity for %s", intent)
        false
    }
}
