/*
 * Handles a back press in the main activity. If the view model's shortcut-group state is true, it
 * calls showShortcutGroup on the view model instead of leaving. Otherwise it shows an exit alert.
 * Confirming that alert goes through Navigator.exitApp, whose callback fetches LogoutUseCase from
 * the Hilt application entry point and runs it.
 */
package com.selrilia.supersol.presentation.ui.main.view

import android.content.DialogInterface
import androidx.compose.runtime.MutableState
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.supersol.presentation.R
import dagger.hilt.android.EntryPointAccessors
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.di.LogoutEntryPoint
import unnamed.StringDecoder

class BackPressHandler(private val activity: SHPMainActivity) {

    operator fun invoke() {
        handleBackPress()
    }

    private fun handleBackPress() {
        // The MutableState value is read when the back press is handled, so the branch follows the
        // current state. The flag passed on is decoded text parsed with toInt, which throws
        // NumberFormatException if that text is not an integer.
        if (isShortcutGroupVisible(activity.viewModel.visibleShortcutGroup)) {
            activity.viewModel.showShortcutGroup(
                StringDecoder.decodeText(-2110632425, byteArrayOf(-77), -1464284150, false).toInt() > 1)
        } else {
            val actionAlert = SHSPActionAlert()
            // The confirm lambda forwards only the activity to logoutOnConfirm, which ignores the
            // dialog and which arguments.
            actionAlert.show(
                activity,
                null,
                activity.getString(R.string.main_exit),
                activity.getString(R.string.main_exit_cancel),
                null,
                activity.getString(R.string.main_exit_confirm),
                { dialog, which -> logoutOnConfirm(activity, dialog, which) },
                StringDecoder.decodeText(-2110632425, byteArrayOf(-77), -1464284150, false).toInt() > 1)
        }
    }

    companion object {
        private val isShortcutGroupVisible: (MutableState<Boolean>) -> Boolean = {
            it.value
        }

        /**
         * Logout runs only inside the exitApp callback, so it happens only if Navigator invokes
         * that callback. The use case is looked up through the application context on each
         * confirmation rather than kept in a field.
         */
        private val logoutOnConfirm: (SHPMainActivity, DialogInterface, Int) -> Unit = { activity: SHPMainActivity, _, _ ->
            val exitUseCase = Navigator(activity)
            exitUseCase.exitApp {
                val application = activity.applicationContext

                val useCase: LogoutUseCase = EntryPointAccessors.fromApplication(application, LogoutEntryPoint::class.java)
                    .logoutUseCase()

                useCase()
            }
        }
    }
}
