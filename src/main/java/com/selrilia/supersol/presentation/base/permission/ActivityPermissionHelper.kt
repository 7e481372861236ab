/*
 * Backs PermissionHelper with one ComponentActivity, so permission flows such as
 * DrawOverlaysPermission can check, explain and request permissions through it. Each member is a
 * getter that reads the activity when accessed.
 */
package com.selrilia.supersol.presentation.base.permission

import android.content.res.Resources
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller

class ActivityPermissionHelper(
    private val activity: ComponentActivity
) : PermissionHelper {

    override val packageName: String
        get() = activity.packageName
    override val activityResultCaller: ActivityResultCaller
        get() = activity
    override val shouldShowRequestPermissionRationale: (String) -> Boolean
        get() = activity::shouldShowRequestPermissionRationale
    override val checkSelfPermission: (String) -> Int
        get() = activity::checkSelfPermission
    override val resources: Resources
        get() = activity.resources
    /**
     * Settings.canDrawOverlays is static and needs a Context, so the activity is bound into a
     * lambda.
     */
    override val canDrawOverlays: () -> Boolean
        get() = { Settings.canDrawOverlays(activity) }
}
