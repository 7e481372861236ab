/*
 * Shows a transaction-failure alert with the given message and an OK button. When next is true,
 * confirming it opens screen ACMCO25010010 with the original parameter and reports that navigation
 * to the pay object's status listener.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import org.json.JSONObject

internal class TransactionFailedAlert(
    private val context: Context,
    private val resultMessage: String,
    private val next: Boolean,
    private val parameter: JSONObject,
    private val pay: SHPSchemeCardPay,
) {
    fun run() {
        val action = SHSPActionAlert()
        action.show(context, null, resultMessage, null, null, context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), { _, _ ->
            if(next){
                SHSPNavigator.instance().open(context, "ACMCO25010010", SHSPNavigator.Style.DEFAULT, parameter) // 다음 뷰호출

                // The event holds only the screen id, unlike the finished path, which also sends
                // the parameter. It is skipped when no listener is set.
                if(pay.statusListener != null) {
                    val data = JSONObject()
                    data.putOpt("screen", "ACMCO25010010")
                    pay.statusListener?.onStatusChange("Navigator.open", data)
                }
            }
        }, false)
    }
}
