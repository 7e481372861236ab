/*
 * Handles a failed join-confirm response by showing a one-button alert whose message depends on
 * the result code. Confirming the alert closes the current screen through the navigator. The alert
 * is launched on Dispatchers.Main, so the dialog is built on the UI thread whatever thread invoke
 * runs on.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.webkit.WebView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class JoinConfirmResponseHandler(
    private val view: WebView,
) : (JSONObject) -> Unit {
    override fun invoke(resp: JSONObject) {
        val header = resp.optJSONObject("dataHeader")
        // A missing dataHeader or resultCode gives an empty code, which falls through to the
        // security-policy message.
        val code = header?.optString("resultCode", "") ?: ""

        // AON90100 selects the customer-center message, and every other code gets the
        // security-policy one, including AON90001.
        val message = if (code == "AON90100") {
            "요청하신 거래가 정상적으로 이루어지지 않았습니다. 고객센터로 문의 바랍니다."
        } else {
            "보안정책으로 서비스를 종료합니다."
        }

        CoroutineScope(Dispatchers.Main).launch {
            val action = SHSPActionAlert()
            action.show(view.context, null, message, null, null, view.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")), { _,_ ->
                if (code == "AON90001") {
                    SHSPPreference(view.context).delete("SHPCardPay", "joinExtra")
                    SHSPPreference(view.context).delete("SHPCardPay", "joinConfirm")
                }
                SHSPNavigator.instance().close(view.context, null)
            }, false)
        }
    }
}
