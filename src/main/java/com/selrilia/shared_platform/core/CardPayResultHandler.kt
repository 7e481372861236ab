/*
 * Reacts to a card pay response by its resultCode. One code sets the user's VALID_CARDPAY_KEY to
 * N. Two other codes show resultMessage in an alert whose confirm button clears the SHPCardPay
 * preferences and closes the navigator. Any other code, including a missing one, does nothing.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class CardPayResultHandler(
    private val context: Context
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        val resultCd = it.optString("resultCode")
        val resultMsg = it.optString("resultMessage")
        when (resultCd) {
            "AON2000E" -> {
                val user = SHSPUser.instance()
                user.put("VALID_CARDPAY_KEY", "N")
            }

            "AON90001", "ABA00003" -> {
                // The alert is launched on the main dispatcher so it is shown from the UI thread
                // whatever thread calls this handler.
                CoroutineScope(Dispatchers.Main).launch {
                    SHSPActionAlert().show(
                        context,
                        null,
                        resultMsg,
                        null,
                        null,
                        context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                        { _, _ ->
                            SHSPPreference(context).clear("SHPCardPay")
                            SHSPNavigator.instance().close(context, null)
                        },
                        false
                    )
                }
            }
        }
    }
}
