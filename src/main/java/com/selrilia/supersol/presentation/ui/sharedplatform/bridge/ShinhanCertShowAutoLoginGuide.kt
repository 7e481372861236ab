/*
 * Shows the auto-login guide dialog on the activity's fragment manager and hands it a callback
 * that reports the user's choice back to the bridge under actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.fragment.app.FragmentActivity

import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideDialogFragment

internal fun ShinhanCertBridge.showAutoLoginGuide(
    activity: FragmentActivity,
    bridge: ShinhanCertBridge,
    actionId: String,
) {
    AutoLoginGuideDialogFragment
        .show(
            activity.supportFragmentManager,
            AutoLoginGuideResultCallback(
                bridge,
                actionId,
            )
        )
}
