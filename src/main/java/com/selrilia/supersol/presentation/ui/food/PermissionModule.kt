/*
 * Asks Android for runtime permissions and reports one of the three companion codes to a listener
 * that is cleared after each report. execute reports a grant at once when every permission is
 * already held. It reports PERMISSION_REJECT when a rationale should be shown, and otherwise opens
 * the system dialog through a launcher registered at construction.
 */
package com.selrilia.supersol.presentation.ui.food

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference

class PermissionModule(activity: AppCompatActivity) {

    /**
     * Held weakly so the module does not keep the activity alive; once it is collected, execute
     * reports nothing at all.
     */
    private val wrActivity = WeakReference(activity)

    companion object {
        const val PERMISSION_GRANT = 0
        const val PERMISSION_DENY = 1
        const val PERMISSION_REJECT = 2
    }


    private var resultListener: PermissionResult? = null
    /**
     * Returns this so a call can be chained into execute; set it again before each execute, since
     * it is used once.
     */
    fun setListener(listener: PermissionResult): PermissionModule {
        resultListener = listener
        return this
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val res = result.isNotEmpty() && result.values.all {
                it
            }
            if (res) {
                actionListener(PERMISSION_GRANT)
            } else {
                actionListener(PERMISSION_DENY)
            }
        }

    private val actionListener: (Int) -> Unit = {
        resultListener?.result(it)
        resultListener = null
    }

    fun execute(permissions: Array<String>) {
        wrActivity.get()?.let { act ->
            val chk = permissions.all {
                (ActivityCompat.checkSelfPermission(
                    act.applicationContext,
                    it
                ) == PackageManager.PERMISSION_GRANTED)
            }
            if (chk) {
                actionListener(PERMISSION_GRANT)
            } else {
                // Only the first permission's rationale is checked. An empty array never gets
                // here, because all over no permissions is true and reports a grant.
                val isRejected =
                    ActivityCompat.shouldShowRequestPermissionRationale(act, permissions[0])
                if (isRejected) {
                    actionListener(PERMISSION_REJECT)
                } else {
                    permissionLauncher.launch(permissions)
                }
            }
        }
    }

    fun interface PermissionResult {
        fun result(permission: Int)
    }
}
