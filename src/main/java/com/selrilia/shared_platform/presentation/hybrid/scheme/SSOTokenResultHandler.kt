/*
 * Receives an SSO token result and opens the card-pay page in the web browser screen with a POST
 * body built from the token. The body is assembled in this order: the stored join-confirm fields,
 * then the caller's parameter fields, then the token. The join-confirm fields are included only
 * when the user's "VALID_CARDPAY_KEY" is "Y". The constructor's parameter object is filled with
 * the page settings, an entry log is sent, and navigation plus the listener callback follow on the
 * main dispatcher.
 */
package com.selrilia.shared_platform.presentation.hybrid.scheme

import android.content.Context

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.utils.SHSPPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class SSOTokenResultHandler(
    private val context: Context,
    private val pay: SHPSchemeCardPay,
    private val parameter: JSONObject
) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        var joinConfirmJsonString = SHSPPreference(context).getString("SHPCardPay", "joinConfirm")
        val builder = StringBuilder()
        val validKey = SHSPUser.instance().getString("VALID_CARDPAY_KEY")
        // Any key value other than exactly "Y", including null, discards the saved join-confirm
        // JSON.
        if (validKey != "Y") {
            joinConfirmJsonString = ""
        }
        if (!joinConfirmJsonString.isNullOrEmpty()) {
            // JSONObject() throws if the saved string is not valid JSON.
            builder.append(pay.paramEncoding(JSONObject(joinConfirmJsonString)))
        }
        builder.append(pay.paramEncoding(parameter))
        // The token is appended directly after the encoded parameter, and a missing ssoToken gives
        // an empty value.
        builder.append("shplustoken=${data.optString("ssoToken", "")}")
        if (SHSharedPlatform.instance().stringProperty("subChannel") == "02") {
            builder.append("&bneCcd=002")
        }
        // This mutates the caller's parameter in place, so the opened screen and the listener both
        // see these keys. Note that "post" holds the StringBuilder object itself.
        parameter.apply {
            putOpt("title", "카드 결제")
            putOpt("url", pay.getCardPayUrl())
            putOpt("titlebar", false)
            putOpt("enabledIndicator", true)
            putOpt("post", builder)
        }
        // Refresh of the previous hybrid screen is on unless "refresh" is exactly "N", so an
        // absent key enables it.
        if (parameter.optString("refresh") != "N") {
            SHSPNavigator.instance().enableRefreshPreviousHibrid()
        }
        val type = if (parameter.has("type")) parameter.getString("type") else ""
        val jsonLog = JSONObject().apply {
            put("page_id", "SPMN_CARDPAY")
            put("log_name", "appcard")
            put("log_subname", "enter")
            // For example, type "A" with key "Y" gives "A Y", and a missing type gives " Y".
            put("log_desc", "$type $validKey")
        }
        SHSPActionNavigator().splunkMintExtra("cardpay", jsonLog.toString())
        // The log above is sent before this launch, so it precedes navigation.
        CoroutineScope(Dispatchers.Main).launch {
            SHSPNavigator.instance().open(context, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, parameter)
            pay.statusListener?.let { listener ->
                val responseParam = JSONObject().apply {
                    putOpt("screen", "SPNV_WEB_BROWSER")
                    putOpt("parameter", parameter)
                }
                listener.onStatusChange("Navigator.open", responseParam)
            }
        }
    }
}
