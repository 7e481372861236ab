package com.selrilia.shared_platform.core

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the screen in front, as the navigator's lifecycle callback hands it on at each resume. */
object Octo {
    var activity: WeakReference<Activity>? = null
        private set

    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
