package com.selrilia.shared_platform.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a PDF address in the device's viewer.
 */
object SHSPPdfUtil {
    @JvmStatic
    fun showPDFUrl(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf")
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
