/*
 * Parses the encrypted entries in a response's dataBody, picks out the push token and CI by key,
 * and sends both to the card push update request, with CardPushUpdateSuccess and
 * CardPushUpdateFailure as callbacks.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.google.gson.Gson
import com.selrilia.shared_platform.core.network.SHSPAPICardPayContainer
import com.selrilia.shared_platform.model.data.SHSPEncData
import org.json.JSONObject

internal class CardPushUpdateHandler(
    private val context: Context
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        // A response without dataBody sends no request.
        if (it.has("dataBody")) {

            val encData = Gson().fromJson(
                it.optJSONObject("dataBody")?.toString(),
                SHSPEncData::class.java
            )

            // Each entry's key maps to its enc value, so a repeated key keeps the last entry. A
            // key that is absent becomes an empty string below.
            val map = HashMap<String?, String?>()
            for (list in encData.list) {
                map[list.key] = list.enc
            }

            val pushToken = map["ENC_KEY.PUSH_TOKEN"] ?: ""
            val ci = map["ENC_KEY.CI"] ?: ""

            SHSPAPICardPayContainer.instance().requestCardPushUpdate(
                pushToken,
                ci,
                CardPushUpdateSuccess(
                    context
                ),
                CardPushUpdateFailure
            )
        }
    }
}
