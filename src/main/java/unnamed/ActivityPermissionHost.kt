/*
 * Adapts a ComponentActivity to PermissionHost, so permission code gets the package name as key,
 * the activity's resources, the activity as result caller, and permission checks as function
 * references bound to this activity.
 */
package unnamed

import android.content.res.Resources
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller

/**
 * [ComponentActivity]를 사용해 권한 요청에 필요한 정보를 제공하는 호스트입니다.
 */
class ActivityPermissionHost(
    private val activity: ComponentActivity,
) : PermissionHost {
    override val key: String
        get() = activity.packageName
    override val resources: Resources
        get() = activity.resources
    override val resultCaller: ActivityResultCaller
        get() = activity
    override val isPermissionGranted: (String) -> Boolean
        get() = activity::shouldShowRequestPermissionRationale
    override val permissionStatus: (String) -> Int
        get() = activity::checkSelfPermission
    /**
     * Builds a new lambda on each read, so every call asks again whether overlay drawing is
     * allowed.
     */
    override val isReady: () -> Boolean
        get() = {
            Settings.canDrawOverlays(activity)
        }
}
