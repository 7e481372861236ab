/*
 * Builds a navigation effect each time it is invoked. The effect goes to one fixed menu page,
 * whose id is returned by StringDecoder.decode for constant arguments. The JSON parameters given
 * at construction are passed on unchanged.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleCheckingUiModelEffect1(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(1316538476, -1843613569, byteArrayOf(), false),
            params = params
        )
    }
}
