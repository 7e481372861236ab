/*
 * After a successful card push update, copies the user's current PUSH_TOKEN into the SHPCardPay
 * preferences as regPushToken, the value PushTokenSync compares against.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.utils.SHSPPreference
import org.json.JSONObject

internal class CardPushUpdateSuccess(
    private val context: Context
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        val token = SHSPUser.instance().getString("PUSH_TOKEN")
        SHSPPreference(context).put("SHPCardPay", "regPushToken", token)
    }
}
