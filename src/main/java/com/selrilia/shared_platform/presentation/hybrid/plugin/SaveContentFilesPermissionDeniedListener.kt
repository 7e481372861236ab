/*
 * Handles the permission alert for saving content files: confirming only hides the hosting
 * activity's loading indicator, while cancelling reports the missing-permission code E000100 to
 * the web page with an empty array as data, matching the array shape of a save result.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import org.json.JSONArray

internal class SaveContentFilesPermissionDeniedListener(
    private val owner: SHPPluginDevice,
    private val failed: String
) : Permission.SHSPPermissionAlertListener {
    override fun onConfirm() {
        try {
            // Other context types skip the hide, and exceptions here are swallowed.
            if (owner._ownerView.context is SHPHybridBaseActivity<*>) {
                val activity =
                    owner._ownerView.context as SHPHybridBaseActivity<*>
                val indicator = activity.indicator

                indicator?.hideIndicator()
            }
        }catch (e : Exception) { }
    }

    override fun onCancel() {
        owner.sendSplunkMintPlugin("Device.saveContentFiles fail(onPermissionDenied) 콜백 : 플러그인 처리를 위한 권한이 설정되어 있지 않습니다.")
        owner.callback(
            failed,
            owner.makeResultData(
                JSONArray(),
                "E000100",
                "플러그인 처리를 위한 권한이 설정되어 있지 않습니다."
            )
        )
    }
}
