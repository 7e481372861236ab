/*
 * Draws the main screen: a full-size surface holding the scaffold (top bar, bottom bar, body),
 * then at most one bottom sheet above it and, for logged-in users, popups on top. The caller owns
 * every state holder; this code only reads them through InitViewHelpers, so each recomposition
 * picks what to show from their current values.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

import kotlin.Triple

import com.selrilia.supersol.presentation.ui.main.model.BankData
import com.selrilia.supersol.SuperSolApp

@Composable
fun Content(
    activity: SHPMainActivity,
    backStackEntry: State<NavBackStackEntry?>,
    showEditMenu: MutableState<Boolean>,
    showShortcutGroup: MutableState<Boolean>,
    bankExpiredNotice: MutableState<Triple<BankData, String, String>?>,
    bankExpiredMessage: MutableState<String?>,
    showOverlay: MutableState<Boolean>,
    showEventPopup: MutableState<Boolean>,
    showNoticePopup: MutableState<Boolean>
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Scaffold(
            topBar = renderTopBarIfHome(activity, backStackEntry),
            bottomBar = renderBottomBar(activity),
            content = renderScaffoldContent(activity)
        )

        // The edit menu outranks every other sheet; otherwise the chain below shows the first
        // match, in this order: shortcut group, near-expiry notice, expired message.
        if (InitViewHelpers.isEditMenuShown(showEditMenu)) {
            activity.EditMenuBottomSheet()
        } else {
            if (InitViewHelpers.isShortcutGroupShown(showShortcutGroup)) {
                // This runs during composition, so the fetch repeats on every recomposition that
                // passes through this branch.
                activity.viewModel.fetchShortcutGroupData(true)
                activity.ShortcutGroupContents()
            } else if (InitViewHelpers.getBankExpiredNotice(bankExpiredNotice) != null) {
                // The getter is read twice, and the !! assumes it returns the same non-null value
                // the check just saw.
                activity.OpenBankingExpiredNearNoticeBottomSheet(
                    InitViewHelpers.getBankExpiredNotice(
                        bankExpiredNotice
                    )!!
                )
            } else if (InitViewHelpers.getBankExpiredMessage(bankExpiredMessage) != null) {
                activity.OpenBankingExpiredBottomSheet(
                    InitViewHelpers.getBankExpiredMessage(
                        bankExpiredMessage
                    )!!
                )
            }
        }

        // Drawn after the sheets, so these layers sit above them; both popups can appear together
        // in the one Box.
        if (activity.isLogin() && InitViewHelpers.isOverlayShown(showOverlay)) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Both popups are held back while isVirus is true.
                if (InitViewHelpers.isEventPopupShown(showEventPopup) && !activity.isVirus()) {
                    activity.ShowEventPopup()
                }

                if (InitViewHelpers.isNoticePopupShown(showNoticePopup) && !activity.isVirus()) {
                    activity.ShowNoticePopup()
                }
            }
        }
    }
}

/** Whether the app's phishing detection has found a threat app (virus or remote control): its dialog goes first. */
private fun SHPMainActivity.isVirus(): Boolean =
    (application as? SuperSolApp)?.phishingEyesManager?.hasDetections == true
