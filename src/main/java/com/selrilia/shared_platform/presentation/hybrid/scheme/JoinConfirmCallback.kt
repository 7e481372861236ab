/*
 * Handles a successful join-confirm response. It marks the user as just joined with a valid
 * card-pay key, sends a join-complete log through the action navigator, and then calls back into
 * the page. The response body is never read, so only the stored request parameter decides whether
 * the callback runs.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.webkit.WebView
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import org.json.JSONObject

internal class JoinConfirmCallback(
    private val parameter: JSONObject,
    private val pay: SHPSchemeCardPay,
    private val view: WebView,
) : (JSONObject) -> Unit {
    override fun invoke(resp: JSONObject) {
        SHSPUser.instance().put("JUST_JOIN_CARDPAY", "Y")
        SHSPUser.instance().put("VALID_CARDPAY_KEY", "Y")

        /** 스플렁크 가맹완료 로그 처리 */
        val action = SHSPActionNavigator()
        val log = JSONObject()
        log.put("page_id", "SPNV_BROWSEREX")
        log.put("log_name", "appcard")
        log.put("log_subname", "join")
        log.put("log_desc", "complete")

        action.splunkMintExtra("cardpay", log.toString())

        // Only a parameter that has a success key gets its completion callback, and the third
        // argument is always an empty string.
        if (parameter.has("success")) {
            pay.completeCallback(view, parameter.optString("success"), "")
        }
    }
}
