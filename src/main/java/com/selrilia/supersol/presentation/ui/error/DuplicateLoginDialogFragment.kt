/*
 * Shows a bottom sheet about a duplicate login that the user cannot cancel, with two buttons. Each
 * button logs a click event and asks SessionViewModel to log out. When the logout callback runs,
 * each opens the login screen marked as session expired and dismisses the sheet. The companion's
 * show adds the sheet only when no fragment is already found under its tag, and it passes a
 * TextItem in the arguments bundle. onInitView later reads that TextItem back and writes it into
 * the alert's text view.
 */
package com.selrilia.supersol.presentation.ui.error

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment
import com.selrilia.supersol.presentation.ui.session.SessionViewModel
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.ui.login.LoginAction
import com.selrilia.supersol.presentation.ui.login.LoginArgs
import com.selrilia.supersol.presentation.ui.login.LoginUiType
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import unnamed.ContentAlertBottomSheetBinding
import unnamed.NLoggerClickData
import unnamed.STLnwi
import unnamed.SessionViewModelFactories
import unnamed.TextItem
import unnamed.applyLabel
import unnamed.textsOfStrings

class DuplicateLoginDialogFragment
    : ContentBottomSheetDialogFragment<ContentAlertBottomSheetBinding>() {

    companion object {
        @JvmField
        val TAG = STLnwi.STLnwy(byteArrayOf(), -169319611, 1556667757, -81679826, false)

        @JvmField
        val ARG_KEY = STLnwi.STLnwz(-2052962962, byteArrayOf(), -697634346, 497885139, false)

        /**
         * The same tag expression is used for the lookup and for show below, so a repeated call
         * while the sheet is in the manager returns without adding a second one.
         */
        fun show(manager: FragmentManager, textItem: TextItem) {
            // Only one duplicate-login dialog may be shown at a time
            if (manager.findFragmentByTag(
                    STLnwi.STLnxg(1088838478, -720761872, 439269983, -1886193125, byteArrayOf(), false)
                ) != null
            ) {
                return
            }

            DuplicateLoginDialogFragment().apply {
                arguments = bundleOf(
                    STLnwi.STLnwz(1295123899, byteArrayOf(), -1918475642, 14482367, false) to textItem
                )
            }.show(manager, STLnwi.STLnxg(1088838478, -720761872, 439269983, -1886193125, byteArrayOf(), false))
        }
    }

    // The Navigator is created lazily, so requireActivity, which throws when the fragment is
    // detached, runs only on first use inside a button callback.
    private val navigator: Navigator
            by lazy { Navigator(requireActivity()) }

    // The view model is scoped to this fragment and built through the shared
    // SessionViewModelFactories factory.
    private val sessionViewModel: SessionViewModel
            by viewModels { SessionViewModelFactories.factory }

    // Because cancelable is false, the user can leave the sheet only through one of the two
    // buttons, which differ only in the click data they log.
    override fun createLayoutItem() = LayoutItem(
        title = textsOfStrings(R.string.duplicate_login_error_title),
        cancelable = false,

        negativeButton = ButtonItem(
            text = textsOfStrings(R.string.close_label),
            onClick = {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        pageId = STLnwi.STLnxd(149881513, byteArrayOf(), 2075958304, 1774004211, 942166716, false),
                        buttonId = STLnwi.STLnww(892644024, byteArrayOf(), 825368780, false),
                        actionExp = STLnwi.STLnxd(690558723, byteArrayOf(), -619399671, -1589484616, 2143632468, false),
                    )
                )
                sessionViewModel.requestLogout(
                    forceLogout = STLnwi.STLnxg(-518690464, -11336778, -1488570960, -181954462, byteArrayOf(), false).toInt() > 0
                ) {
                    // This runs only when requestLogout invokes the lambda, and it navigates to
                    // login with SESSION_EXPIRED before dismissing, so the sheet stays visible
                    // until then.
                    navigator.navigateToLogin(LoginArgs(LoginAction.SESSION_EXPIRED, LoginUiType.LATEST, null, null))
                    dismiss()
                }
            },
        ),
        positiveButton = ButtonItem(
            text = textsOfStrings(R.string.ok_label),
            onClick = {
                NLoggerUtil.clickEvent(
                    NLoggerClickData(
                        pageId = STLnwi.STLnxa(1319518685, 1198055106, byteArrayOf(), -1938013705, false),
                        buttonId = STLnwi.STLnxf(-622628926, -389271360, 1392411658, byteArrayOf(), -1031505056, false),
                        actionExp = getString(R.string.ok_label),
                    )
                )
                sessionViewModel.requestLogout(
                    forceLogout = STLnwi.STLnxa(657192641, 853982957, byteArrayOf(), 1948539079, false).toInt() > 0
                ) {
                    // This follows the same completion path as the close button, navigating first
                    // and then dismissing.
                    navigator.navigateToLogin(LoginArgs(LoginAction.SESSION_EXPIRED, LoginUiType.LATEST, null, null))
                    dismiss()
                }
            }
        ),
    )

    // Hands the session view model to the base class alongside the layout hooks below.
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(sessionViewModel)

    override fun getContentLayoutId() = R.layout.content_alert_bottom_sheet

    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        super.onInitView(behavior, savedInstanceState)

        // If the arguments are null or hold no TextItem under ARG_KEY, error throws
        // IllegalStateException, so the sheet must always be created with that argument.
        val textItem = arguments?.getParcelable<TextItem>(ARG_KEY)
            ?: error(STLnwi.STLnxc(byteArrayOf(), 2096380112, -792737676, 957385093, 1700931898, false))

        // The message body comes only from this argument, while the title and button labels come
        // from createLayoutItem.
        contentBinding.textView.applyLabel(textItem)
    }
}
