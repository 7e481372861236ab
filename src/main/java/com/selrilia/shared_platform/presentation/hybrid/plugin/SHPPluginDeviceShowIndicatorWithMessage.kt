/*
 * Shows the indicator of the hosting SHPHybridBaseActivity, first setting its text when params
 * carry a non-empty "message"; a present but empty message leaves the current text unchanged. The
 * cast throws ClassCastException for any other context type.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import org.json.JSONObject

internal fun showIndicatorWithMessage(jsonParams: JSONObject, context: Context) {
    if (jsonParams.has("message")) {
        if (jsonParams.optString("message").isNotEmpty()) {
            val activity = context as SHPHybridBaseActivity<*>
            activity.indicator?.setIndicatorMsg(jsonParams.optString("message"))
        }
        val activity = context as SHPHybridBaseActivity<*>
        activity.indicator?.showIndicator()
    } else {
        val activity = context as SHPHybridBaseActivity<*>
        activity.indicator?.showIndicator()
    }
}
