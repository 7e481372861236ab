/*
 * Shows a bottom sheet with a title and two buttons, close and login, and asks SessionViewModel to
 * log out as soon as the view is initialised. Both buttons call readySessionTimer first, and what
 * happens next depends on whether the hosting activity is LoginActivity. Outside LoginActivity,
 * the login button takes the pending deep-link target from the view model. It then, in the view
 * model's scope, either navigates with a bundle built from that target when canAutoLogin is true,
 * or opens the login screen carrying the same menu id and parameter. showIfNotShown looks for an
 * existing fragment by tag before showing a new one, so sheets do not stack.
 */
package com.selrilia.supersol.presentation.ui.session

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import kotlin.Lazy
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.BundleCallDispatcher
import unnamed.CallDispatcher
import com.selrilia.supersol.presentation.databinding.ContentSessionExpiredBottomSheetBinding
import com.selrilia.supersol.presentation.model.GoEntryModel
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import unnamed.ModelCallDispatcher
import com.selrilia.supersol.presentation.base.navigator.Navigator
import unnamed.STLnwi
import unnamed.SessionViewModelFactories
import unnamed.TextFactory

/** 로그인 세션 만료 시 보여지는 다이얼로그 */
class SessionExpiredBottomSheetFragment : ContentBottomSheetDialogFragment<ContentSessionExpiredBottomSheetBinding>() {

    /**
     * Created by the fragment-ktx viewModels delegate with the factory from
     * SessionViewModelFactories, so the view model is scoped to this fragment and survives
     * configuration changes.
     */
    private val viewModelLazy: Lazy<SessionViewModel> =
        viewModels<SessionViewModel> { SessionViewModelFactories.factory }
    /**
     * Each read passes viewModelLazy to CallDispatcher and casts the result. The getter keeps no
     * state of its own.
     */
    private val viewModel: SessionViewModel
        get() {
            return CallDispatcher.dispatch(viewModelLazy, CallDispatcher.lazyValue, arrayOfNulls<Any>(0)) as SessionViewModel
        }

    /**
     * Built lazily because requireActivity throws until the fragment is attached, so the first
     * access must come after attachment.
     */
    private val navigatorLazy: Lazy<Navigator> = lazy {
        Navigator(requireActivity())
    }
    private val navigator: Navigator
        get() {
            return CallDispatcher.dispatch(navigatorLazy, CallDispatcher.lazyValue, arrayOfNulls<Any>(0)) as Navigator
        }

    /**
     * Close button handler. Inside LoginActivity it navigates with the MAIN id instead of
     * dismissing. Anywhere else it only dismisses the sheet.
     */
    private fun onCloseButtonClick() {
        Timber.d(STLnwi.STLnxc(byteArrayOf(), -287515544, 1336896335, -1005452, 1666378986, false))
        this.viewModel.readySessionTimer()
        if (this.activity is LoginActivity) {
            this.navigator.navigateToSPlus("MAIN") // the navigator's main menu id
        } else {
            this.dismiss()
        }
    }

    /**
     * Login button handler. Inside LoginActivity it only dismisses the sheet. Everywhere else it
     * continues to the deep-link aware path below.
     */
    private fun onLoginButtonClick() {
        this.viewModel.readySessionTimer()

        if (this.activity is LoginActivity) {
            this.dismiss()
            return
        }

        Timber.i(STLnwi.STLnxe(-1023188730, 1840588951, byteArrayOf(), -189343161, -60864149, false))

        // Read once, before the coroutine starts, so both branches below use the same value. When
        // it is null, no menu id or parameter is forwarded.
        val afterDeepLinkTimeOutLogin: AfterDeepLinkTimeOutLogin? =
            this.viewModel.popAfterDeepLinkLoginGoMenu()

        // canAutoLogin is evaluated inside this coroutine, and dismiss runs at the end of either
        // branch, after navigation has been requested.
        this.viewModel.viewModelScope.launch {
            // 자동 로그인 가능 여부에 따라 이동 경로를 결정
            if (viewModel.canAutoLogin()) {
                val autoLoginNavigator = navigator
                val route = STLnwi.STLnwz(1553594909, byteArrayOf(), -776451395, 1610092009, false)
                val menuId = afterDeepLinkTimeOutLogin?.let {
                    ModelCallDispatcher.dispatch(it, ModelCallDispatcher.deepLinkMenuId, arrayOfNulls<Any>(0)) as String?
                }
                // Example: a target with menu id X and a null parameter gives a bundle holding one
                // pair, the key mapped to GoEntryModel(X, null). A null target or a null menu id
                // gives an empty bundle.
                val bundle: Bundle = if (menuId != null) {
                    val key = STLnwi.STLnxd(-1326418699, byteArrayOf(), 236210025, -267162766, 385835186, false)
                    val entry = GoEntryModel(
                        menuId,
                        ModelCallDispatcher.dispatch(
                            afterDeepLinkTimeOutLogin,
                            ModelCallDispatcher.deepLinkMenuParam,
                            arrayOfNulls<Any>(0)
                        ) as String?
                    )
                    val pairs = arrayOf(
                        CallDispatcher.dispatch(null, CallDispatcher.pairOf, arrayOf<Any?>(key, entry)) as Pair<*, *>
                    )
                    // If the bundle call returns null, this falls back to an empty bundle, so
                    // navigate always receives a non-null Bundle.
                    CallDispatcher.dispatch(null, CallDispatcher.bundleOf, arrayOf<Any?>(pairs)) as Bundle?
                        ?: BundleCallDispatcher.dispatch(null, BundleCallDispatcher.emptyBundle, arrayOfNulls<Any>(0)) as Bundle
                } else {
                    BundleCallDispatcher.dispatch(null, BundleCallDispatcher.emptyBundle, arrayOfNulls<Any>(0)) as Bundle
                }
                autoLoginNavigator.navigate(route, bundle)
            } else {
                ModelCallDispatcher.dispatch(
                    Timber.Forest,
                    ModelCallDispatcher.timberLog,
                    arrayOf<Any?>(
                        STLnwi.STLnxg(-1690788816, -716025496, 1374927569, 1141587259, byteArrayOf(), false),
                        arrayOfNulls<Any>(0)
                    )
                )
                // The menu id and parameter are both null when no deep-link target was pending,
                // and the action is always SESSION_EXPIRED with the LATEST UI type.
                navigator.navigateToLogin(
                    LoginArgs(
                        LoginAction.SESSION_EXPIRED,
                        LoginUiType.LATEST,
                        afterDeepLinkTimeOutLogin?.let {
                            ModelCallDispatcher.dispatch(it, ModelCallDispatcher.deepLinkMenuId, arrayOfNulls<Any>(0)) as String?
                        },
                        afterDeepLinkTimeOutLogin?.let {
                            ModelCallDispatcher.dispatch(it, ModelCallDispatcher.deepLinkMenuParam, arrayOfNulls<Any>(0)) as String?
                        }
                    ),
                    false
                )
            }
            dismiss()
        }
    }

    /**
     * Builds the sheet in order: title, then the close button, then the login button. Each lambda
     * routes its click to the matching handler above.
     */
    override fun createLayoutItem(): ContentBottomSheetDialogFragment.LayoutItem {
        return ContentBottomSheetDialogFragment.LayoutItem(
            TextFactory.fromResource(R.string.login_session_expired_title),
            ContentBottomSheetDialogFragment.ButtonItem(
                TextFactory.fromResource(R.string.close_label),
                { this.onCloseButtonClick() }
            ),
            ContentBottomSheetDialogFragment.ButtonItem(
                TextFactory.fromResource(R.string.login_session_expired_login_label),
                { this.onLoginButtonClick() }
            )
        )
    }

    /**
     * Exposes the single view model to the base class.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> =
        arrayOf(this.viewModel)

    override fun getContentLayoutId(): Int = R.layout.content_session_expired_bottom_sheet

    override fun onCollectUiEvent() {
        // do nothing
    }

    override fun onCollectUiState() {
        // do nothing
    }

    override fun onInitView(
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
        savedInstanceState: Bundle?
    ) {
        super.onInitView(bottomSheetBehavior, savedInstanceState)
        // Logout is requested when the sheet's view is set up, with an empty callback, so it
        // happens before either button can be pressed.
        this.viewModel.requestLogout { }
    }

    companion object {
        @JvmField
        val TAG: String = STLnwi.STLnxg(-767876280, -1961136558, -1777587073, 981388584, byteArrayOf(), false)

        /**
         * Looks up a fragment under the same tag it later shows with, so repeated calls add
         * nothing while one such sheet is present.
         */
        fun showIfNotShown(fragmentManager: FragmentManager) {
            if (
                (CallDispatcher.dispatch(
                    fragmentManager,
                    CallDispatcher.findFragmentByTag,
                    arrayOf<Any?>(STLnwi.STLnxg(1198738017, -1117307563, -1157046939, 904538907, byteArrayOf(), false))
                ) as Fragment?) == null
            ) {
                SessionExpiredBottomSheetFragment()
                    .showAllowingStateLoss(
                        fragmentManager,
                        STLnwi.STLnxg(1198738017, -1117307563, -1157046939, 904538907, byteArrayOf(), false)
                    )
            }
        }
    }
}
