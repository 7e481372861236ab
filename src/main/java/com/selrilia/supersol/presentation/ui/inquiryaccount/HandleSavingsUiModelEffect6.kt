/*
 * Navigation effect builder that sends the JSON parameters given at construction to the constant
 * menu id StringDecoder.decode yields for these fixed arguments.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleSavingsUiModelEffect6(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-2114542994, byteArrayOf(), -394336217, -385794020, false),
            params = params
        )
    }
}
