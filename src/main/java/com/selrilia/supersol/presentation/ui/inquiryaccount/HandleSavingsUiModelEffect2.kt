/*
 * Stateless singleton that returns a GoPage effect to one constant menu id and supplies no params
 * argument, so the same effect is built on every call.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import unnamed.StringDecoder

object HandleSavingsUiModelEffect2 : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-190622067, -1327608374, -1222060760, byteArrayOf(), 1459207096, false)
        )
    }
}
