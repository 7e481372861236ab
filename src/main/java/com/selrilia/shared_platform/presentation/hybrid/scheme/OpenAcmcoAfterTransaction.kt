/*
 * Opens screen ACMCO25010010 in default style with the caller's parameter, then reports a
 * "Navigator.open" status naming that screen, but only when a status listener is set.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context

import com.selrilia.shared_platform.core.SHSPNavigator

import org.json.JSONObject

internal fun SHPSchemeCardPay.openAcmcoAfterTransaction(context: Context, parameter: JSONObject) {
    SHSPNavigator.instance().open(context, "ACMCO25010010", SHSPNavigator.Style.DEFAULT, parameter)
    statusListener?.let { listener ->
        val parameter = JSONObject().apply { putOpt("screen", "ACMCO25010010") }
        listener.onStatusChange("Navigator.open", parameter)
    }
}
