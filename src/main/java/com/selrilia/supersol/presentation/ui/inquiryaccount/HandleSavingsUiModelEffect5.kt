/*
 * Object-level handler whose invoke builds a GoPage to a fixed menu id from StringDecoder. It
 * omits params, so GoPage's default is kept.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import unnamed.StringDecoder

object HandleSavingsUiModelEffect5 : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(-495990006, 1526537890, byteArrayOf(), 1013230455, 875006370, false)
        )
    }
}
