/*
 * Turns each session-timer state into a UI reaction in the hosting activity. A request to extend
 * shows the extension bottom sheet. On expiry, the reaction depends on the device user type, read
 * from a use case obtained through a Hilt entry point. One group of user types is sent toward the
 * main screen, and the other toward the login screen. In both cases the expired bottom sheet is
 * shown when the activity is already the relevant screen.
 */
package com.selrilia.supersol.presentation.ui.common

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.di.SessionTimerEntryPoint
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import com.selrilia.supersol.presentation.ui.session.SessionExpiredBottomSheetFragment
import com.selrilia.supersol.presentation.ui.session.SessionExtensionBottomSheetFragment
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

class SessionStateUiEventHandler(
    private val activity: FragmentActivity
) {
    /**
     * Ready, Pause and Running.Silent produce no UI. Only Expired resolves the user type, and it
     * does so on every call, so each expiry event acts on the current value.
     */
    suspend fun handleEvent(
        state: SessionTimerStateModel
    ) {
        Timber.d("Handle session state. $state")
        when (state) {
            SessionTimerStateModel.Ready -> { /* no-op */ }
            SessionTimerStateModel.Pause -> { /* no-op */ }
            SessionTimerStateModel.Running.Silent -> { /* no-op */ }
            is SessionTimerStateModel.Running.NotifyExtend -> {
                // Shown on every NotifyExtend event, unlike the expired sheet below, which uses
                // the show-if-not-shown variant.
                SessionExtensionBottomSheetFragment.show(activity.supportFragmentManager)
            }

            is SessionTimerStateModel.Expired -> {
                // The use case comes from the application-level Hilt component through the entry
                // point, since this handler receives only an activity in its constructor.
                val useCase = EntryPointAccessors.fromApplication<SessionTimerEntryPoint>(
                    context = activity,
                ).provideGetDeviceUserTypeUseCase()
                val deviceUserType = useCase()

                // Any user type other than the six listed falls to the else branch and gets no
                // reaction.
                when (deviceUserType) {
                    DeviceUserTypeModel.NOT_REGISTERED,
                    DeviceUserTypeModel.SPLUS_APP_USER_SAUTH,
                    DeviceUserTypeModel.SPLUS_APP_USER -> {
                        // Inside the main activity, a logged-in user restarts main and a
                        // logged-out user gets the expired sheet; any other activity navigates to
                        // the "MAIN" destination instead.
                        if (activity is SHPMainActivity) {
                            if (activity.isLogin()) {
                                Timber.i("Expired session. Restart main. ($deviceUserType)")
                                activity.restartMain()
                            } else {
                                Timber.i("Expired session. ($deviceUserType)")
                                SessionExpiredBottomSheetFragment.showIfNotShown(activity.supportFragmentManager)
                            }
                        } else {
                            Timber.i("Expired session. Go to main. ($deviceUserType)")
                            Navigator(activity).navigateToSPlus("MAIN")
                        }
                    }
                    // These user types go through the login screen rather than the main screen.
                    DeviceUserTypeModel.LEGACY_USER_UPGRADED,
                    DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
                    DeviceUserTypeModel.ALIMI_APP_USER -> {
                        // Already on the login screen, so only the sheet is shown instead of
                        // navigating there again.
                        if (activity is LoginActivity) {
                            Timber.i("Expired session. ($deviceUserType)")
                            SessionExpiredBottomSheetFragment.showIfNotShown(activity.supportFragmentManager)
                        } else {
                            Timber.i("Expired session. Go to login. ($deviceUserType)")
                            // Opens login with the SESSION_EXPIRED action and the LATEST UI type,
                            // passing null for the two remaining arguments.
                            Navigator(activity).navigateToLogin(
                                LoginArgs(
                                    LoginAction.SESSION_EXPIRED,
                                    LoginUiType.LATEST,
                                    null,
                                    null,
                                ),
                                true,
                            )
                        }
                    }
                    else -> { /* no-op */ }
                }
            }
        }
    }
}
