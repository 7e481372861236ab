/*
 * Shows an untitled alert with the given message and a single OK button. Pressing OK clears the
 * app card info only when the code is "AON90001", then closes through the navigator. It does not
 * switch dispatchers itself, so the caller must already be on a thread that can show dialogs.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import android.content.DialogInterface

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.utils.SHSPCommonUtil

internal fun showSsoAlert(context: Context, message: String, code: String) {
    SHSPActionAlert().show(
        context,
        null,
        message,
        null,
        null,
        context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
        DialogInterface.OnClickListener { _, _ ->
            if ("AON90001" == code) {
                SHSharedPlatform.instance().clearAppCardInfo(context)
            }
            SHSPNavigator.instance().close(context, null)
        },
        false
    )
}
