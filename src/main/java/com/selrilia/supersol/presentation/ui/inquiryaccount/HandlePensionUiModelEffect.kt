/*
 * Produces a navigation effect to one constant menu id from StringDecoder.decode, forwarding the
 * JSON parameters supplied when the handler was constructed.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandlePensionUiModelEffect(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-589756792, 2009940091, byteArrayOf(), false),
            params = params
        )
    }
}
