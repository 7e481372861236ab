/*
 * Opens the card payment flow for one card. It first marks card content for refresh, then gives
 * SHPSchemeCardPay the activity, a parameter object and an empty second object. The parameter
 * object holds one fixed decoded entry and the card's crdRplN.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import com.selrilia.supersol.presentation.ui.main.model.CardData
import unnamed.StringDecoder

private class CardContentItemOpenCardPay(val activity: SHPMainActivity, val cardData: CardData) : Function0<Unit> {
    fun open() {
        activity.viewModel.refreshContent = HomeContentType.CARD
        SHPSchemeCardPay.instance().open(
            activity,
            JSONObject().apply {
                // The parsed value is thrown away. This call matters only because it throws
                // NumberFormatException when the decoded text is not an integer, and that happens
                // before any put runs.
                Integer.parseInt(StringDecoder.decodeCenteredData(-1622072505, byteArrayOf(-22), 154387825, false))
                put(
                    StringDecoder.decodeLateDataWide(418315451, 1100160720, -575037544, byteArrayOf(), -2059480931, false),
                    StringDecoder.decodeLeadingData(byteArrayOf(), 1937265691, 358072910, false)
                )
                // The decoded key maps to cardData.crdRplN as it is at the moment open runs.
                put(StringDecoder.decodeTrailingData(-1926749968, 1194153848, byteArrayOf(), false), cardData.crdRplN)
            },
            JSONObject()
        )
    }

    override fun invoke() {
        open()
    }
}
