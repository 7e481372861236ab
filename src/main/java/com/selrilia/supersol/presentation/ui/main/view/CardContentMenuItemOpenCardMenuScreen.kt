/*
 * Opens a fixed screen from the card menu. It flags card content for refresh and passes one entry
 * whose value is chosen by the view model's current card ownership type.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import kotlin.jvm.functions.Function0

import org.json.JSONObject

import unnamed.StringDecoder

private class CardContentMenuItemOpenCardMenuScreen(val activity: SHPMainActivity) : Function0<Unit> {
    fun open() {
        // Only refresh is set here, while the pay menu item also sets moveFirstItemContent.
        activity.viewModel.refreshContent = HomeContentType.CARD
        activity.openScreen(
            StringDecoder.decodeFinalData(-640359848, 1253793896, 601286606, -1991018619, byteArrayOf(), false),
            params = JSONObject().apply {
                Integer.parseInt(StringDecoder.decodeEarlyData(-1793484161, byteArrayOf(-24), -1375169701, -950257046, false))
                put(StringDecoder.decodeMiddleData(-836173232, 1279077309, byteArrayOf(), -1027776165, -323149738, false), if (activity.viewModel.cardOwnershipType == CardOwnershipType.PERSONAL) {
                    // The PERSONAL value is the same decoded text that was just parsed as an
                    // integer, so it is numeric text. The other ownership types get a different
                    // decoded value.
                    StringDecoder.decodeEarlyData(-1793484161, byteArrayOf(-24), -1375169701, -950257046, false)
                } else {
                    StringDecoder.decodeEarlyData(1663589001, byteArrayOf(-61), -2131104372, -620988194, false)
                })
            }
        )
    }

    override fun invoke() {
        open()
    }
}
