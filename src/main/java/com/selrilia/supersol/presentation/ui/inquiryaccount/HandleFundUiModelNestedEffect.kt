/*
 * When invoked, produces a GoPage effect to a constant menu id from StringDecoder.decode and
 * forwards the JSON parameters held since construction.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleFundUiModelNestedEffect(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(2047972866, byteArrayOf(), 2146902741, false),
            params = params
        )
    }
}
