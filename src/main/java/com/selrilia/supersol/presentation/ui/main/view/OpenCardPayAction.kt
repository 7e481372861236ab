/*
 * Handles a card pay request from a bottom sheet. It hides the sheet and then tells the view model
 * whether to show the edit sheet. It also marks card content for refresh and for moving to the
 * first item. Finally it opens the card pay scheme with a JSON object holding a single entry
 * chosen by card ownership, plus an empty second JSONObject.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState
import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringDecoder

internal class OpenCardPayAction(
    private val scope: CoroutineScope,
    private val activity: SHPMainActivity,
    private val state: SheetState
) : () -> Unit {
    private fun openCardPay() {
        // showEditBottomSheet is called only after hide returns, because both run in order inside
        // this one coroutine.
        scope.launch {
            state.hide()
            activity.viewModel.showEditBottomSheet(
                StringDecoder.decode(byteArrayOf(-63), 1111445398, 786222837, 1130988018, -2027368368, false)
                    .toInt() > 1
            )
        }
        // launch does not block, so these updates and the scheme open run without waiting for the
        // sheet to finish hiding.
        activity.viewModel.setRefreshContent(HomeContentType.CARD)
        activity.viewModel.setMoveFirstItemContent(HomeContentType.CARD)
        SHPSchemeCardPay.instance().open(
            activity,
            JSONObject().apply {
                StringDecoder.decode(byteArrayOf(-28), -123435704, -93903222, false).toInt()
                put(
                    StringDecoder.decode(-1742727032, byteArrayOf(), 784189705, 844323895, 700269592, false),
                    if (activity.viewModel.cardOwnershipType == CardOwnershipType.PERSONAL) {
                        StringDecoder.decode(-1560610285, byteArrayOf(), 1449640191, false)
                    } else {
                        StringDecoder.decode(byteArrayOf(), 195176822, 190986482, 1035312146, false)
                    }
                )
            },
            JSONObject()
        )
    }

    override fun invoke() = openCardPay()
}
