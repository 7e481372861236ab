/*
 * Obtains the draw-over-other-apps permission in suspending steps. It returns true at once if the
 * permission is already allowed. Otherwise it asks the user through the rationale dialog, using an
 * empty message when none is given. If the user accepts, it opens the overlay settings screen and
 * reports whether the permission holds once that screen returns.
 */
package com.selrilia.supersol.presentation.base.permission

import com.selrilia.supersol.presentation.base.app.SingleActivityResultLauncher
import com.selrilia.supersol.presentation.base.app.registerForSingleActivityResult
import com.selrilia.supersol.presentation.contract.GoManageOverlayPermissionSettingContract
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DrawOverlaysPermission(
    private val helper: PermissionHelper,
    private val rationaleMessage: () -> CharSequence?,
    private val uiInteraction: FeaturePermissionUiInteraction
) : FeaturePermission {

    /**
     * Registered during construction, so this object must be created before its caller reaches
     * STARTED, as the Activity Result API requires.
     */
    private val goSettings: SingleActivityResultLauncher<Unit, Unit> =
        helper.activityResultCaller.registerForSingleActivityResult(
            GoManageOverlayPermissionSettingContract()
        )

    override suspend fun grant(): Boolean {
        if (helper.canDrawOverlays())
            return true

        if (!suspendCoroutine<Boolean> {
                uiInteraction.confirmRequestPermissionRationale(
                    rationaleMessage.invoke() ?: ""
                ) { userAccept -> it.resume(userAccept) }
            }) return false

        return suspendCoroutine { goSettings.launch(Unit) { _ -> it.resume(helper.canDrawOverlays()) } }
    }
}
