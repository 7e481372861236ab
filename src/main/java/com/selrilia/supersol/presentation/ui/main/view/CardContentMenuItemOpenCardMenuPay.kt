/*
 * Opens the card payment flow from a menu item. It sets both refresh and moveFirstItemContent to
 * CARD, then sends one decoded entry whose value depends on the view model's current card
 * ownership type.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import unnamed.StringDecoder

private class CardContentMenuItemOpenCardMenuPay(val activity: SHPMainActivity) : Function0<Unit> {
    fun open() {
        activity.viewModel.refreshContent = HomeContentType.CARD
        // The card content is flagged both for refresh and as the first item. Both flags are set
        // before SHPSchemeCardPay.open runs.
        activity.viewModel.moveFirstItemContent = HomeContentType.CARD
        SHPSchemeCardPay.instance().open(
            activity,
            JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeLateDataWide(370506546, -2008554942, 875672538, byteArrayOf(-29), -503172129, false))
                // Ownership is read from the view model, not from a card, so the value follows
                // whichever card ownership is current at click time. PERSONAL gets one decoded
                // value, and anything else gets the other.
                put(StringDecoder.decodeTrailingDataWide(1955077351, 828494492, 1559972412, byteArrayOf(), false), if (activity.viewModel.cardOwnershipType == CardOwnershipType.PERSONAL) {
                    StringDecoder.decodeFinalData(1459688679, -1552364437, -566130597, -1982493744, byteArrayOf(), false)
                } else {
                    StringDecoder.decodeTrailingData(-1067873817, 2137878005, byteArrayOf(), false)
                })
            },
            JSONObject()
        )
    }

    override fun invoke() {
        open()
    }
}
