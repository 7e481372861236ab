/*
 * Singleton effect builder that opens a fixed menu page. No JSON parameters are passed, so the
 * target relies on GoPage's default params.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract.Effect
import unnamed.StringDecoder

object HandleSavingsUiModelEffect3 : () -> Effect {
    override fun invoke(): Effect {
        return Effect.Navigation.GoPage(
            menuId = StringDecoder.decode(873354400, 1645813567, 966420091, byteArrayOf(), false)
        )
    }
}
