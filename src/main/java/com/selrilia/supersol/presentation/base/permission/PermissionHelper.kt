/*
 * Describes the host that permission code relies on, with its checks exposed as function-typed
 * properties that are read when needed.
 */
package com.selrilia.supersol.presentation.base.permission

import android.content.res.Resources
import androidx.activity.result.ActivityResultCaller

interface PermissionHelper {
    val packageName: String
    val activityResultCaller: ActivityResultCaller
    val shouldShowRequestPermissionRationale: (permission: String) -> Boolean
    val checkSelfPermission: (permission: String) -> Int
    val resources: Resources
    val canDrawOverlays: () -> Boolean
}
