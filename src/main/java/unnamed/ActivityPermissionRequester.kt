/*
 * Requests Android runtime permissions for an activity and reports one of three int codes to a
 * listener set through withCallback. If every permission is already held, requestPermissions
 * reports granted at once. Otherwise it checks the rationale flag of the first permission only,
 * then either reports rationale or launches the system request, whose result map goes to
 * onPermissionsResult. The launcher is registered in the constructor, so the object must be built
 * before the activity starts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class ActivityPermissionRequester(activity: AppCompatActivity) {

    companion object {
        const val RESULT_GRANTED = 0
        const val RESULT_DENIED = 1
        const val RESULT_RATIONALE = 2
    }

    fun interface PermissionResultListener {
        fun onResult(result: Int)
    }

    /**
     * Held weakly; once the activity is collected, requestPermissions returns without calling the
     * listener.
     */
    private val activityRef = WeakReference(activity)
    private var callback: PermissionResultListener? = null

    // Delivers the result once and then drops the listener
    private val onResult: (Int) -> Unit = {
        callback?.onResult(it)
        callback = null
    }

    /**
     * The callback turns the map of permission to grant state into one code through
     * onPermissionsResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->

            onPermissionsResult(result)
        }

    fun withCallback(listener: PermissionResultListener): ActivityPermissionRequester {

        callback = listener

        return this
    }

    fun requestPermissions(permissions: Array<String>) {
        val activity = activityRef.get() ?: return


        val all =
            permissions.all {
                val context: Context = activity.applicationContext

                ContextCompat
                    .checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        // An empty array makes all return true, so it reports granted, and the permissions[0]
        // lookup below is never reached.
        if (all) {

            onResult(RESULT_GRANTED)

            return
        }

        // Only the first permission is checked; a rationale for any later one is not seen here.
        val shouldRationale =
            ActivityCompat
                .shouldShowRequestPermissionRationale(activity as Activity, permissions[0])

        if (shouldRationale) {

            onResult(RESULT_RATIONALE)

        } else {

            permissionLauncher.launch(
                permissions
            )
        }
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {

        // An empty map counts as denied, though all on an empty map would be true.
        val allGranted = result.isNotEmpty() &&
            result.entries.all { entry ->
                entry.value
            }

        if (allGranted) {

            onResult(RESULT_GRANTED)

        } else {

            onResult(RESULT_DENIED)
        }
    }
}
