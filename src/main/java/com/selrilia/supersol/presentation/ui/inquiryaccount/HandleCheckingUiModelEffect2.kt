/*
 * Holds JSON parameters and, when invoked, returns a new GoPage effect. The effect targets the
 * constant menu id produced by StringDecoder and forwards those parameters as given.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleCheckingUiModelEffect2(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(96373394, 300377857, byteArrayOf(), false),
            params = params
        )
    }
}
