/*
 * Opens the card payment flow for one card in the same way as the non-alternate variant, but with
 * its own decoded key and value pair. The refresh flag is set first, then SHPSchemeCardPay gets
 * the card's crdRplN and an empty second object.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import com.selrilia.supersol.presentation.ui.main.model.CardData
import unnamed.StringDecoder

private class CardContentItemOpenCardPayAlternate(val activity: SHPMainActivity, val cardData: CardData) : Function0<Unit> {
    fun open() {
        activity.viewModel.refreshContent = HomeContentType.CARD
        SHPSchemeCardPay.instance().open(
            activity,
            JSONObject().apply {
                // Only the parse side effect counts. If the decoded text is not an integer,
                // NumberFormatException stops the flow before the payment screen is opened.
                Integer.parseInt(StringDecoder.decodeCenteredData(1984565713, byteArrayOf(-37), -1923366545, false))
                put(
                    StringDecoder.decodeEarlyData(1940613647, byteArrayOf(), -1539466072, 1955739719, false),
                    StringDecoder.decodeEarlyDataWide(1139167056, byteArrayOf(), 1500392476, 2060609642, 501002847, false)
                )
                // A different decoded key carries crdRplN here, so the two variants are not
                // interchangeable.
                put(StringDecoder.decodeLeadingData(byteArrayOf(), 448835046, -1060234861, false), cardData.crdRplN)
            },
            JSONObject()
        )
    }

    override fun invoke() {
        open()
    }
}
