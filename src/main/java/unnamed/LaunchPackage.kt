package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException

/**
 * Opens the app of [packageName] (the system error sheet's app icons); an app that is not installed is not opened.
 */
fun Activity.launchPackage(packageName: String) {
    val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
    try {
        startActivity(launch)
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.w(e, "no activity for %s", packageName)
    }
}
