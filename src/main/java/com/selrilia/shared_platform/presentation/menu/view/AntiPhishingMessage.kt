package com.selrilia.shared_platform.presentation.menu.view

import android.view.View
import com.selrilia.shared_platform.databinding.ShpActivityMenuBinding
import org.json.JSONObject

fun SHPMenuActivity.applyAntiPhishingMessage(dataBody: JSONObject?) {
    // A null body hides the security image, yet the message is still made visible.
    setSecurityImage(dataBody?.optString("antImageIdC8") ?: "")
    (viewDataBinding as ShpActivityMenuBinding).shpMenuAntiPhishingMsg.apply {
        visibility = View.VISIBLE
        text = dataBody?.optString("antAppointTextC100")
    }
}
