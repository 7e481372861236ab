package com.selrilia.supersol.presentation.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system's details screen of the app whose package name is given, where denied permissions are turned on.
 * The screen answers nothing: the caller reads the permissions again when it comes back.
 */
class GoAppDetailsSettings : ActivityResultContract<String, Unit>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", input, null))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
