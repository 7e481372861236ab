package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system's "display over other apps" setting of this app. The screen answers nothing: the caller checks
 * the permission again when it comes back.
 */
class GoManageOverlayPermissionSettingContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
