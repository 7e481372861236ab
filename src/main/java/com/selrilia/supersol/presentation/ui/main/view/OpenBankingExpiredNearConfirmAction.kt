/*
 * Invoking this callable hides a bottom sheet, clears the view model's near-expiry open banking
 * value, marks bank content for refresh, and opens a screen with a JSON payload. The sheet hides
 * in the given scope, so the other steps run without waiting for it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.SheetState
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.StringDecoder

/**
 * Implementing () -> Unit lets an instance be passed directly as a no-argument callback.
 */
internal class OpenBankingExpiredNearConfirmAction(
    private val scope: CoroutineScope,
    private val activity: SHPMainActivity,
    private val firstValue: String,
    private val secondValue: String,
    private val sheetState: SheetState,
) : () -> Unit {

    override fun invoke() {
        onConfirmOpenBanking()
    }

    private fun onConfirmOpenBanking() {
        // hide() suspends, so it is launched in a coroutine, and the lines below continue at once.
        scope.launch {
            sheetState.hide()
        }

        activity.viewModel.openBankingExpiredNear = null
        activity.viewModel.refreshContent = HomeContentType.BANK

        // The payload holds one fixed key/value pair plus firstValue and secondValue, each under
        // its own key.
        activity.openScreen(
            StringDecoder.restore(300820094, -902650413, 1535175524, -1177121596, byteArrayOf(), false),
            null,
            JSONObject()
                .put(
                    StringDecoder.unpack(byteArrayOf(), 663355482, -375010198, false),
                    StringDecoder.reveal(689196891, 20012079, 764192294, byteArrayOf(-44), false),
                )
                .put(StringDecoder.decode(-257032678, 1356662468, byteArrayOf(), 1932522335, false), firstValue)
                .put(StringDecoder.decode(-517632494, 1471713398, byteArrayOf(), -822723665, false), secondValue),
        )
    }
}
