package com.selrilia.shared_platform.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Package (app) helpers. */
class PackageUtil(private val context: Context) {
    /** Opens the app store page of the package. */
    fun launchStore(packageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
