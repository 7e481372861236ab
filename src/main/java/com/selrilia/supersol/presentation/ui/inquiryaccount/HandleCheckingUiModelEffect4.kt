/*
 * Creates a deferred navigation effect. Each invocation builds a GoPage to the menu id that
 * StringDecoder.decode returns for these fixed arguments, and attaches the JSON parameters from
 * the constructor.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleCheckingUiModelEffect4(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-1567527416, -1096853597, byteArrayOf(), -2143318541, 1604459967, false),
            params = params
        )
    }
}
