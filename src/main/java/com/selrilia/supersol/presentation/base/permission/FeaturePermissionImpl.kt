/*
 * Asks for a fixed set of runtime permissions and suspends until there is a single yes or no
 * answer. grant() builds a callbackFlow that checks the current state and then grants at once,
 * shows a rationale dialog or starts the system request. The launcher callbacks registered in init
 * pass their results to handlePermissionResult or handleAppDetailsSettingsResult. Every path ends
 * in onGranted or onDenied, which send through grantCallback into the waiting flow. Because the
 * launchers are registered in init, AndroidX requires the object to be built before its host is
 * created.
 */
package com.selrilia.supersol.presentation.base.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.selrilia.supersol.presentation.contract.GoAppDetailsSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn

/**
 * note     : init 에서 launcher 생성(ActivityResultCaller.registerForActivityResult())
 */
class FeaturePermissionImpl(
    private val helper: PermissionHelper,
    private val permissions: Array<String>,
    private val rationaleMessage: (Array<String>) -> CharSequence,
    private val settingMessage: (Array<String>) -> CharSequence,
    private val uiInteraction: FeaturePermissionUiInteraction,
) : FeaturePermission {

    /**
     * Each launcher is registered exactly once. Its callback is the only way a request started
     * here reports back.
     */
    init {
        helper.activityResultCaller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            handlePermissionResult(result)
        }.also {
            requestPermissions = it
        }

        helper.activityResultCaller.registerForActivityResult(GoAppDetailsSettings()) {
            handleAppDetailsSettingsResult()
        }.also {
            goAppDetailsSettings = it
        }
    }

    /**
     * init runs before these declarations, but a lateinit without an initializer keeps the value
     * init assigned.
     */
    private lateinit var requestPermissions: ActivityResultLauncher<Array<String>>
    private lateinit var goAppDetailsSettings: ActivityResultLauncher<String>

    /**
     * This is non-null only while the grant flow is being collected. Results that arrive while it
     * is null are dropped.
     */
    private var grantCallback: ((Boolean) -> Unit)? = null

    /**
     * Cached so that concurrent grant() calls share one request instead of opening a second
     * dialog.
     */
    private var grantFlow: Flow<Boolean>? = null
    override suspend fun grant(): Boolean {
        if (grantFlow == null) {
            grantFlow = callbackFlow {
                grantCallback = {
                    trySend(it)
                }

                // Example with [A, B]: if A is granted and B is denied, and B allows a rationale,
                // the rationale dialog is shown. If neither allows a rationale, the system request
                // is launched.
                if (allGranted(permissions)) {
                    onGranted()
                } else if (shouldShowRequestPermissionRationale(permissions)) {
                    confirmRequestPermissionRationale()
                } else {
                    requestPermissions.launch(permissions)
                }

                // Clearing the callback on close keeps late results from sending into a closed
                // channel.
                awaitClose {
                    grantCallback = null
                }
            }.shareIn(CoroutineScope(Dispatchers.Main), SharingStarted.WhileSubscribed())
                .onCompletion {
                    // Runs when a collector stops, including when first() cancels after its value,
                    // so the next grant() starts a fresh request.
                    grantFlow = null
                }
        }

        // Suspends until onGranted or onDenied sends a value.
        return grantFlow!!.first()
    }

    private fun onGranted() {
        grantCallback?.let { it(true) }
    }

    private fun onDenied() {
        grantCallback?.let { it(false) }
    }

    /**
     * An empty result means the request was cancelled, so it counts as denied. If a denial still
     * allows a rationale, it is simply denied. Otherwise the only route left is the app settings
     * screen.
     */
    private fun handlePermissionResult(result: Map<String, Boolean>) {
        if (result.isEmpty()) {
            onDenied()
        } else if (allGranted(result)) {
            onGranted()
        } else if (shouldShowRequestPermissionRationale(result)) {
            onDenied()
        } else {
            confirmGoAppDetailsSettings()
        }
    }

    /**
     * The settings screen returns no data, so the permission state is read again.
     */
    private fun handleAppDetailsSettingsResult() {
        if (allGranted(permissions)) {
            onGranted()
        } else {
            onDenied()
        }
    }

    private fun confirmRequestPermissionRationale() {
        // The message is built only from the permissions that are still denied.
        uiInteraction.confirmRequestPermissionRationale(rationaleMessage(deniedPermissions(permissions))) {
            if (it) {
                requestPermissions.launch(permissions)
            } else {
                onDenied()
            }
        }
    }

    private fun confirmGoAppDetailsSettings() {
        uiInteraction.confirmGoAppDetailsSettings(settingMessage(deniedPermissions(permissions))) {
            if (it) {
                goAppDetailsSettings.launch(helper.packageName)
            } else {
                onDenied()
            }
        }
    }

    /**
     * Kept separate from isGranted because deniedPermissions filters on PERMISSION_DENIED.
     */
    private fun isDenied(permission: String) =
        helper.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED

    private fun isGranted(permission: String) =
        helper.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    private fun allGranted(permissions: Array<String>) = permissions.all { isGranted(it) }

    private fun shouldShowRequestPermissionRationale(permissions: Array<String>) =
        permissions.any { helper.shouldShowRequestPermissionRationale(it) }

    private fun deniedPermissions(permissions: Array<String>) =
        permissions.filter { isDenied(it) }.toTypedArray()

    /**
     * The empty case returns true, but handlePermissionResult checks for empty first, so that case
     * never reaches here from it.
     */
    private fun allGranted(map: Map<String, Boolean>): Boolean {
        if(map.isEmpty()) {
            return true
        }
        for (entry in map) {
            if (!entry.value) {
                return false
            }
        }
        return true
    }
    private fun shouldShowRequestPermissionRationale(map: Map<String, Boolean>): Boolean {
        if(map.isEmpty()) {
            return false
        }
        for (key in map.keys) {
            if (helper.shouldShowRequestPermissionRationale(key)) {
                return true
            }
        }
        return false
    }
}
