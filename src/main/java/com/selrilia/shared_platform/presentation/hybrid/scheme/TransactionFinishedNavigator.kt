/*
 * Opens the SPNV_WEB_BROWSER screen with the given parameter and then tells the pay object's
 * status listener about that navigation.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import org.json.JSONObject

internal class TransactionFinishedNavigator(
    private val context: Context,
    private val parameter: JSONObject,
    private val pay: SHPSchemeCardPay,
) {
    fun run() {
        SHSPNavigator.instance().open(context, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, parameter)

        // The event holds both the screen id and the full parameter object. No event is sent when
        // the listener is null.
        if (pay.statusListener != null) {
            val data = JSONObject()
            data.putOpt("screen", "SPNV_WEB_BROWSER")
            data.putOpt("parameter", parameter)
            pay.statusListener?.onStatusChange("Navigator.open", data)
        }
    }
}
