/*
 * Handles the two outcomes of the permission alert shown before a device capture: confirming only
 * hides the hosting activity's loading indicator, while cancelling sends a tracking message and
 * reports failure to the web page through the owner's callback, using code E000000 and an empty
 * data object.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import org.json.JSONObject

internal class CapturePermissionDeniedListener(
    private val owner: SHPPluginDevice,
    private val failed : String
) : Permission.SHSPPermissionAlertListener {
    override fun onConfirm() {
        try {
            // Any other context type skips the hide, and any exception here is swallowed, so
            // confirming never throws.
            if (owner._ownerView.context is SHPHybridBaseActivity<*>) {
                val activity =
                    owner._ownerView.context as SHPHybridBaseActivity<*>
                val indicator = activity.indicator

                indicator?.hideIndicator()
            }
        }catch (e : Exception) { }
    }

    override fun onCancel() {
        owner.sendSplunkMintPlugin("Device.capture fail 콜백 , onPermissionDenied-onCancel")
        owner.callback(
            failed,
            owner.makeResultData(
                JSONObject(),
                "E000000",
                "플러그인 처리 결과가 실패하였습니다."
            )
        )
    }
}
