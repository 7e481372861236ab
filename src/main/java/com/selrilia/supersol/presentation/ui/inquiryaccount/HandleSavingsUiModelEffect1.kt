/*
 * Holds JSON parameters and, when invoked, builds a GoPage effect. The target is the constant menu
 * id returned by StringDecoder.decode for these arguments.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleSavingsUiModelEffect1(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-171740368, -1425712128, byteArrayOf(), -196489236, false),
            params = params
        )
    }
}
