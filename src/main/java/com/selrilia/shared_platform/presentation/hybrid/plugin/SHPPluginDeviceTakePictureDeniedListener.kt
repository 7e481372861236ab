/*
 * Handles the user's answer to the take-picture permission alert: confirming sets RESULT_OK with
 * an empty Intent on the owner view's activity, and cancelling does nothing.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.content.Intent
import com.selrilia.shared_platform.core.permission.Permission

/**
 * <pre>
 * <b>사진 촬영 권한 거부 리스너</b>
 * </pre>
 */
class SHPPluginDeviceTakePictureDeniedListener internal constructor(private val device: SHPPluginDevice) :
    Permission.SHSPPermissionAlertListener {
    override fun onConfirm() {
        val intent = Intent()
        (device._ownerView.context as Activity).setResult(Activity.RESULT_OK, intent)
    }

    override fun onCancel() {}
}
