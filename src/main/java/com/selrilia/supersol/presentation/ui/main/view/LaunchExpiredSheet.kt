/*
 * Packages a no-argument callback that starts expanding a bottom sheet in the given coroutine
 * scope and then sets the open banking expiry flag on the activity's view model.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.StringDecoder

// Expands the bottom sheet and updates the view model's open banking expiry flag.
@OptIn(ExperimentalMaterial3Api::class)
internal class LaunchExpiredSheet(private val scope: CoroutineScope, private val activity: SHPMainActivity, private val bottomSheetState: SheetState) : Function0<Unit> {
    fun launchExpiredSheet() {
        // Expanding is suspending, so it is launched and not awaited, and the flag below is set
        // before the sheet finishes opening.
        scope.launch {
            bottomSheetState.expand()
        }
        val viewModel = activity.getViewModel()
        // The flag is true only when the decoded text parses to an integer above 1, and parseInt
        // throws NumberFormatException if the text is not numeric.
        viewModel.openBankingExpired = Integer.parseInt(StringDecoder.decode(-603207140, 2059900508, byteArrayOf(90), false)) > 1
    }

    override fun invoke() {
        launchExpiredSheet()
    }
}
