/*
 * A singleton that yields a GoPage effect to one constant menu id. It passes no params argument,
 * so whatever default GoPage declares is used.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import unnamed.StringDecoder

object HandleCheckingUiModelEffect3 : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(byteArrayOf(), -875008894, -1884595699, false)
        )
    }
}
