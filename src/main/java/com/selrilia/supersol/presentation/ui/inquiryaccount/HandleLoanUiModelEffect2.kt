/*
 * Each call yields a GoPage effect to the constant menu id decoded from these fixed arguments,
 * carrying the stored JSON parameters unchanged.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleLoanUiModelEffect2(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-841200896, byteArrayOf(), 815655373, false),
            params = params
        )
    }
}
