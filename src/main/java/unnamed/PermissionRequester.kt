/*
 * Asks for a fixed set of runtime permissions and reports one Boolean saying whether they end up
 * granted. checkAvailability builds a callback flow that installs resultCallback and then does one
 * of three things: reports success at once, shows a rationale dialog through the listener, or
 * launches the system request. The launcher callbacks later send true or false back through
 * resultCallback. A failed request can lead to a settings dialog and then the app settings screen;
 * on return from that screen every permission is checked again.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import com.selrilia.supersol.presentation.base.permission.FeaturePermissionUiInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn

class PermissionRequester(
    private val host: PermissionHost,
    private val permissions: Array<String>,
    private val guideMessageOf: (denied: Array<String>) -> CharSequence,
    private val summaryOf: (denied: Array<String>) -> CharSequence,
    private val listener: FeaturePermissionUiInteraction
) : BioAvailabilityChecker {

    /**
     * Registered when the object is built, as the Activity Result API requires. The result map is
     * handled by onPermissionsResult.
     */
    private val multiplePermissionsLauncher =
        host.resultCaller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantedStates ->
            onPermissionsResult(grantedStates)
        }

    /**
     * The settings screen gives back no grant result, so notifyResult reads the current status
     * again.
     */
    private val settingsLauncher = host.resultCaller.registerForActivityResult(AppSettingsContract()) {
        notifyResult()
    }

    /**
     * Cached so that overlapping checkAvailability calls share one request instead of each opening
     * its own dialog.
     */
    private var grantFlow: Flow<Boolean>? = null
    /**
     * Set only while the callback flow is collected. At other times notifyGranted and notifyDenied
     * do nothing.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    private fun notifyGranted() {
        resultCallback?.invoke(true)
    }

    private fun notifyDenied() {
        resultCallback?.invoke(false)
    }

    private fun onPermissionsResult(outcomes: Map<String, Boolean>) {
        // An empty map, which the contract can return when the request is cancelled, falls through
        // to a denial.
        if (outcomes.isNotEmpty()) {
            // Example: {CAMERA=true, RECORD_AUDIO=false} fails here and goes on to the rationale
            // check.
            val allOutcomesSuccessful = outcomes.entries.all { entry -> entry.value }
            if (allOutcomesSuccessful) {
                notifyGranted()
                return
            }
            // No rationale to show for any permission: only the settings screen can grant it now
            val rationaleNeeded = outcomes.entries.any { entry -> host.isPermissionGranted(entry.key) }
            if (!rationaleNeeded) {
                showGoSettings()
                return
            }
        }
        notifyDenied()
    }

    private fun notifyResult() {
        if (permissions.allGranted()) {
            notifyGranted()
        } else {
            notifyDenied()
        }
    }

    private fun showRationale() {
        // The guide message is built only from permissions whose current status is
        // PERMISSION_DENIED.
        val message = guideMessageOf(permissions.permanentlyDenied())
        listener.confirmRequestPermissionRationale(message) { confirm ->
            if (confirm) {
                // Confirming asks again for the whole array, not only the denied permissions.
                multiplePermissionsLauncher.launch(permissions)
            } else {
                notifyDenied()
            }
        }
    }

    private fun showGoSettings() {
        val message = summaryOf(permissions.permanentlyDenied())
        listener.confirmGoAppDetailsSettings(message) { confirm ->
            if (confirm) {
                settingsLauncher.launch(host.key)
            } else
                notifyDenied()
        }
    }

    override suspend fun checkAvailability(): Boolean {
        if (grantFlow == null) {
            grantFlow = callbackFlow {
                // trySend does not suspend, so the callbacks can call it from ordinary code.
                resultCallback = { result -> trySend(result) }
                when {
                    permissions.allGranted() -> {
                        notifyGranted()
                    }
                    permissions.anyGranted() -> {
                        showRationale()
                    }
                    else -> multiplePermissionsLauncher.launch(permissions)
                }
                // Keeps the request open until the collector leaves, then clears the callback so
                // late results are dropped.
                awaitClose { resultCallback = null }
            }.shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.WhileSubscribed())
                .onCompletion {
                    grantFlow = null
                }
        }
        // first() returns the first Boolean and then cancels its subscription. With
        // WhileSubscribed, the shared upstream stops once no subscribers remain.
        return grantFlow!!.first()
    }

    private fun isPermissionDenied(perm: String): Boolean {
        return host.permissionStatus(perm) == PackageManager.PERMISSION_DENIED
    }

    private fun isPermissionGranted(perm: String): Boolean {
        return host.permissionStatus(perm) == PackageManager.PERMISSION_GRANTED
    }

    private fun Array<String>.allGranted(): Boolean {
        for (perm in this) {
            if (!isPermissionGranted(perm)) return false
        }
        return true
    }

    private fun Array<String>.anyGranted(): Boolean {
        for (perm in this) {
            if (host.isPermissionGranted(perm)) return true
        }
        return false
    }

    /**
     * Example: for [CAMERA, RECORD_AUDIO] with only CAMERA denied, returns [CAMERA].
     */
    private fun Array<String>.permanentlyDenied(): Array<String> {
        val permissions = mutableListOf<String>()
        for (perm in this) {
            if (isPermissionDenied(perm)) permissions.add(perm)
        }
        return permissions.toTypedArray()
    }
}

/** The name the screens construct the requester under (`IntroActivity`, `FaceCallAuthActivity`). */
typealias PermissionChecker = PermissionRequester
