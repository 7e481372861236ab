/*
 * Needs no input: each invocation builds a GoPage effect to a constant menu id, leaving params at
 * its default because none is passed.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import unnamed.StringDecoder

object HandleSavingsUiModelEffect4 : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(870137283, -309028196, byteArrayOf(), -1298947004, false)
        )
    }
}
