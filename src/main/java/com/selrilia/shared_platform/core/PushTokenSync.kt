/*
 * Handles the card push agreement result by comparing the user's current PUSH_TOKEN with the
 * regPushToken saved in the SHPCardPay preferences. Only when pushJoinYn is Y and the two differ
 * does it ask the navigator for token encryption. In every case it logs whether the tokens match.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.utils.SHSPPreference
import org.json.JSONObject

internal class PushTokenSync(
    private val context: Context,
    private val navigator: SHSPNavigator
) : (JSONObject) -> Unit {
    override fun invoke(result: JSONObject) {
        val pushJoinYn = result.optString("pushJoinYn")
        val pushToken = SHSPUser.instance().getString("PUSH_TOKEN")
        val cardPushToken = SHSPPreference(context).getString("SHPCardPay", "regPushToken")
        SHSPLog.e(
            "SHSPNavigator",
            "tokenMatched=${cardPushToken == pushToken}"
        )
        if (pushJoinYn == "Y") {
            if (cardPushToken != pushToken) {
                navigator.requestTokenEncryption(context)
            }
        }
    }
}
