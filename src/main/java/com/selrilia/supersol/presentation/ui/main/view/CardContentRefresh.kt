/*
 * Click handler for the card section. It first marks CARD content for refresh in the view model.
 * It then opens a screen named by a decoded string, with a null second argument and a one-entry
 * JSON object.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType

import org.json.JSONObject

import unnamed.StringDecoder

class CardContentRefresh(
    private val activity: SHPMainActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setRefreshContent(HomeContentType.CARD)

        // The JSON value depends on the view model's card ownership type at click time. PERSONAL
        // gets the first decoded value, and every other ownership type gets the second.
        activity.openScreen(
            StringDecoder.decode(-768235786, 887419055, byteArrayOf(), -791699821, 478404370, false),
            null,
            JSONObject().put(
                StringDecoder.decode(-325768853, -810099778, byteArrayOf(), 1277496621, false),
                if (activity.viewModel.cardOwnershipType == CardOwnershipType.PERSONAL)
                    StringDecoder.decode(byteArrayOf(109), -1211598635, 1365878566, 207216115, false)
                else StringDecoder.decode(
                    2054430322,
                    -530349884,
                    1486187896,
                    740077924,
                    byteArrayOf(60),
                    false
                ),
            )
        )
    }
}
