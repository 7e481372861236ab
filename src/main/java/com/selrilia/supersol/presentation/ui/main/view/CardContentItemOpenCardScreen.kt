/*
 * Opens a card detail screen whose target depends on ownership and type code. Personal cards pass
 * the encrypted card number and the plain number to one of two screens chosen by typeCode. Any
 * other ownership goes to a single fixed screen with the ownership code. Unlike the pay variants,
 * this one leaves the refresh flag unchanged.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import com.selrilia.supersol.presentation.ui.main.model.CardData
import unnamed.StringDecoder

private class CardContentItemOpenCardScreen(
    val activity: SHPMainActivity,
    val cardData: CardData
) : Function0<Unit> {
    fun open() {
        // PERSONAL is the only ownership that looks at typeCode. Every other type always reaches
        // the fixed screen.
        if (cardData.ownershipType == CardOwnershipType.PERSONAL) {
            val params = JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeLateDataWide(-1500812710, -2022011095, -29108865, byteArrayOf(), 1365976505, false))
                put(StringDecoder.decodeTrailingDataWide(1438764044, -1900887861, -1673503715, byteArrayOf(), false), cardData.cardNumEnc)
                put(StringDecoder.decodeLeadingDataWide(byteArrayOf(), 518520467, 1380600668, -1609213748, 213236069, false), cardData.number)
            }
            // Only the two known card type codes open a detail screen.
            val screenName = when (cardData.typeCode) {
                // This type code is the same decoded text that was parsed as an integer while
                // params was built, so that code has to be numeric text.
                StringDecoder.decodeLateDataWide(-1500812710, -2022011095, -29108865, byteArrayOf(), 1365976505, false) -> {
                    StringDecoder.decodeLateDataWide(-2076115052, 1116579205, -751088786, byteArrayOf(), -1724666096, false)
                }
                StringDecoder.decodeCenteredData(1714567959, byteArrayOf(-31), -1639933454, false) -> {
                    StringDecoder.decodeEarlyData(-57236972, byteArrayOf(), 197201372, -151096219, false)
                }
                else -> {
                    // This return leaves open entirely, so an unknown type code opens nothing,
                    // even though params were already built.
                    return
                }
            }
            activity.openScreen(screenName, params = params)
        } else {
            // The decoded string parsed inside this object is the one reused for the personal
            // type-code check.
            activity.openScreen(StringDecoder.decodeFinalData(96216448, -270855113, 1963926482, -1805779210, byteArrayOf(), false), params = JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeLateDataWide(-1500812710, -2022011095, -29108865, byteArrayOf(), 1365976505, false))
                put(StringDecoder.decodeLateDataWide(474539265, 214253836, 846283137, byteArrayOf(), -1416379220, false), cardData.ownershipCode)
            })
        }
    }

    override fun invoke() {
        open()
    }
}
