/*
 * Checks a card pay validation response: the valid field must equal the hash key of "Y" joined to
 * the request time. On a match it requests card push agreement, with PushTokenSync and
 * PushTokenSyncFailure as callbacks. In either case it stores Y or N as VALID_CARDPAY_KEY.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.core.security.SHSPBase64
import org.json.JSONObject

internal class CardPayValidation(
    private val reqTime: String,
    private val context: Context,
    private val navigator: SHSPNavigator
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        val valid = it.optString("valid") ?: ""
        val validResult = if (valid == SHSPBase64.getHashKey("Y$reqTime")) {
            SHSPAPICardPayContainer.instance().requestCardPushAgree(
                PushTokenSync(
                    context,
                    navigator
                ),
                PushTokenSyncFailure
            )
            "Y"
        } else {
            "N"
        }
        val user = SHSPUser.instance()
        user.put("VALID_CARDPAY_KEY", validResult)
    }
}
