package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the app of [packageName] (the system error sheet's app icons); an app that is not installed opens at
 * its store page, as the intro's update goal does.
 */
fun Activity.launchPackage(packageName: String) {
    val launch = packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    try {
        startActivity(launch)
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.w(e, "no activity for %s", packageName)
    }
}
