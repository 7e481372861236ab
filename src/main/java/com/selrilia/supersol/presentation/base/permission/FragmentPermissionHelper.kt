/*
 * Implements PermissionHelper on top of a Fragment, and the fragment itself registers the result
 * launchers. Members that need a context call requireContext, so they throw if read while the
 * fragment is detached.
 */
package com.selrilia.supersol.presentation.base.permission

import android.content.res.Resources
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

class FragmentPermissionHelper(private val fragment: Fragment) : PermissionHelper {
    override val packageName: String
        get() = fragment.requireContext().packageName

    override val activityResultCaller: ActivityResultCaller
        get() = fragment

    override val shouldShowRequestPermissionRationale: (String) -> Boolean
        get() = { fragment.shouldShowRequestPermissionRationale(it) }
    override val checkSelfPermission: (String) -> Int
        get() {
            // The context is taken when the getter is read, not each time the returned lambda
            // runs.
            val context = fragment.requireContext();
            return { context.checkSelfPermission(it) }
        }

    override val resources: Resources
        get() = fragment.resources

    /**
     * By contrast, this lambda resolves the context on every call.
     */
    override val canDrawOverlays: () -> Boolean
        get() = { Settings.canDrawOverlays(fragment.requireContext()) }


}
