/*
 * Reacts to session timer states for one FragmentActivity. Silent states are ignored, an extension
 * warning shows a bottom sheet, and expiry routes the user by device user type. Because it is a
 * FlowCollector, a flow can be collected into it directly, and emit and both aliases end in
 * handleEvent. On expiry the use case comes from a Hilt entry point on the application. The branch
 * then navigates away, restarts the main screen, or shows the expired sheet.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity
import com.selrilia.supersol.presentation.ui.session.SessionExpiredBottomSheetFragment
import com.selrilia.supersol.presentation.ui.session.SessionExtensionBottomSheetFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.base.navigator.Navigator

/**
 * SessionTimerStateModel 이벤트에 따른 처리.
 */
class SessionEventHandler(
    private val activity: FragmentActivity,
) : FlowCollector<SessionTimerStateModel> {
    // The callers collect into it directly or name the handling handleSessionState / onSessionEvent.
    override suspend fun emit(value: SessionTimerStateModel) = handleEvent(value)

    suspend fun handleSessionState(model: SessionTimerStateModel) = handleEvent(model)

    suspend fun onSessionEvent(model: SessionTimerStateModel) = handleEvent(model)

    /**
     * Each state is handled on its own; apart from the activity, the handler keeps no fields, so
     * earlier states have no effect.
     */
    suspend fun handleEvent(model: SessionTimerStateModel) {
        Timber.d("Handle session state. $model")

        when (model) {
            SessionTimerStateModel.Ready,
            SessionTimerStateModel.Pause,
            SessionTimerStateModel.Running.Silent -> {
                // no-op
            }

            is SessionTimerStateModel.Running.NotifyExtend -> {
                // Called for every NotifyExtend value, unlike the expired sheet, which goes
                // through showIfNotShown.
                SessionExtensionBottomSheetFragment.show(activity.supportFragmentManager)
            }

            is SessionTimerStateModel.Expired -> {
                // UseCase는 hilt를 사용할 수 없는 영역에서 호출하는 방법
                val provider = EntryPointAccessors.fromApplication(activity, SessionUseCaseProvider::class.java)
                val getDeviceUserType = provider.deviceUserTypeUseCase
                // The use case is invoked as a function, and its result picks between the
                // main-screen path and the login path below.
                val deviceUserType = getDeviceUserType()

                when (deviceUserType) {
                    DeviceUserTypeModel.NOT_REGISTERED,
                    DeviceUserTypeModel.SPLUS_APP_USER_SAUTH,
                    DeviceUserTypeModel.SPLUS_APP_USER -> {
                        // Outside SHPMainActivity the user is sent away through Navigator with the
                        // destination built by STLnwi.STLnwy as written, and handling stops.
                        if (activity !is SHPMainActivity) {
                            Timber.i("Expired session. Go to main. ($deviceUserType)")

                            Navigator(activity).navigate(
                                STLnwi.STLnwy(byteArrayOf(), 384660501, -233024466, 1884089667, false)
                            )
                            return
                        }

                        // isLogin and restartMain can be called because the smart cast to
                        // SHPMainActivity holds after the check above.
                        if (activity.isLogin()) {
                            Timber.i("Expired session. Restart main. ($deviceUserType)")

                            activity.restartMain()
                            return
                        }

                        // 로그인 전 유저.
                        Timber.i("Expired session. ($deviceUserType)")

                        val supportFragmentManager = activity.supportFragmentManager
                        // The user is on the main screen and not logged in, so the expired sheet
                        // is shown only if it is not already shown. This keeps repeated Expired
                        // states from opening it again.
                        SessionExpiredBottomSheetFragment.showIfNotShown(supportFragmentManager)
                    }

                    DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE,
                    DeviceUserTypeModel.LEGACY_USER_UPGRADED,
                    DeviceUserTypeModel.ALIMI_APP_USER,
                    -> {
                        // On any screen other than LoginActivity, these user types are sent to
                        // login with needClearTask set, so they must authenticate again.
                        if (activity !is LoginActivity) {
                            Timber.i("Expired session. Go to login. ($deviceUserType)")

                            // 무조건 최신버전으로 실행하여 재인증 요구한다.
                            val loginArgs = LoginArgs(
                                action = LoginAction.SESSION_EXPIRED,
                                type = LoginUiType.LATEST,
                                nextMenuId = null,
                                nextMenuParams = null,
                            )

                            Navigator(activity).navigateToLogin(loginArgs, needClearTask = true)
                            return
                        }

                        // 로그인 화면.
                        Timber.i("Expired session. ($deviceUserType)")

                        val supportFragmentManager = activity.supportFragmentManager
                        // The user is already on the login screen, so only the expired sheet is
                        // shown, and only once.
                        SessionExpiredBottomSheetFragment.showIfNotShown(supportFragmentManager)
                    }
                }
            }
        }
    }
}
