/*
 * Supplies a permission requester with its host's result caller, permission-check functions,
 * resources and a readiness check.
 */
package unnamed

import android.content.res.Resources

import androidx.activity.result.ActivityResultCaller

interface PermissionHost {
    val key: String
    val resultCaller: ActivityResultCaller
    val isPermissionGranted: (String) -> Boolean
    val permissionStatus: (String) -> Int
    val resources: Resources
    val isReady: () -> Boolean
}
