/*
 * Returns a GoPage effect to one fixed menu id produced by StringDecoder, and forwards the JSON
 * parameters passed in at construction.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import org.json.JSONObject
import unnamed.StringDecoder

class HandleIsaUiModelEffect(val params: JSONObject) : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(1171445474, 1621687430, 1428196288, byteArrayOf(), 1431447556, false),
            params = params
        )
    }
}
