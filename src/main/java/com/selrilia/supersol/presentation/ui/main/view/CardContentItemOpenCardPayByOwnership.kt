/*
 * Opens the card payment flow with one entry whose value depends on the card's ownership type. The
 * card refresh flag is set first. No card identifier is passed, only the ownership-based choice
 * and an empty second object.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import com.selrilia.supersol.presentation.ui.main.model.CardData
import unnamed.StringDecoder

private class CardContentItemOpenCardPayByOwnership(val activity: SHPMainActivity, val cardData: CardData) : Function0<Unit> {
    fun open() {
        activity.viewModel.refreshContent = HomeContentType.CARD
        SHPSchemeCardPay.instance().open(
            activity,
            JSONObject().apply {
                // The parsed result is unused. A non-integer decoded string throws here before the
                // entry is built.
                Integer.parseInt(StringDecoder.decodeTrailingDataWide(-1163965685, 1524782066, -1098920246, byteArrayOf(52), false))
                // Both branches decode the same key, so only the value changes. PERSONAL gets one
                // decoded value, and every other ownership type gets the other.
                val (key, value) = if (cardData.ownershipType == CardOwnershipType.PERSONAL) {
                    StringDecoder.decodeMiddleData(255606997, 1935036499, byteArrayOf(), -475146584, -1544277265, false) to
                        StringDecoder.decodeFinalData(-1558448621, 1127481804, -1982229386, 676870106, byteArrayOf(), false)
                } else {
                    StringDecoder.decodeMiddleData(255606997, 1935036499, byteArrayOf(), -475146584, -1544277265, false) to
                        StringDecoder.decodeLateData(405514620, -1292827712, byteArrayOf(), 717329721, false)
                }
                put(key, value)
            },
            JSONObject()
        )
    }

    override fun invoke() {
        open()
    }
}
