package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The screens that registered themselves (newest last), so that a notification route can close the current one
 * ([removeActivity]) or forget them all ([clearSession]). Screens track themselves when shown and untrack when gone.
 */
object ActivityTracker {

    /** The tracker, as the notification routes reach it. */
    val tracker: ActivityTracker get() = this

    private val activities = mutableListOf<Pair<WeakReference<Activity>, String>>()

    @Synchronized
    fun track(activity: Activity, name: String) {
        untrack(activity)
        activities.add(WeakReference(activity) to name)
    }

    @Synchronized
    fun untrack(activity: Activity) {
        activities.removeAll { it.first.get().let { tracked -> tracked == null || tracked === activity } }
    }

    @Synchronized
    fun currentActivity(): Activity? = activities.lastOrNull { it.first.get() != null }?.first?.get()

    /** Closes [activity] and stops tracking it. */
    fun removeActivity(activity: Activity) {
        untrack(activity)
        activity.finish()
    }

    @Synchronized
    fun clearSession() {
        activities.clear()
    }
}
